package com.dorlalor.ai.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host as a device for Retrofit: on a device it picks its Android platform (by java.vm.name,
 * which this JVM sets itself; set globally it would also send OkHttp after Android's TLS classes),
 * so callbacks answer on the main thread. Registered for every run in robolectric.properties.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    private static Object android;

    @Implementation
    public static synchronized Object get() throws Exception {
        if (android == null) android = ReflectionHelpers.callConstructor(Class.forName("retrofit2.Platform$Android"));
        return android;
    }
}
