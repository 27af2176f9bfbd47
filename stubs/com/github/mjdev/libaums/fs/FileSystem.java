// Stand-in for libaums (native library cannot load here): the file system of a partition.
package com.github.mjdev.libaums.fs;

import java.io.File;

public class FileSystem {
    private final UsbFile root;

    public FileSystem(File root) {
        this.root = new UsbFile(root);
    }

    public UsbFile getRootDirectory() {
        return root;
    }
}
