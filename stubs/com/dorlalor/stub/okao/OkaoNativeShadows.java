/*
 * Each shadowed native call is answered from Java state held in this class: a handle table, gray
 * images, 32x32 features and albums. Its result codes, face boxes, confidences and similarity
 * scores come from this file's own arithmetic, so they show nothing of the native engine's values,
 * limits or errors.
 */
package com.dorlalor.stub.okao;

// Stand-in for the native side of the OKAO face engine and its image helpers (libeOkao*,
// libApplication, libImageUtil, libyuvlib, and the BYYJ reader's libBYYJN53: none loads on a JVM):
// Robolectric shadows of their native methods. Registered as a ShadowProvider (stubs/META-INF/services;
// the build copies it to the class path), which also has Robolectric instrument these packages, so their
// System.loadLibrary calls do nothing. The engine does a plain image comparison: a face is found
// where the gray image is not flat (the centred square of 3/4 of the shorter side), its feature is
// that square averaged down to 32x32 and normalised, and the similarity of two features is their
// correlation times 1000. An album keeps one feature per user id.
// Native methods without a shadow here answer 0 / null (Robolectric's default for instrumented classes).

import android.graphics.Bitmap;

import com.ixdadex.okao.DetectionInfo;
import com.ixdadex.okao.Int;
import com.ixdadex.okao.Point;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

public final class OkaoNativeShadows implements ShadowProvider {

    // Result codes of the engine.
    private static final int OK = 0;
    private static final int ERR_INVALID_PARAM = -3;
    private static final int ERR_NO_HANDLE = -7;
    private static final int ERR_NO_FEATURE = -8;
    private static final int GRID = 32;

    // Native handles are keys into this table; 0 is never given out.
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();

    @Override
    public void reset(ClassTracker classTracker) {}

    @Override
    public String[] getProvidedPackageNames() {
        return new String[]{"com.ixdadex.okao", "jp.ne.torledor.engine", "jp.ne.torledor.util",
                "com.dorlalor.lib_yuv", "com.alnefen.n53"};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        List<Map.Entry<String, String>> shadows = new ArrayList<>();
        for (Class<?> c : OkaoNativeShadows.class.getDeclaredClasses()) {
            Implements impl = c.getAnnotation(Implements.class);
            if (impl != null) {
                shadows.add(new AbstractMap.SimpleEntry<>(impl.className(), c.getName()));
            }
        }
        return shadows;
    }

    private static long put(Object o) {
        long handle = NEXT.getAndIncrement();
        HANDLES.put(handle, o);
        return handle;
    }

    private static <T> T get(long handle, Class<T> type) {
        Object o = HANDLES.get(handle);
        return type.isInstance(o) ? type.cast(o) : null;
    }

    private static int delete(long handle) {
        return HANDLES.remove(handle) != null ? OK : ERR_NO_HANDLE;
    }

    /** Correlation of two normalised features, times 1000, not below 0. */
    private static int similarity(float[] a, float[] b) {
        double dot = 0;
        for (int i = 0; i < a.length; i++) {
            dot += a[i] * b[i];
        }
        return (int) Math.max(0, Math.round(dot * 1000));
    }

    /** An 8-bit gray image (for YUV420SP, its Y plane). */
    private record Gray(byte[] px, int w, int h) {
        /** {centre x, centre y, size, confidence}, or null when the image is flat (no face). */
        int[] face() {
            double sum = 0, sq = 0;
            for (byte b : px) {
                int g = b & 255;
                sum += g;
                sq += g * g;
            }
            double n = px.length;
            double sd = Math.sqrt(Math.max(0, sq / n - (sum / n) * (sum / n)));
            if (sd < 8) {
                return null;
            }
            return new int[]{w / 2, h / 2, Math.min(w, h) * 3 / 4, (int) Math.min(1000, 400 + sd * 10)};
        }

