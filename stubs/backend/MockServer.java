/*
 * Stand-in for the app's own server (no build of it is available here): a small working replacement
 * on the JDK's built-in HTTP server, in memory, loaded from /backend/seed.json on each start.
 * It answers every path of com.ralsavik.pharmacy.constants.Constants.Url with the JSON the app's
 * beans read, plus an Aliyun-OSS-style upload host under /oss and the payment
 * notify URLs /pay/alipayNotify and /pay/wxNotify.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MockServer {

    /** 一个接口的处理 */
    interface Api {
        JsonObject call(Req r);
    }

    /** 业务错误: retcode "3" + msg */
    static final class Biz extends RuntimeException {
        Biz(String msg) {
            super(msg);
        }
    }

    /** 一次请求: 当前用户 (可为 null) 和请求体 */
    static final class Req {
        final Store st;
        final Store.User me;
        final JsonObject q;

        Req(Store st, Store.User me, JsonObject q) {
            this.st = st;
            this.me = me;
            this.q = q;
        }

        /** 字段值; 缺失、null、"" 都返回 null */
        String s(String key) {
            JsonElement e = q.get(key);
            if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
                return null;
            }
            String v = e.getAsString();
            return v.trim().isEmpty() ? null : v.trim();
        }

        /** 整数值; 缺失、0、无法解析都返回 def */
        int i(String key, int def) {
            String v = s(key);
            try {
                int n = v == null ? 0 : new java.math.BigDecimal(v).intValueExact();
                return n == 0 ? def : n;
            } catch (RuntimeException e) {
                return def;
            }
        }

        int page() {
            return Math.max(1, i("page", 1));
        }

        int size(int def) {
            return Math.max(1, i("pageSize", def));
        }

        Store.User company() {
            if (!me.isCompany()) {
                throw new Biz("仅医药公司账号可操作");
            }
            return me;
        }

        Store.User pharmacy() {
            if (me.isCompany()) {
                throw new Biz("企业账号不能购买");
            }
            return me;
        }
    }

    /** 不需要登录的接口 */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "/sysUser/getVerificationCode", "/sysUser/sendLoginVerificationCode", "/sysUser/accountLogin",
            "/sysUser/phoneLogin", "/sysUser/addSysUser", "/oss/getMedicinePicBucketInfo", "/region/getAllRegionVoList"));

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Map<String, Api> routes = new HashMap<>();

    private MockServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store.base = "http://127.0.0.1:" + http.getAddress().getPort();
        UserApi.routes(routes);
        GoodsApi.routes(routes);
        OrderApi.routes(routes);
        OrderApi.seed(store);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mock-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** 在 127.0.0.1:port 启动 (port 0 = 任意空闲端口), 数据取自新加载的 seed.json */
    public static MockServer start(int port) throws IOException {
        return new MockServer(port);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** 测试用: 最近一次发给该手机号的短信验证码 (没有则 null) */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /** 测试用: 最近一次生成的图形验证码 */
    public String imageCode() {
        synchronized (store) {
            return store.lastCaptcha;
        }
    }

    /** 测试用: 某个 verificationCodeId 对应的图形验证码 (没有则 null) */
    public String imageCode(String verificationCodeId) {
        synchronized (store) {
            Store.Code c = store.captchas.get(verificationCodeId);
            return c == null ? null : c.code;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = 18003;
        String host = System.getProperty("pharmacy.host");
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (host != null && URI.create(host).getPort() > 0) {
            port = URI.create(host).getPort();
        }
        MockServer server = start(port);
        System.out.println("MockServer: http://127.0.0.1:" + server.port());
        for (Store.User u : server.store.users) {
            System.out.println("  account=" + u.account + " password=" + u.password + " phone=" + u.phone
                    + " userType=" + u.userType + " (" + ("1".equals(u.userType) ? "医药公司" : "药店") + ") " + u.name);
        }
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            if (path.equals("/oss") || path.startsWith("/oss/") && !routes.containsKey(path)) {
                oss(ex, path, body);
            } else if (path.equals("/pay/alipayNotify") || path.equals("/pay/wxNotify")) {
                String answer;
                synchronized (store) {
                    answer = OrderApi.notify(store, form(new String(body, StandardCharsets.UTF_8)));
                }
                send(ex, 200, "text/plain;charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject res;
                synchronized (store) {
                    res = api(path, ex.getRequestHeaders().getFirst("user-header"), new String(body, StandardCharsets.UTF_8));
                }
                send(ex, 200, "application/json;charset=utf-8", res.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=utf-8", Store.o("retcode", "3", "msg", "服务器错误").toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String path, String userHeader, String body) {
        Api api = routes.get(path);
        if (api == null) {
            return Store.o("retcode", "3", "msg", "接口不存在");
        }
        OrderApi.expire(store);
        Store.User me = null;
        String token = token(userHeader);
        if (token != null && store.tokens.containsKey(token)) {
            me = store.user(store.tokens.get(token));
        }
        if (me == null && !PUBLIC.contains(path)) {
            return Store.o("retcode", "10102", "msg", "登录已失效，请重新登录");
        }
        JsonObject q = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                q = e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // 空体或不是 JSON: 按空对象处理
        }
        JsonObject res = Store.o("retcode", "0", "msg", "操作成功");
        try {
            JsonObject data = api.call(new Req(store, me, q));
            for (Map.Entry<String, JsonElement> en : data.entrySet()) {
                res.add(en.getKey(), en.getValue());
            }
            return res;
        } catch (Biz b) {
            return Store.o("retcode", "3", "msg", b.getMessage());
        }
    }

    /** user-header: {"token":"..."} */
    private static String token(String header) {
        if (header == null) {
            return null;
        }
        try {
            JsonElement t = JsonParser.parseString(header).getAsJsonObject().get("token");
            return t == null || t.isJsonNull() ? null : t.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- OSS 上传主机
    private void oss(HttpExchange ex, String path, byte[] body) throws IOException {
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            Map<String, Object> form = multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            String error;
            String key = form.get("key") instanceof String ? (String) form.get("key") : null;
            synchronized (store) {
                error = UserApi.checkUpload(store, key, str(form.get("policy")), str(form.get("signature")));
                if (error == null && !(form.get("file") instanceof Part)) {
                    error = "file is missing";
                }
                if (error == null) {
                    Part file = (Part) form.get("file");
                    String type = file.type == null || file.type.startsWith("application/octet-stream") ? contentType(key) : file.type;
                    store.blobs.put(key, new Store.Blob(file.data, type));
                }
            }
            if (error != null) {
                // Every rejected upload gets status 403 with the code AccessDenied and the check's
                // message, whereas OSS itself answers with an error code that names the cause,
                // such as SignatureDoesNotMatch.
                String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>AccessDenied</Code><Message>" + error + "</Message></Error>";
                send(ex, 403, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String status = str(form.get("success_action_status"));
            if ("201".equals(status)) {
                String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PostResponse><Location>" + store.ossHost() + "/" + key
                        + "</Location><Bucket>mock</Bucket><Key>" + key + "</Key></PostResponse>";
                send(ex, 201, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, "200".equals(status) ? 200 : 204, null, new byte[0]);
            }
            return;
        }
        String key = path.length() > 5 ? path.substring(5) : "";
        Store.Blob blob;
        synchronized (store) {
            blob = store.blobs.get(key);
            if (blob == null && store.files.containsKey(key)) {
                blob = new Store.Blob(store.files.get(key).getBytes(StandardCharsets.UTF_8), contentType(key));
            }
        }
        if (blob == null && key.startsWith("seed/") && contentType(key).startsWith("image/")) {
            blob = new Store.Blob(Store.png(key.substring(5), 240, 240, false), "image/png");
        }
        if (blob == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, blob.type, blob.data);
        }
    }

    private static String contentType(String key) {
        String k = key == null ? "" : key.toLowerCase();
        if (k.endsWith(".png")) {
            return "image/png";
        }
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (k.endsWith(".gif")) {
            return "image/gif";
        }
        if (k.endsWith(".webp")) {
            return "image/webp";
        }
        if (k.endsWith(".csv")) {
            return "text/csv;charset=utf-8";
        }
        if (k.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    private static String str(Object o) {
        return o instanceof String ? (String) o : null;
    }

    /** multipart 里的文件部分 */
    static final class Part {
        String filename, type;
        byte[] data;
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** 解析 multipart/form-data: 普通字段 -> String, 带 filename 的部分 -> Part */
    static Map<String, Object> multipart(byte[] body, String contentType) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return out;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            pos += delim.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                break;
            }
            pos += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headEnd < 0) {
                break;
            }
            String headers = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            int start = headEnd + 4;
            int end = indexOf(body, next, start);
            if (end < 0) {
                break;
            }
            String name = null;
            String filename = null;
            String type = null;
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    String v = h.substring(h.indexOf(':') + 1);
                    Matcher m = NAME.matcher(v);
                    name = m.find() ? m.group(1) : null;
                    Matcher f = FILENAME.matcher(v);
                    filename = f.find() ? f.group(1) : null;
                } else if (lower.startsWith("content-type:")) {
                    type = h.substring(h.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    Part p = new Part();
                    p.filename = filename;
                    p.type = type;
                    p.data = Arrays.copyOfRange(body, start, end);
                    out.put(name, p);
                } else {
                    out.put(name, new String(body, start, end - start, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** application/x-www-form-urlencoded */
    static Map<String, String> form(String body) {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
                    // 跳过坏的字段
                }
            }
        }
        return out;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean noBody = code == 204 || "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, noBody ? -1 : data.length);
        if (!noBody) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    static String base64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
