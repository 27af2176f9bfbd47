// Stand-in for the device service (the server behind com.zensatia.service's ServiceApi, not
// reachable here): an HTTP server on 127.0.0.1, or its paths on a running server, speaking the
// client's paths and JSON ({"succ","msg","data"}). It keeps published app releases per app type and answers the version
// query with the newest one above the caller's version (download link AES-encrypted the way
// UpgradeVersionDialog decrypts it), serves the APK with its length, stores uploaded log zips
// (multipart deviceId/appType/description/md5/uploadFile, md5 checked) and hardware batches
// (rows kept per device by serialNumber; answered with state 1).
package com.dorlalor.stub.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each constructor ends in the one that registers the four path handlers on the given server. The
 * port-taking constructor also builds a loopback server, hands it the cached thread pool and
 * starts it, while a passed-in server is left running as its owner set it up, though close stops
 * it either way. Releases, log uploads and hardware rows are held only in memory, with APKs and
 * log files written under dataDir. Every method that touches those maps or the list is
 * synchronized, so handler threads and test calls share one consistent state. The version handler
 * compares dotted versions segment by segment and falls back to plain inequality when a segment is
 * not a number. It builds the link from the request's Host header and encrypts it with AES in ECB
 * mode, using the key's UTF-8 bytes cut or zero-padded to 16. Every JSON answer goes through
 * reply, which always sends HTTP 200 and reports failure only in the succ field.
 */
public final class DeviceServiceStub implements Closeable {
    /** The key the client passes to AESUtil.decrypt for the download link. */
    public static final String AES_KEY = "YOUR_AES_KEY";

    private final File dataDir;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, Map<String, Object>> releases = new HashMap<>();
    private final List<LogUpload> logs = new ArrayList<>();
    private final Map<String, Map<String, Map<String, Object>>> hardware = new HashMap<>();

    /** One stored log upload. */
    public static final class LogUpload {
        public final String deviceId, appType, description, md5;
        public final File file;
        public final boolean md5Matches;

        LogUpload(Map<String, String> fields, File file, boolean md5Matches) {
            deviceId = fields.get("deviceId");
            appType = fields.get("appType");
            description = fields.get("description");
            md5 = fields.get("md5");
            this.file = file;
            this.md5Matches = md5Matches;
        }
    }

    public DeviceServiceStub(File dataDir) throws IOException {
        this(dataDir, 0);
    }

    public DeviceServiceStub(File dataDir, int port) throws IOException {
        this(dataDir, HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        server.setExecutor(executor);
        server.start();
    }

    /** Serves the device paths on a server that is already running (the start command: the platform stand-in's https one). */
    public DeviceServiceStub(File dataDir, HttpServer server) {
        this.dataDir = dataDir;
        this.server = server;
        server.createContext("/pt/inner/operation/application/version", this::version);
        server.createContext("/download/", this::download);
        server.createContext("/sys/device/log/save", this::saveLog);
        server.createContext("/sys/device/data/batch/save", this::saveHardware);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the client (RetrofitClient / PlatformManager.updateBaseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Publishes a release: the APK is stored and offered to clients of appType below version. */
    public synchronized void publish(String appType, String version, String releaseType, String updateInfo,
                                     byte[] apk) throws IOException {
        File file = new File(dataDir, "apk/" + appType + "/V" + version + ".apk");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), apk);
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("version", version);
        release.put("fileMd5", md5(apk));
        release.put("releaseType", releaseType);
        release.put("updateInfo", updateInfo);
        release.put("path", "download/" + appType + "/" + file.getName());
        releases.put(appType, release);
    }

    public synchronized List<LogUpload> logUploads() {
        return new ArrayList<>(logs);
    }

    /** Hardware rows last saved for a device (the batch's deviceId), one per serialNumber. */
    public synchronized List<Map<String, Object>> hardwareRows(String deviceId) {
        Map<String, Map<String, Object>> rows = hardware.get(deviceId);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows.values());
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private synchronized void version(HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String type = query.get("type");
        if (type == null) {
            reply(ex, false, "缺少参数type", null);
            return;
        }
        Map<String, Object> release = releases.get(type);
        if (release == null || !isNewer((String) release.get("version"), query.getOrDefault("version", ""))) {
            reply(ex, true, "", null);
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>(release);
        String scheme = ex instanceof HttpsExchange ? "https://" : "http://";
        String url = scheme + ex.getRequestHeaders().getFirst("Host") + "/" + data.remove("path");
        data.put("url", encrypt(url));
        reply(ex, true, "", data);
    }

    private void download(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/download/".length());
        File file = new File(dataDir, "apk/" + path);
        if (path.contains("..") || !file.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
    }

    private synchronized void saveLog(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) {
            reply(ex, false, "需要multipart请求", null);
            return;
        }
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] fileBytes = null;
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        int start = indexOf(all, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int next = indexOf(all, delimiter, headStart);
            int headEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String headers = new String(all, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(all, headEnd + 4, next);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                fileName = new File(file.group(1)).getName();
                fileBytes = content;
            } else if (name.find()) {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        if (fileBytes == null || fields.get("deviceId") == null) {
            reply(ex, false, "缺少日志文件或设备号", null);
            return;
        }
        File stored = new File(dataDir, "logs/" + fields.get("deviceId") + "/" + System.currentTimeMillis() + "_" + fileName);
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), fileBytes);
        boolean md5Matches = md5(fileBytes).equalsIgnoreCase(fields.getOrDefault("md5", ""));
        logs.add(new LogUpload(fields, stored, md5Matches));
        reply(ex, true, md5Matches ? "" : "文件校验失败", md5Matches);
    }

    private synchronized void saveHardware(HttpExchange ex) throws IOException {
        Map<String, Object> config;
        try {
            config = gson.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() {}.getType());
        } catch (RuntimeException e) {
            config = null;
        }
        Object deviceId = config == null ? null : config.get("deviceId");
        Object list = config == null ? null : config.get("list");
        if (!(deviceId instanceof String) || !(list instanceof List)) {
            reply(ex, false, "参数错误", null);
            return;
        }
        Map<String, Map<String, Object>> rows = hardware.computeIfAbsent((String) deviceId, k -> new LinkedHashMap<>());
        for (Object row : (List<?>) list) {
            @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) row;
            rows.put(String.valueOf(r.get("serialNumber")), r);
        }
        Map<String, Object> state = new HashMap<>();
        state.put("state", 1);
        reply(ex, true, "", state);
    }

    private void reply(HttpExchange ex, boolean succ, String msg, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("succ", succ);
        body.put("msg", msg);
        body.put("data", data);
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Segment by segment as numbers: 3.0.17 is newer than 3.0.9 and than 3.0. */
    private static boolean isNewer(String release, String current) {
        String[] r = release.split("\\."), c = current.split("\\.");
        try {
            for (int i = 0; i < Math.max(r.length, c.length); i++) {
                int a = i < r.length ? Integer.parseInt(r[i]) : 0, b = i < c.length ? Integer.parseInt(c[i]) : 0;
                if (a != b) return a > b;
            }
        } catch (NumberFormatException e) {
            return !release.equals(current);
        }
        return false;
    }

    private static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(AES_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", x));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