        /** The face square averaged down to GRID x GRID, mean removed, unit length; null without a face. */
        float[] feature() {
            int[] f = face();
            if (f == null) {
                return null;
            }
            int left = f[0] - f[2] / 2;
            int top = f[1] - f[2] / 2;
            float[] v = new float[GRID * GRID];
            double mean = 0;
            for (int gy = 0; gy < GRID; gy++) {
                for (int gx = 0; gx < GRID; gx++) {
                    int x0 = left + gx * f[2] / GRID;
                    int x1 = Math.max(x0 + 1, left + (gx + 1) * f[2] / GRID);
                    int y0 = top + gy * f[2] / GRID;
                    int y1 = Math.max(y0 + 1, top + (gy + 1) * f[2] / GRID);
                    long cell = 0;
                    for (int y = y0; y < y1; y++) {
                        for (int x = x0; x < x1; x++) {
                            cell += px[y * w + x] & 255;
                        }
                    }
                    v[gy * GRID + gx] = cell / (float) ((x1 - x0) * (y1 - y0));
                    mean += v[gy * GRID + gx] / (double) v.length;
                }
            }
            double norm = 0;
            for (int i = 0; i < v.length; i++) {
                v[i] -= mean;
                norm += v[i] * v[i];
            }
            norm = Math.sqrt(norm);
            for (int i = 0; i < v.length; i++) {
                v[i] = norm == 0 ? 0 : (float) (v[i] / norm);
            }
            return v;
        }
    }

    /** A detection result handle: the faces found by the last detect. */
    private static final class Faces {
        volatile int[][] list = new int[0][];
    }

    /** A feature handle: the feature of the last extract, or null. */
    private static final class Feature {
        volatile float[] v;
    }

    /** An album handle: one feature per user id. */
    private record Album(int maxUser, TreeMap<Integer, float[]> users) {
        Album(int maxUser) {
            this(maxUser, new TreeMap<>());
        }
    }

    @Implements(className = "com.ixdadex.okao.CommonV6", isInAndroidSdk = false)
    public static class CommonV6Shadow {
        @Implementation protected long CreateHandleNative() { return put(new Object()); }
        @Implementation protected int DeleteHandle(long okaoHandle, long memoryHandle) { return delete(okaoHandle); }
    }

    @Implements(className = "com.ixdadex.okao.Image", isInAndroidSdk = false)
    public static class ImageShadow {
        /** Gray (1) and YUV420SP (5) images are taken, by their first width*height bytes. */
        @Implementation
        protected long createImage(byte[] image, int width, int height, int depth) {
            if ((depth != 1 && depth != 5) || image == null || width <= 0 || height <= 0
                    || image.length < width * height) {
                return 0;
            }
            return put(new Gray(Arrays.copyOf(image, width * height), width, height));
        }

        @Implementation protected int deleteImageData(long imageHandle) { return delete(imageHandle); }
    }

    @Implements(className = "com.ixdadex.okao.FaceDetection", isInAndroidSdk = false)
    public static class FaceDetectionShadow {
        @Implementation protected long CreateHandleNative(long memHandle, int dtVersion, int nWorkNum) { return put(new Object()); }
        @Implementation protected int DeleteHandle(long okaoHandle) { return delete(okaoHandle); }

        @Implementation
        protected int Detect_GRAYFromImgHandle(long okaoHandle, long imgHandle, int nThreadID, long outputHandle) {
            Gray gray = get(imgHandle, Gray.class);
            Faces faces = get(outputHandle, Faces.class);
            if (gray == null || faces == null || get(okaoHandle, Object.class) == null) {
                return ERR_NO_HANDLE;
            }
            int[] face = gray.face();
            faces.list = face == null ? new int[0][] : new int[][]{face};
            return OK;
        }
    }

    @Implements(className = "com.ixdadex.okao.FaceDetectionResult", isInAndroidSdk = false)
    public static class FaceDetectionResultShadow {
        @Implementation protected long CreateResultHandleNative(long memHandle) { return put(new Faces()); }
        @Implementation protected int DeleteResultHandle(long okaoHandle) { return delete(okaoHandle); }

        @Implementation
        protected int GetResultCount(long okaoHandle, Int resultCount) {
            Faces faces = get(okaoHandle, Faces.class);
            if (faces == null) {
                return ERR_NO_HANDLE;
            }
            resultCount.setIntValue(faces.list.length);
            return OK;
        }

        @Implementation
        protected int GetResultInfo(long okaoHandle, int nPosition, DetectionInfo info) {
            Faces faces = get(okaoHandle, Faces.class);
            if (faces == null) {
                return ERR_NO_HANDLE;
            }
            if (nPosition < 0 || nPosition >= faces.list.length || info == null) {
                return ERR_INVALID_PARAM;
            }
            int[] f = faces.list[nPosition];
            info.SetptCenter(new Point(f[0], f[1]));
            info.SetWidth(f[2]);
            info.SetHeight(f[2]);
            info.SetConfidence(f[3]);
            info.SetAngle(0);
            info.SetPose(0);
            return OK;
        }
    }

