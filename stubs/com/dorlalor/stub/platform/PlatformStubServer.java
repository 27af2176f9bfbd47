// Stand-in for the three school-sport platform servers the app talks to through com.zensatia.platform
// (体测管理云平台 "test cloud", 智慧体育考试平台 "smart sports", 健康快车渠道 "JKKC" partner channel), which
// cannot be reached from here. One JDK HttpServer answers the paths and JSON of TestCloudPlatformAPI,
// SmartSportsPlatformAPI and JKKCPlatformAPI on its own data: it holds accounts, issues and checks login
// tokens (expireTokens() ends every session: 903 / "1015" answers), serves the students of its exam plans
// page by page with photo URLs it also serves (/photo/<examNumber>.png), stores uploaded scores and serves
// the plan's scoring templates. Paths are matched by their ending, so any base path (JKKC's
// /sports/partner/, a domain typed in the settings) reaches it. failNext(status) answers the next request
// with that status and no body (204: empty body, 500: server error).
// In the app's JVM, listenHttps(443) serves https with a self-signed certificate for the names the run's
// hosts file maps here (selfSigned()), which that JVM then trusts.
// Start: java com.dorlalor.stub.platform.PlatformStubServer [httpPort [httpsPort keystore.p12 password]]
package com.dorlalor.stub.platform;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Each reply is built from the accounts, tokens, students and score templates this class keeps in
 * memory. Its codes, messages, field sets and paging therefore show only what this class does, not
 * what the platform servers send.
 */
public class PlatformStubServer {
    public static final String PLAN_CODE = "P2024001";
    public static final String ADMIN = "admin", STAFF = "staff", PASSWORD = "123456";
    public static final String TEST_CLOUD = "testCloud", SMART_SPORTS = "smartSports", JKKC = "jkkc";
    /** Key LoginPlatformUtil encrypts the test-cloud password with (AESUtil). */
    static final String AES_KEY = "AES_KEY_PLACEHOLDER";
    /** Key and salt of the JKKC requests' checkSignCode (EncryptionUtil). */
    static final String SIGN_KEY = "ENCRYPTION_KEY_PLACEHOLDER", SIGN_SALT = "ENCRYPTION_SALT_PLACEHOLDER";

    private final Gson gson = new Gson();
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<String[]> students = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> marks = new CopyOnWriteArrayList<>();
    private final Map<String, List<Map<String, Object>>> scores = new ConcurrentHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private volatile int failNext;
    private static SSLContext selfSigned;

    public PlatformStubServer() {
        accounts.put(ADMIN, PASSWORD);
        accounts.put(STAFF, PASSWORD);
        String[] boys = {"张伟", "李强", "王磊", "刘洋"}, girls = {"陈静", "杨丽", "赵敏", "黄婷"};
        for (int i = 0; i < 4; i++) {
            addStudent(PLAN_CODE, "E001", String.format("2024%04d", i + 1), boys[i], "1", String.valueOf(i % 2 + 1));
            addStudent(PLAN_CODE, "E002", String.format("2024%04d", i + 11), girls[i], "2", String.valueOf(i % 2 + 1));
        }
        // 1000米 (boys) / 800米 (girls) for grade 23: time limit in seconds per score; slower than the last fails
        int[][] limits = {{215, 230, 245, 270}, {200, 215, 230, 255}};
        int[] points = {100, 90, 80, 60};
        for (int g = 0; g < 2; g++) {
            for (int i = 0; i <= 4; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("planCode", PLAN_CODE);
                m.put("gender", String.valueOf(g + 1));
                m.put("gradeCode", "23");
                m.put("compare", i < 4 ? "<=" : ">");
                m.put("data", String.valueOf(limits[g][Math.min(i, 3)]));
                m.put("score", String.valueOf(i < 4 ? points[i] : 0));
                m.put("level", i);
                m.put("itemCode", g == 0 ? "E001" : "E002");
                m.put("itemName", g == 0 ? "1000米" : "800米");
                marks.add(m);
            }
        }
    }

    /** A student of an exam plan; project E001 (boys' 1000m) or E002 (girls' 800m), sex "1"/"2". */
    public void addStudent(String planCode, String projectCode, String examNumber, String name, String sex, String classNo) {
        students.add(new String[]{planCode, projectCode, examNumber, name, sex, classNo});
    }

    /** Ends every login session: the next call with an old token gets the platform's "login expired" code. */
    public void expireTokens() {
        tokens.clear();
    }

    /** Answers the next request with this HTTP status and no body. */
    public void failNext(int status) {
        failNext = status;
    }

    /** The score rows uploaded to one platform (TEST_CLOUD, SMART_SPORTS, JKKC), as the app sent them. */
    public List<Map<String, Object>> scores(String platform) {
        return scores.computeIfAbsent(platform, k -> new CopyOnWriteArrayList<>());
    }

