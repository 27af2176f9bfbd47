// Stand-in for MVVMHabit (not served by any registry): receives one download of
// DownLoadManager, which saves it as destFileDir/destFileName. Called on the download thread.
package me.goldze.mvvmhabit.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class ProgressCallBack<T> {
    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Gets the saved File (from DownLoadManager). */
    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public void onError(Throwable e) {
    }

    /**
     * Writes the body to a temporary file beside the target, reporting progress, and renames it
     * when complete, so a broken download never leaves a partial file under the final name.
     */
    public File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        File tmp = new File(dir, destFileName + ".tmp");
        long total = body.contentLength();
        long done = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                progress(done, total);
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        }
        if (file.exists()) file.delete();
        if (!tmp.renameTo(file)) throw new IOException("cannot write " + file);
        return file;
    }
}