    @Implements(className = "com.ixdadex.okao.FacePartsDetection", isInAndroidSdk = false)
    public static class FacePartsDetectionShadow {
        @Implementation protected long CreateHandleNative(long memHandle) { return put(new Object()); }
        @Implementation protected int DeleteHandle(long okaoHandle) { return delete(okaoHandle); }
    }

    @Implements(className = "com.ixdadex.okao.FacePartsDetectionResult", isInAndroidSdk = false)
    public static class FacePartsDetectionResultShadow {
        @Implementation protected long CreateResultHandleNative(long memHandle) { return put(new Object()); }
        @Implementation protected int DeleteResultHandle(long okaoHandle) { return delete(okaoHandle); }
    }

    @Implements(className = "com.ixdadex.okao.FaceRecData", isInAndroidSdk = false)
    public static class FaceRecDataShadow {
        @Implementation protected long CreateFeatureHandleNative(long detectHandle) { return put(new Feature()); }
        @Implementation protected int DeleteFeatureHandle(long featureHandle) { return delete(featureHandle); }

        /** okaoHandle is the feature handle; the feature comes from the image alone. */
        @Implementation
        protected int ExtractHandle_GRAYFromImgHandle(long okaoHandle, long imgHandle, int detect_mode, long detect_handle) {
            Feature feature = get(okaoHandle, Feature.class);
            Gray gray = get(imgHandle, Gray.class);
            if (feature == null || gray == null) {
                return ERR_NO_HANDLE;
            }
            feature.v = gray.feature();
            return feature.v == null ? ERR_NO_FEATURE : OK;
        }
    }

    @Implements(className = "com.ixdadex.okao.FaceRecAlbum", isInAndroidSdk = false)
    public static class FaceRecAlbumShadow {
        /** Runs f on the album behind the handle, holding its lock. */
        private static int withAlbum(long albumHandle, Consumer<Album> f) {
            Album album = get(albumHandle, Album.class);
            if (album == null) {
                return ERR_NO_HANDLE;
            }
            synchronized (album) {
                f.accept(album);
            }
            return OK;
        }

        @Implementation
        protected long CreateAlbumHandleNative(long detectHandle, int nTotalUserMax, int nTotalDataMax) {
            return put(new Album(nTotalUserMax));
        }

        @Implementation protected int DeleteAlbumHandle(long albumHandle) { return delete(albumHandle); }

        /** Registering again under a user id replaces that user's feature. */
        @Implementation
        protected int RegisterData(long albumHandle, long dataHandle, int UserIndex, int DataIndex) {
            Album album = get(albumHandle, Album.class);
            Feature feature = get(dataHandle, Feature.class);
            if (album == null || feature == null) {
                return ERR_NO_HANDLE;
            }
            if (feature.v == null || UserIndex < 0 || UserIndex > album.maxUser()) {
                return ERR_INVALID_PARAM;
            }
            float[] v = feature.v.clone();
            return withAlbum(albumHandle, a -> a.users().put(UserIndex, v));
        }

        @Implementation
        protected int GetRegisteredAllDataNum(long albumHandle, Int pnTotalDataNum) {
            return GetRegisteredUserNum(albumHandle, pnTotalDataNum);
        }

        @Implementation
        protected int GetRegisteredUserNum(long albumHandle, Int pnTotalUserNum) {
            return withAlbum(albumHandle, a -> pnTotalUserNum.setIntValue(a.users().size()));
        }

        @Implementation
        protected int IsRegistered(long albumHandle, int UserIndex, int DataIndex, Int pbyRegisteredFlag) {
            return withAlbum(albumHandle, a -> pbyRegisteredFlag.setIntValue(a.users().containsKey(UserIndex) ? 1 : 0));
        }

        @Implementation
        protected int ClearAlbum(long albumHandle) {
            return withAlbum(albumHandle, a -> a.users().clear());
        }

        @Implementation
        protected int ClearUser(long albumHandle, int UserIndex) {
            return withAlbum(albumHandle, a -> a.users().remove(UserIndex));
        }

