package com.dorlalor.ai.util;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 功能：压缩工具类
 */
public final class ZipUtils {

    private static final int BUFFER_LEN = 8192;

    private ZipUtils() {
        // Throws even when the constructor is reached through reflection, so no instance can
        // exist.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Unzip the file.
     *
     * @param zipFilePath    The path of ZIP file.
     * @param destDirPath    The path of destination directory.
     * @param iUnzipProgress The progress listener.
     * @return The file list unzipped.
     * @throws IOException
     */
    public static List<File> unzipFile(final String zipFilePath,
                                       final String destDirPath,
                                       final IUnzipProgress iUnzipProgress) throws IOException {
        return unzipFileByKeyword(zipFilePath, destDirPath, null, iUnzipProgress);
    }

    /**
     * Unzip the file by keyword.
     *
     * @param zipFilePath    The path of ZIP file.
     * @param destDirPath    The path of destination directory.
     * @param keyword        The keyword.
     * @param iUnzipProgress The progress listener.
     * @return The file list unzipped.
     * @throws IOException
     */
    public static List<File> unzipFileByKeyword(final String zipFilePath,
                                                final String destDirPath,
                                                final String keyword,
                                                final IUnzipProgress iUnzipProgress) throws IOException {
        return unzipFileByKeyword(FileUtils.getFileByPath(zipFilePath),
                FileUtils.getFileByPath(destDirPath),
                keyword,
                iUnzipProgress);
    }

    /**
     * Unzip the file by keyword.
     *
     * @param zipFile        The ZIP file.
     * @param destDir        The destination directory.
     * @param keyword        The keyword.
     * @param iUnzipProgress The progress listener.
     * @return The file list unzipped.
     * @throws IOException
     */
    public static List<File> unzipFileByKeyword(final File zipFile,
                                                final File destDir,
                                                final String keyword,
                                                final IUnzipProgress iUnzipProgress) throws IOException {
        // Returns null, not an empty list, when either argument is null.
        if (zipFile == null || destDir == null) return null;
        List<File> files = new ArrayList<>();
        // Entry names are decoded as GBK, so archives whose names are not in UTF-8 still unpack
        // with readable names.
        ZipFile zip = new ZipFile(zipFile, Charset.forName("GBK"));
        // The total reported to the listener is size-1, clamped to 0. For 5 entries the calls run
        // (0,4), (1,4) … (4,4), so the last call shows count equal to total.
        int numOfEntries = zip.size()-1;
        if(numOfEntries < 0){
            numOfEntries = 0;
        }
        Enumeration<?> entries = zip.entries();
        try {
            // A null or whitespace-only keyword extracts every entry. Only this branch reports
            // progress.
            if (StringUtils.isSpace(keyword)) {
                while (entries.hasMoreElements()) {
                    if (iUnzipProgress != null) {
                        iUnzipProgress.onUnzipProgress(files.size(), numOfEntries);
                    }
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    // Backslashes are normalised first so that "..\" is caught by the "../" check
                    // as well.
                    String entryName = entry.getName().replace("\\", "/");
                    // Entries that climb out of destDir are skipped and not added to the result.
                    // The progress count can therefore stay below the total.
                    if (entryName.contains("../")) {
                        Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                        continue;
                    }
                    // The first entry whose file or directory cannot be created stops extraction.
                    // The list returned holds only what was reached so far.
                    if(!unzipChildFile(destDir, files, zip, entry, entryName)){
                        break;
                    }
                }
            } else {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    String entryName = entry.getName().replace("\\", "/");
                    if (entryName.contains("../")) {
                        Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                        continue;
                    }
                    if (entryName.contains(keyword)) {
                        if(!unzipChildFile(destDir, files, zip, entry, entryName)){
                            break;
                        }
                    }
                }
            }
        } finally {
            zip.close();
        }
        return files;
    }

    private static boolean unzipChildFile(File destDir, List<File> files, ZipFile zip, ZipEntry entry, String name) throws IOException {
        File file = new File(destDir, name);
        // The file is added to the list before it is created, so an entry that fails creation
        // still appears in the returned list.
        files.add(file);
        if (entry.isDirectory()) {
            if (!FileUtils.createOrExistsDir(file)) return false;
        } else {
            if (!FileUtils.createOrExistsFile(file)) return false;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new BufferedInputStream(zip.getInputStream(entry));
                out = new BufferedOutputStream(new FileOutputStream(file));
                byte buffer[] = new byte[BUFFER_LEN];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // Each stream is closed separately, but if in.close() throws, out is not closed.
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
        }
        return true;
    }

    /**
     * Progress for unzipping.
     */
    public interface IUnzipProgress {

        /**
         * Do something for updating progress.
         *
         * @param unzippedCount The unzipped count.
         * @param totalCount    The total count.
         */
        void onUnzipProgress(int unzippedCount, int totalCount);
    }
}
