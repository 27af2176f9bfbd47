package com.dorlalor.cloud_platform;

public final class R {

    private R() { }

    public static final class xml {
        public static final int network_security_config = 2132017152;

        private xml() { }
    }
}