        @Implementation
        protected int GetSerializedAlbumSize(long albumHandle, Int pnSizeInByte) {
            return withAlbum(albumHandle, a -> pnSizeInByte.setIntValue(serialize(a).length));
        }

        @Implementation
        protected int SerializeAlbum(long albumHandle, byte[] pBuffer, int nSizeInByte) {
            Album album = get(albumHandle, Album.class);
            if (album == null) {
                return ERR_NO_HANDLE;
            }
            byte[] data = serialize(album);
            if (pBuffer == null || nSizeInByte < data.length || pBuffer.length < data.length) {
                return ERR_INVALID_PARAM;
            }
            System.arraycopy(data, 0, pBuffer, 0, data.length);
            return OK;
        }

        @Implementation
        protected long RestoreAlbum(long detectHandle, byte[] pBuffer, int nSizeInByte, Int err) {
            try {
                ByteBuffer in = ByteBuffer.wrap(pBuffer, 0, nSizeInByte);
                Album album = new Album(in.getInt());
                for (int n = in.getInt(); n > 0; n--) {
                    int user = in.getInt();
                    float[] v = new float[GRID * GRID];
                    for (int i = 0; i < v.length; i++) {
                        v[i] = in.getFloat();
                    }
                    album.users().put(user, v);
                }
                err.setIntValue(OK);
                return put(album);
            } catch (RuntimeException e) { // too short, or a null buffer
                err.setIntValue(ERR_INVALID_PARAM);
                return 0;
            }
        }

        /** Every user, best score first; fills at most nIdentifyMax entries and reports how many. */
        @Implementation
        protected int Identify(long data, long albumHandle, int nIdentifyMax, int[] pnUserIndex, int[] pnSimilarity,
                               Int pnIdentifyNum) {
            Album album = get(albumHandle, Album.class);
            Feature feature = get(data, Feature.class);
            if (album == null || feature == null) {
                return ERR_NO_HANDLE;
            }
            if (feature.v == null) {
                return ERR_NO_FEATURE;
            }
            List<int[]> ranked = new ArrayList<>();
            withAlbum(albumHandle, a -> a.users().forEach((user, v) -> ranked.add(new int[]{user, similarity(feature.v, v)})));
            ranked.sort((x, y) -> y[1] - x[1]);
            int n = Math.min(ranked.size(), Math.min(nIdentifyMax, Math.min(pnUserIndex.length, pnSimilarity.length)));
            for (int i = 0; i < n; i++) {
                pnUserIndex[i] = ranked.get(i)[0];
                pnSimilarity[i] = ranked.get(i)[1];
            }
            if (pnIdentifyNum != null) {
                pnIdentifyNum.setIntValue(n);
            }
            return OK;
        }

        /** maxUser, user count, then per user its id and GRID*GRID floats. */
        private static byte[] serialize(Album album) {
            synchronized (album) {
                ByteBuffer out = ByteBuffer.allocate(8 + album.users().size() * 4 * (1 + GRID * GRID));
                out.putInt(album.maxUser()).putInt(album.users().size());
                album.users().forEach((user, v) -> {
                    out.putInt(user);
                    for (float x : v) {
                        out.putFloat(x);
                    }
                });
                return out.array();
            }
        }
    }

    @Implements(className = "jp.ne.torledor.util.ImageUtil", isInAndroidSdk = false)
    public static class ImageUtilShadow {
        /** One luma byte per pixel. */
        @Implementation
        protected static byte[] convertTo8BitGrayRawDataNative(Bitmap bmp) {
            int w = bmp.getWidth(), h = bmp.getHeight();
            int[] argb = new int[w * h];
            bmp.getPixels(argb, 0, w, 0, 0, w, h);
            byte[] gray = new byte[w * h];
            for (int i = 0; i < argb.length; i++) {
                int c = argb[i];
                gray[i] = (byte) Math.round(0.299 * (c >> 16 & 255) + 0.587 * (c >> 8 & 255) + 0.114 * (c & 255));
            }
            return gray;
        }
    }

    @Implements(className = "jp.ne.torledor.engine.NativeFunction", isInAndroidSdk = false)
    public static class NativeFunctionShadow {
        /** U holds the chroma interleaved (U, V) per 2x2 block; V is not used. */
        @Implementation
        protected static void nativeYUV420toARGB(byte[] y, byte[] u, byte[] v, int[] rgb, int width, int height) {
            toArgb(y, u, 0, u, 1, 2, rgb, width, height);
        }

