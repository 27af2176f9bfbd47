// Stand-in for MMKV (its native libmmkv.so cannot load on this JVM): log levels.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelError
}
