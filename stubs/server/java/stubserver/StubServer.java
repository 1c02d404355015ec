/*
 * Stand-in for the app's backend server, which can't be had. A small working replacement on the
 * JDK's com.sun.net.httpserver, bound to 127.0.0.1: "sync" API under /api, "update" API under
 * /cxf, report pages under /web. State comes from stubs/server/seed.json (or the file given) and
 * changes with uploads; the app is pointed at it by the system property abizbest.server.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {
    /** The data version the app sends to /syn/check. */
    static final String DATA_VERSION = "3.8.1.16";

    private final JSONObject seed;
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> downloadTickets = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;

    public StubServer() throws IOException {
        this(new File("stubs/server/seed.json"));
    }

    public StubServer(File seedFile) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
        for (Object o : seed.getJSONArray("accounts")) {
            Account a = new Account((JSONObject) o);
            accounts.put(a.userId, a);
        }
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        return this;
    }

    /** http://127.0.0.1:port; the app takes it from the system property abizbest.server. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- for tests ----

    /** The live rows of one table of an account (read them; change them through setValue). */
    public synchronized List<JSONObject> rows(long userId, String table) {
        return accounts.get(userId).rows(table);
    }

    /** Sets one column of the row with this id and counts it as a change, so the next sync carries it. */
    public synchronized void setValue(long userId, String table, long id, String column, Object value) {
        Account a = accounts.get(userId);
        for (JSONObject row : a.rows(table)) {
            if (row.getLongValue("id") == id) {
                row.put(column, value);
                a.changed();
                return;
            }
        }
        throw new IllegalArgumentException(table + " has no row " + id);
    }

    /** The push token that /register/{userId} recorded, or null. */
    public synchronized String getPushToken(long userId) {
        return accounts.get(userId).pushToken;
    }

    private JSONObject clientLog;

    /** The entry that /client/client_log received last, or null. */
    public synchronized JSONObject getClientLog() {
        return clientLog;
    }

    /** The version that /client/app_version/lasted offers (null: no version, answered as "null"). */
    public synchronized void setLatestVersion(String version) {
        seed.getJSONObject("appVersion").put("upgradeVersion", version);
    }

    // ---- HTTP ----

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        Reply(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), params(ex.getRequestURI().getRawQuery()), body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        }
        if (reply.location != null) {
            ex.getResponseHeaders().set("Location", reply.location);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, String path, Map<String, String> q, String body) {
        String[] m;
        if (path.equals("/api/proxy/login")) {
            return json(login(params(body)));
        } else if (path.equals("/api/ads")) {
            return json(seed.getJSONArray("ads"));
        } else if (path.equals("/api/news/recommend")) {
            JSONObject news = new JSONObject();
            news.put("shortTitle", seed.getJSONObject("news").getString("shortTitle"));
            return json(news);
        } else if (path.equals("/api/syn/check")) {
            return account(q.get("userId")) == null ? notFound() : json(syncCheck(account(q.get("userId")), q));
        } else if (path.equals("/api/syn/download")) {
            Long userId = downloadTickets.get(q.get("userIdEnc"));
            if (userId == null) {
                return new Reply(403, "text/plain", new byte[0], null);
            }
            return new Reply(200, "application/octet-stream", SqliteExport.build(accounts.values(), accounts.get(userId), baseUrl), null);
        } else if (path.equals("/cxf/client/app_version/lasted")) {
            return envelope(latestVersion());
        } else if (path.equals("/cxf/client/client_log")) {
            clientLog = JSON.parseObject(params(body).get("_coll_json_"));
            return envelope(null);
        } else if ((m = match("/download/(.+\\.apk)", path)) != null) {
            return new Reply(200, "application/vnd.android.package-archive", apk(m[0]), null);
        } else if ((m = match("/web/images/(\\w+)\\.png", path)) != null) {
            return new Reply(200, "image/png", Pages.image(m[0]), null);
        } else if ((m = match("/web/messages/(\\d+)", path)) != null) {
            JSONArray messages = seed.getJSONArray("messages");
            int i = Integer.parseInt(m[0]) - 1;
            return i < 0 || i >= messages.size() ? redirect404() : html(Pages.message(messages.getJSONObject(i)));
        } else if (path.equals("/web/news")) {
            return html(Pages.news(seed.getJSONObject("news")));
        } else if (path.equals("/web/404")) {
            return new Reply(404, "text/html;charset=UTF-8", Pages.notFound().getBytes(StandardCharsets.UTF_8), null);
        } else if (path.startsWith("/web/")) {
            Account a = account(q.get("userId"));
            String page = a == null ? null : Pages.report(path.substring(4), a, q);
            return page == null ? redirect404() : html(page);
        }
        // the rest name an account in the path
        Account a = null;
        if ((m = match("/api/(?:register|syn/check|notification/unread|notification/sys|notification|warehouse/enter/new|warehouse/out/new|check/actual|product/new|product/code)/(\\d+)", path)) != null) {
            a = account(m[0]);
        }
        if (a == null) {
            return notFound();
        } else if (path.startsWith("/api/register/")) {
            a.pushToken = q.get("register_id");
            return json(new JSONObject());
        } else if (path.startsWith("/api/syn/check/")) {
            JSONObject r = new JSONObject();
            r.put("retCode", a.recId > parseLong(q.get("rec_id"), -1) ? "1" : "0");
            return json(r);
        } else if (path.startsWith("/api/notification/unread/")) {
            return json(Notifications.counts(a, seed.getJSONArray("messages")));
        } else if (path.startsWith("/api/notification/sys/")) {
            return json(Notifications.page(Notifications.system(seed.getJSONArray("messages"), baseUrl), q));
        } else if (path.startsWith("/api/notification/")) {
            String type = q.get("type");
            return json(Notifications.page("3".equals(type) ? Notifications.products(a) : Notifications.orders(a, "1".equals(type) ? 1 : 2), q));
        } else if (path.startsWith("/api/warehouse/enter/new/") && method.equals("POST")) {
            return json(a.addBill(JSON.parseObject(body), true));
        } else if (path.startsWith("/api/warehouse/out/new/") && method.equals("POST")) {
            return json(a.addBill(JSON.parseObject(body), false));
        } else if (path.startsWith("/api/check/actual/") && method.equals("PUT")) {
            return json(a.putActualNum(JSON.parseObject(body)));
        } else if (path.startsWith("/api/product/new/") && method.equals("POST")) {
            return json(a.addProduct(JSON.parseObject(body)));
        } else if (path.startsWith("/api/product/code/")) {
            JSONObject r = new JSONObject();
            r.put("prodCustomNo", a.nextProductCustomNo());
            return json(r);
        }
        return notFound();
    }

    private JSONObject login(Map<String, String> form) {
        JSONObject r = new JSONObject(true);
        Account a = null;
        for (Account each : accounts.values()) {
            if (each.info.getString("loginName").equals(form.get("logonUserName"))) {
                a = each;
            }
        }
        if (a == null) {
            r.put("retCode", "1");                  // no such user
        } else if (!md5Hex(a.info.getString("password")).equalsIgnoreCase(String.valueOf(form.get("logonPassword")))) {
            r.put("retCode", "3");                  // wrong password
        } else if (a.info.getBooleanValue("locked")) {
            r.put("retCode", "6");                  // account locked
        } else {
            r.put("retCode", "0");
            r.put("userId", a.userId);
            r.put("memberId", a.info.getLongValue("memberId"));
            r.put("comName", a.info.getString("comName"));
            r.put("comStatus", a.info.getString("comStatus"));
        }
        return r;
    }

    private JSONObject syncCheck(Account a, Map<String, String> q) {
        String guid = q.get("guid");
        boolean known = guid != null && a.guids.contains(guid);
        if (!known) {
            guid = UUID.randomUUID().toString();
            a.guids.add(guid);
        }
        String enc = UUID.randomUUID().toString().replace("-", "");
        downloadTickets.put(enc, a.userId);
        JSONObject r = new JSONObject(true);
        r.put("hasFile", a.hasData() ? "1" : "0");
        r.put("isSameVersion", DATA_VERSION.equals(q.get("version")) ? "1" : "0");
        r.put("isDownloadReady", "1");
        r.put("isFullData", known ? "0" : "1");
        r.put("guid", guid);
        r.put("enc", enc);
        r.put("recId", a.recId);
        return r;
    }

    /** ResultData of the latest version, as JSON text, or null when no version is set. */
    private String latestVersion() {
        JSONObject v = seed.getJSONObject("appVersion");
        String version = v.getString("upgradeVersion");
        if (version == null) {
            return null;
        }
        JSONObject d = new JSONObject(true);
        d.put("upgradeVersion", version);
        d.put("updateRarUrl", baseUrl + "/download/abizbest-" + version + ".apk");
        d.put("silentMode", v.getIntValue("silentMode"));
        d.put("updateFlag", v.getString("updateFlag"));
        d.put("versionComment", v.getString("versionComment"));
        return d.toJSONString();
    }

    /** The APK stand-in: a zip that names its version (the real package can't be had). */
    private static byte[] apk(String name) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                ZipEntry entry = new ZipEntry("version.txt");
                entry.setTime(0); // the same bytes on every download
                zip.putNextEntry(entry);
                zip.write(name.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Account account(String userId) {
        return accounts.get(parseLong(userId, -1));
    }

    // ---- small helpers ----

    private static Reply json(Object o) {
        return new Reply(200, "application/json;charset=UTF-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8), null);
    }

    /** The "update" adapter's envelope: result.data holds JSON text, or the text "null". */
    private static Reply envelope(String data) {
        JSONObject result = new JSONObject();
        result.put("data", data == null ? "null" : data);
        JSONObject r = new JSONObject();
        r.put("result", result);
        return json(r);
    }

    private static Reply html(String page) {
        return new Reply(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    private Reply redirect404() {
        return new Reply(302, "text/plain", new byte[0], baseUrl + "/web/404");
    }

    private static Reply notFound() {
        return new Reply(404, "text/plain", new byte[0], null);
    }

    private static String[] match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        if (!m.matches()) {
            return null;
        }
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = m.group(i + 1);
        }
        return groups;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    static long parseLong(String s, long otherwise) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String md5Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