        /** Planar: U and V each hold one byte per 2x2 block. */
        @Implementation
        protected static void nativeYUV420FPtoARGB(byte[] y, byte[] u, byte[] v, int[] rgb, int width, int height) {
            toArgb(y, u, 0, v, 0, 1, rgb, width, height);
        }

        private static void toArgb(byte[] yp, byte[] up, int uOff, byte[] vp, int vOff, int step, int[] rgb, int w, int h) {
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    int c = ((row / 2) * (w / 2) + col / 2) * step;
                    int y = yp[row * w + col] & 255;
                    int u = (c + uOff < up.length ? up[c + uOff] & 255 : 128) - 128;
                    int v = (c + vOff < vp.length ? vp[c + vOff] & 255 : 128) - 128;
                    int r = clip(y + 1.402 * v);
                    int g = clip(y - 0.344136 * u - 0.714136 * v);
                    int b = clip(y + 1.772 * u);
                    rgb[row * w + col] = 0xFF000000 | r << 16 | g << 8 | b;
                }
            }
        }

        private static int clip(double x) {
            return (int) Math.max(0, Math.min(255, Math.round(x)));
        }
    }

    @Implements(className = "com.dorlalor.lib_yuv.YuvNativeFun", isInAndroidSdk = false)
    public static class YuvNativeFunShadow {
        /** Copies the columns [clipStartX, clipStartX + clipWidth) (both made even) of a YUV420SP frame. */
        @Implementation
        protected void Yuv420SPClip(byte[] src, int width, int height, int clipStartX, int clipWidth, byte[] dst) {
            int x = clipStartX & ~1;
            int cw = clipWidth & ~1;
            for (int row = 0; row < height; row++) {
                System.arraycopy(src, row * width + x, dst, row * cw, cw);
            }
            for (int row = 0; row < height / 2; row++) {
                System.arraycopy(src, width * height + row * width + x, dst, cw * height + row * cw, cw);
            }
        }
    }

    /**
     * The BYYJ reader library's ID-card side over android.serialport.SerialPort: each call sends one
     * reader frame (AA AA AA 96 69, 2-byte length, command, parameter, XOR) and returns the status
     * byte SW3 of the answer (-1 when the port fails); a read puts the answer's data into pbOut.
     */
    @Implements(className = "com.alnefen.n53.nativemethod", isInAndroidSdk = false)
    public static class BYYJNativeShadow {
        private android.serialport.SerialPort port;

        @Implementation
        protected int openSerial(String Driver) {
            try {
                port = android.serialport.SerialPort.newBuilder(Driver, 115200).build();
                return 0;
            } catch (Exception e) {
                return -1;
            }
        }

        @Implementation
        protected int closeSerial() {
            if (port != null) port.close();
            port = null;
            return 0;
        }

        @Implementation protected int PICCReaderIDRequest() { return send(0x20, 0x01, null); }
        @Implementation protected int PICCReaderIDSelect() { return send(0x20, 0x02, null); }
        @Implementation protected int PICCReaderIDRead(byte[] pbOut) { return send(0x30, 0x01, pbOut); }
        @Implementation protected int PICCReaderIDReadFp(byte[] pbOut) { return send(0x30, 0x10, pbOut); }

        private int send(int cmd, int para, byte[] out) {
            try {
                port.getOutputStream().write(new byte[]{(byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0x96, 0x69, 0, 3,
                        (byte) cmd, (byte) para, (byte) (3 ^ cmd ^ para)});
                java.io.DataInputStream in = new java.io.DataInputStream(port.getInputStream());
                byte[] head = new byte[7];
                in.readFully(head);
                byte[] body = new byte[(head[5] & 255) << 8 | head[6] & 255];
                in.readFully(body);
                byte x = (byte) (head[5] ^ head[6]);
                for (int i = 0; i < body.length - 1; i++) x ^= body[i];
                if (x != body[body.length - 1]) return -1;
                if (out != null) System.arraycopy(body, 3, out, 0, Math.min(out.length, body.length - 4));
                return body[2] & 255;
            } catch (Exception e) {
                return -1;
            }
        }
    }
}
