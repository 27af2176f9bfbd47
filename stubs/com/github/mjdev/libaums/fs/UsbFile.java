// Stand-in for libaums (native library cannot load here): a file or folder on the disk, backed by java.io.File.
package com.github.mjdev.libaums.fs;

import java.io.File;
import java.io.IOException;

public class UsbFile {
    final File file;

    public UsbFile(File file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    public long getLength() {
        return file.length();
    }

    public UsbFile[] listFiles() throws IOException {
        File[] files = file.listFiles();
        // Listing a plain file throws IOException in this stub, whereas libaums throws
        // UnsupportedOperationException for a file.
        if (files == null) throw new IOException(file + " is not a readable folder");
        UsbFile[] result = new UsbFile[files.length];
        for (int i = 0; i < files.length; i++) result[i] = new UsbFile(files[i]);
        return result;
    }

    public UsbFile createFile(String name) throws IOException {
        File child = new File(file, name);
        if (!child.createNewFile()) throw new IOException(child + " already exists");
        return new UsbFile(child);
    }

    public void delete() throws IOException {
        if (!file.delete()) throw new IOException("could not delete " + file);
    }
}
