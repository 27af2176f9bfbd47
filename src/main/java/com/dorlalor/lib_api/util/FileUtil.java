/*
 * Names a download's temporary file beside its target path.
 */
package com.dorlalor.lib_api.util;

import java.io.File;

public class FileUtil {
    /**
     * 下载中的临时文件：目标路径后加下载地址的哈希和 .tmp，同一地址可续传，下完再改名为目标。
     */
    public static File getTempFile(String url, String path) {
        // The hex hash of url is placed between path and .tmp, so each address gets its own file.
        return new File(path + "." + Integer.toHexString(url.hashCode()) + ".tmp");
    }
}