    public int listen(int port) throws IOException {
        return start(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)).getAddress().getPort();
    }

    public HttpServer listenHttps(int port, SSLContext ssl) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return start(server);
    }

    /** https with the certificate of selfSigned(). */
    public HttpServer listenHttps(int port) throws Exception {
        return listenHttps(port, selfSigned());
    }

    private HttpServer start(HttpServer server) {
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "platform-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        servers.add(server);
        return server;
    }

    public void stop() {
        servers.forEach(s -> s.stop(0));
        servers.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            if (failNext != 0) {
                status = failNext;
                failNext = 0;
                out = new byte[0];
            } else if (path.startsWith("/photo/")) {
                out = photo(path);
                type = "image/png";
            } else {
                Object result = route(ex, path);
                if (result == null) status = 404;
                out = gson.toJson(result == null ? Map.of("message", "no such path") : result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(HttpExchange ex, String path) throws Exception {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        Map<String, Object> body = "POST".equals(ex.getRequestMethod()) ? json(ex.getRequestBody()) : new HashMap<>();
        String photoUrl = (ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host") + "/photo/";
        String satoken = ex.getRequestHeaders().getFirst("satoken"), token = ex.getRequestHeaders().getFirst("token");
        // 体测管理云平台
        if (path.endsWith("/ua/device/login/password")) {
            String user = str(body.get("userName"));
            if (!login(user, aesDecrypt(str(body.get("password"))))) return cloud(false, 500, "用户名或密码错误", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tokenName", "satoken");
            data.put("tokenValue", newToken());
            data.put("isLogin", true);
            data.put("loginId", user);
            data.put("loginType", "device");
            data.put("tokenTimeout", 36000);
            data.put("loginDevice", str(body.get("deviceUuid")));
            return cloud(true, 200, "成功", data);
        }
        if (path.endsWith("/pt/equipment/check/item/servantAccount")) {
            if (!tokens.contains(satoken)) return cloud(false, 903, "登录已过期", null);
            if (!login(str(body.get("username")), str(body.get("password")))) return cloud(false, 500, "考务账号或密码错误", null);
            boolean known = hasPlan(str(body.get("planCode")));
            return cloud(true, 200, known ? "成功" : "考试计划不存在", known);
        }
        if (path.endsWith("/pt/inner/android/student/list")) {
            if (!tokens.contains(satoken)) return cloud(false, 903, "登录已过期", null);
            List<String[]> all = students(query.get("planCode"), query.get("projectCode"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] s : page(all, num(query.get("pageNo"), 1), num(query.get("pageSize"), 1000))) {
                Map<String, Object> m = row();
                m.put("planCode", s[0]);
                m.put("examNumber", s[2]);
                m.put("studentCode", "S" + s[2]);
                m.put("studentName", s[3]);
                m.put("sex", s[4]);
                m.put("sexName", "1".equals(s[4]) ? "男" : "女");
                m.put("classesCode", s[5]);
                m.put("classesName", "初三(" + s[5] + ")班");
                m.put("gradeNumber", "23");
                m.put("icCard", "IC" + s[2]);
                m.put("identityCard", idCard(s));
                m.put("portrait", photoUrl + s[2] + ".png");
                list.add(m);
            }
            return cloud(true, 200, "成功", Map.of("list", list, "total", all.size()));
        }
        if (path.endsWith("/pt/equipment/upload/score/v3")) {
            if (!tokens.contains(satoken)) return cloud(false, 903, "登录已过期", null);
            List<Map<String, Object>> errors = store(TEST_CLOUD, list(body.get("dataList")), "planCode", "examNumber", "errorMessage");
            return cloud(true, 200, "成功", Map.of("saveErrorList", errors));
        }
        // 智慧体育考试平台
        if (path.endsWith("/sportsExam/examPlanDevice/login")) {
            String user = str(body.get("username"));
            if (!login(user, str(body.get("password")))) return sports(false, "500", "用户名或密码错误", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", newToken());
            data.put("organizationId", "ORG001");
            data.put("organizationName", "示例中学");
            data.put("accountId", user);
            data.put("accountName", user);
            data.put("roleId", ADMIN.equals(user) ? "1" : "2");
            data.put("roleName", ADMIN.equals(user) ? "管理员" : "考务人员");
            return sports(true, "0", "成功", data);
        }
        if (path.endsWith("/sportsExam/examPlanDevice/logout")) {
            tokens.remove(token);
            return sports(true, "0", "成功", null);
        }
        if (path.endsWith("/sportsExam/examPlanDevice/check/item/servantAccount")) {
            if (!tokens.contains(token)) return sports(false, "1015", "登录已过期", null);
            if (!login(str(body.get("username")), str(body.get("password")))) return sports(false, "500", "考务账号或密码错误", null);
            boolean known = hasPlan(str(body.get("planCode")));
            return sports(true, "0", known ? "成功" : "考试计划不存在", known);
        }
        if (path.endsWith("/sportsExam/examPlanDevice/plan/student/listByProject")) {
            if (!tokens.contains(token)) return sports(false, "1015", "登录已过期", null);
            List<String[]> all = students(query.get("planCode"), query.get("projectCode"));
            int pageNo = num(query.get("pageNo"), 1), pageSize = num(query.get("pageSize"), 1000);
            List<Map<String, Object>> records = new ArrayList<>();
            for (String[] s : page(all, pageNo, pageSize)) {
                Map<String, Object> m = row();
                m.put("gradeCode", "23");
                m.put("gradeName", "初三");
                m.put("classesName", "初三(" + s[5] + ")班");
                m.put("classesCode", s[5]);
                m.put("studentName", s[3]);
                m.put("sex", s[4]);
                m.put("birthday", "2009-09-01");
                m.put("nationName", "汉族");
                m.put("nationCode", "01");
                m.put("studentCode", s[2]);
                m.put("icCard", "IC" + s[2]);
                m.put("identityCard", idCard(s));
                m.put("portraitUrl", photoUrl + s[2] + ".png");
                m.put("planCode", s[0]);
                m.put("project", List.of(Map.of("name", "E001".equals(s[1]) ? "1000米" : "800米", "code", s[1])));
                records.add(m);
            }
            Map<String, Object> data = Map.of("records", records, "pageNum", pageNo, "pageSize", pageSize, "total", all.size());
            return sports(true, "0", "成功", data);
        }
        if (path.endsWith("/sportsExam/examPlanDevice/upload/achievementByType")) {
            if (!tokens.contains(token)) return sports(false, "1015", "登录已过期", null);
            List<Map<String, Object>> fails = store(SMART_SPORTS, list(body.get("dataList")), "planCode", "studentCode", "errorMsg");
            return sports(true, "0", "成功", Map.of("saveFailList", fails));
        }
        if (path.endsWith("/sportsExam/examPlanDevice/list/scoreTemplateRule")) {
            if (!tokens.contains(token)) return sports(false, "1015", "登录已过期", null);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> m : marks) if (m.get("planCode").equals(query.get("planCode"))) all.add(m);
            int pageNum = num(query.get("pageNum"), 1), pageSize = num(query.get("pageSize"), 1000);
            Map<String, Object> data = Map.of("records", page(all, pageNum, pageSize), "total", all.size(),
                    "size", pageSize, "current", pageNum, "pages", (all.size() + pageSize - 1) / pageSize);
            return sports(true, "0", "成功", data);
        }
        // 健康快车渠道: the plan code travels as partnerDeviceId, signed by checkSignCode
        if (path.endsWith("/channel/sync-user-data") || path.endsWith("/channel/upload-user-data")) {
            String planCode = str(body.get("partnerDeviceId"));
            if (!signCode(planCode).equals(body.get("checkSignCode"))) return partner(false, "签名校验失败", null, null);
            if (path.endsWith("/channel/upload-user-data")) {
                List<Map<String, Object>> rows = list(body.get("dataList")), result = new ArrayList<>();
                List<Map<String, Object>> fails = store(JKKC, rows, "planId", "examNumber", "remark");
                for (Map<String, Object> row : rows) {
                    result.add(Map.of("examNumber", str(row.get("examNumber")), "result", fails.contains(row) ? "N" : "Y"));
                }
                return partner(true, "成功", result, null);
            }
            List<String[]> all = students(planCode, str(body.get("projectNumber")));
            List<Map<String, Object>> records = new ArrayList<>();
            for (String[] s : page(all, num(body.get("pageNo"), 1), num(body.get("pageSize"), 1000))) {
                Map<String, Object> m = row();
                m.put("icNumber", "IC" + s[2]);
                m.put("sex", s[4]);
                m.put("className", "初三(" + s[5] + ")班");
                m.put("examNumber", s[2]);
                m.put("gradeNumber", "23");
                m.put("identityNumber", idCard(s));
                m.put("studentName", s[3]);
                m.put("classNo", s[5]);
                m.put("planId", s[0]);
                m.put("studentPhoto", s[2] + ".png");
                records.add(m);
            }
            return partner(true, "成功", Map.of("records", records, "total", all.size()), photoUrl);
        }
        return null;
    }

    /** Stores the rows whose student it holds; returns the others, each marked with why. */
    private List<Map<String, Object>> store(String platform, List<Map<String, Object>> rows, String planKey, String examKey, String errorKey) {
        List<Map<String, Object>> fails = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            boolean known = false;
            for (String[] s : students) known |= s[0].equals(row.get(planKey)) && s[2].equals(row.get(examKey));
            if (known) {
                scores(platform).add(row);
            } else {
                row.put(errorKey, "考生不存在");
                fails.add(row);
            }
        }
        return fails;
    }

    private boolean login(String user, String password) {
        return user != null && password != null && password.equals(accounts.get(user));
    }

    private String newToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return token;
    }

    private boolean hasPlan(String planCode) {
        for (String[] s : students) if (s[0].equals(planCode)) return true;
        return false;
    }

    private List<String[]> students(String planCode, String projectCode) {
        List<String[]> list = new ArrayList<>();
        for (String[] s : students) if (s[0].equals(planCode) && s[1].equals(projectCode)) list.add(s);
        return list;
    }

    private static Map<String, Object> row() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("schoolName", "示例中学");
        return m;
    }

    private static String idCard(String[] s) {
        return "11010120090901" + s[2].substring(s[2].length() - 4);
    }

    private static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (pageNo - 1) * pageSize));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(pageSize, 0))));
    }

    private static Map<String, Object> cloud(boolean succ, int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("succ", succ);
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> sports(boolean success, String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("timestamp", System.currentTimeMillis());
        m.put("code", code);
        m.put("message", message);
        m.put("exception", "");
        m.put("data", data);
        Object records = data instanceof Map ? ((Map<?, ?>) data).get("records") : null;
        m.put("totalRecordSize", records instanceof List ? ((List<?>) records).size() : 0);
        m.put("hasNext", false);
        return m;
    }

    private static Map<String, Object> partner(boolean success, String message, Object result, String data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("message", message);
        m.put("result", result);
        m.put("data", data);
        return m;
    }

    private Map<String, Object> json(InputStream in) {
        Map<String, Object> map = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() {}.getType());
        return map == null ? new HashMap<>() : map;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    private static int num(Object o, int def) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? def : Integer.parseInt(String.valueOf(o));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Reverses AESUtil.encrypt: AES/ECB/PKCS5Padding, key bytes cut or zero-padded to 16/24/32, Base64. */
    static String aesDecrypt(String base64) {
        try {
            byte[] raw = AES_KEY.getBytes(StandardCharsets.UTF_8);
            int size = raw.length >= 32 ? 32 : raw.length >= 24 ? 24 : 16;
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(raw, size), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The checkSignCode EncryptionUtil.encrypt(planCode, key, salt) gives: PBKDF2 key, AES, hex. */
    static String signCode(String planCode) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(SIGN_KEY.toCharArray(), SIGN_SALT.getBytes(StandardCharsets.UTF_8), 1000, 128);
        byte[] secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(String.valueOf(planCode).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
        return hex.toString();
    }

    /** A portrait: a head and shoulders in a colour of its own per student. */
    private static byte[] photo(String path) throws IOException {
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3A7BD5));
        g.fillRect(0, 0, 120, 160);
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillOval(10, 110, 100, 90);
        g.setColor(new Color(0xF1C27D));
        g.fillOval(32, 30, 56, 72);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** TLS for the https addresses the code fixes: a PKCS12 key store holding the server's key and certificate. */
    public static SSLContext sslContext(String keyStore, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /**
     * A self-signed key and certificate (the JDK's keytool, PKCS12) for every name the run's hosts file
     * (-Djdk.net.hosts.file) maps to this machine, which this JVM trusts from then on (javax.net.ssl.trustStore):
     * the https addresses the code fixes reach the stand-in. Made once a JVM, before the first https client.
     */
    public static synchronized SSLContext selfSigned() throws Exception {
        if (selfSigned == null) {
            StringBuilder san = new StringBuilder("SAN=dns:localhost");
            for (String line : Files.readAllLines(Path.of(System.getProperty("jdk.net.hosts.file")))) {
                String[] names = line.replaceAll("#.*", "").trim().split("\\s+");
                for (int i = 1; i < names.length; i++) san.append(",dns:").append(names[i]);
            }
            File file = File.createTempFile("platform-stub", ".p12");
            file.delete(); // keytool makes it
            file.deleteOnExit();
            String store = file.getPath();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keyalg", "EC", "-alias", "stub", "-dname", "CN=platform stand-in", "-ext", san.toString(),
                    "-validity", "3650", "-storetype", "PKCS12", "-keystore", store, "-storepass", "changeit").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            System.setProperty("javax.net.ssl.trustStore", store);
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            selfSigned = sslContext(store, "changeit");
        }
        return selfSigned;
    }

    public static void main(String[] args) throws Exception {
        PlatformStubServer server = new PlatformStubServer();
        System.out.println("platform stand-in on http://127.0.0.1:" + server.listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080) + "/");
        if (args.length > 3) {
            int port = server.listenHttps(Integer.parseInt(args[1]), sslContext(args[2], args[3])).getAddress().getPort();
            System.out.println("and https://127.0.0.1:" + port + "/");
        }
    }
}
