// Stand-in for libaums (native library cannot load here): a partition, i.e. a mounted folder.
package com.github.mjdev.libaums.partition;

import com.github.mjdev.libaums.fs.FileSystem;

import java.io.File;

public class Partition {
    private final FileSystem fileSystem;

    public Partition(File root) {
        fileSystem = new FileSystem(root);
    }

    public FileSystem getFileSystem() {
        return fileSystem;
    }
}
