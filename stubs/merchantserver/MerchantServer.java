// Stand-in for the merchant platform's server (the app's ApiService, ApiImageService, upload, version-check
// and push-websocket host). It listens on loopback only, keeps what the app sends in memory, loads what only
// customers or the platform create (payments, members, notices, the merchant account) from a JSON data file,
// and computes every answer from that store and the request. Envelope {code, msg, data}: 200 success, 400 a
// refused request with its message, 300 / 330 a session the app must leave, 4002 a withdrawal password not set.
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class MerchantServer {
    /** System property naming the data file; the default is {@link #DEFAULT_DATA}, relative to the working dir. */
    public static final String DATA_PROPERTY = "merchantserver.data";
    public static final String DEFAULT_DATA = "stubs/merchantserver/data.json";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** MockWebServer logs every request at INFO; kept here so the setting is not collected with the logger. */
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
    final MockWebServer web = new MockWebServer();
    /** Platform data shared by all accounts (version, agreements, industries, categories ...). */
    final JsonObject platform;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, Account> pushDevices = new HashMap<>();
    final List<Socket> sockets = new CopyOnWriteArrayList<>();
    final List<Route> routes = new ArrayList<>();
    final Random random = new Random();
    private int sequence = 1;

    private MerchantServer(JsonObject data) {
        resolveDates(data);
        platform = data;
        for (JsonElement a : data.getAsJsonArray("accounts")) accounts.add(new Account(a.getAsJsonObject()));
        HomeRoutes.register(this);
        MoneyRoutes.register(this);
        AdvertRoutes.register(this);
        BankRoutes.register(this);
        DeviceRoutes.register(this);
        MarketingRoutes.register(this);
        ShopRoutes.register(this);
        RushRoutes.register(this);
        MineRoutes.register(this);
        LegacyRoutes.register(this);
    }

    /** Starts a server over the data file named by the system property {@value #DATA_PROPERTY} (or the default). */
    public static MerchantServer start() throws IOException {
        return start(Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)));
    }

    public static MerchantServer start(Path dataFile) throws IOException {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        QUIET.setLevel(java.util.logging.Level.WARNING);
        MerchantServer server = new MerchantServer(data);
        // the pictures the data file names (plain placeholders), served like stored uploads
        Path pictures = dataFile.resolveSibling("pictures");
        if (Files.isDirectory(pictures)) {
            try (java.util.stream.Stream<Path> all = Files.walk(pictures)) {
                for (Path f : (Iterable<Path>) all.filter(Files::isRegularFile)::iterator) {
                    server.files.put("/" + pictures.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
                }
            }
        }
        server.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.dispatch(request);
            }
        });
        server.web.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("merchantserver.port", 0));
        return server;
    }

    /** Runs the stand-in on its own, beside the app: prints its URLs and serves until the process ends. */
    public static void main(String[] args) throws Exception {
        MerchantServer server = args.length > 0 ? start(Paths.get(args[0])) : start();
        System.out.println("merchant server: " + server.baseUrl() + "  push: " + server.wsUrl());
        Thread.currentThread().join();
    }

    /** Base of the API, the pictures and the uploads, e.g. http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    /** The push websocket, as MyBackgroundService opens it; the app appends its push device id as sn. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + web.getPort() + "/wss?pro=sq&sn=";
    }

    public void shutdown() throws IOException {
        for (Socket s : sockets) s.socket.close(1000, "server stops");
        web.shutdown();
    }

    /** The whole store: platform data and every account with its collections, as they stand now. */
    public synchronized JsonObject store() {
        return platform.deepCopy();
    }

    /** The account whose login phone this is (for tests to look into). */
    public synchronized JsonObject account(String phone) {
        Account a = accountByPhone(phone);
        return a == null ? null : a.data;
    }

    /** The last SMS code the stand-in "sent" to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A stored upload, by the path the upload answered. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    // ------------------------------------------------------------------ routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer re = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(re, "([^/]+)");
            }
            m.appendTail(re);
            pattern = Pattern.compile(re.toString());
        }
    }

    /** A route that needs a logged-in merchant. */
    void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** A route that answers without a session (login, SMS, version, uploads ...). */
    void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    /** The envelope's answer: data plus message, or a refusal with its code. */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A plain HTTP answer outside the envelope (version check, uploads, stored files). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        String location;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw redirect(String location) {
            Raw r = new Raw(302, "text/plain", new byte[0]);
            r.location = location;
            return r;
        }
    }

    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Reply ok(Object data, String msg) {
        return new Reply(200, msg, data);
    }

    static Refused refuse(String msg) {
        return new Refused(400, msg);
    }

    private static final Pattern PREFIX = Pattern.compile("^appapi/\\d+/");

    synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        path = PREFIX.matcher(path).replaceFirst("");
        try {
            if (path.equals("wss")) return pushSocket(request.getRequestUrl().queryParameter("sn"));
            if (request.getMethod().equals("GET") && files.containsKey("/" + path)) {
                return raw(new Raw(200, "application/octet-stream", files.get("/" + path)));
            }
            String decoded = request.getRequestUrl().pathSegments().stream()
                    .reduce((x, y) -> x + "/" + y).orElse("");
            decoded = PREFIX.matcher(decoded).replaceFirst("");
            Route route = null;
            Matcher match = null;
            for (int vars = 0; vars < 3 && route == null; vars++) {
                for (Route r : routes) {
                    if (r.names.size() != vars || !r.method.equals(request.getMethod())) continue;
                    Matcher m = r.pattern.matcher(decoded);
                    if (m.matches()) {
                        route = r;
                        match = m;
                        break;
                    }
                }
            }
            if (route == null) {
                System.err.println("merchant server: no route for " + request.getMethod() + " " + path);
                return new MockResponse().setResponseCode(404).setBody("no such endpoint: " + path);
            }
            Req r = new Req(this, request);
            for (int i = 0; i < route.names.size(); i++) r.vars.put(route.names.get(i), match.group(i + 1));
            if (!route.open) {
                Account a = tokens.get(r.token());
                if (a == null) throw new Refused(300, "登录已失效，请重新登录");
                if (!r.token().equals(a.token)) throw new Refused(330, "您的账号已在其他设备登录");
                r.account = a;
            }
            Object out = route.handler.handle(r);
            if (out instanceof Raw) return raw((Raw) out);
            Reply reply = out instanceof Reply ? (Reply) out : ok(out, "操作成功");
            MockResponse response = envelope(reply.code, reply.msg, reply.data);
            if (r.setCookie != null) response.addHeader("Set-Cookie", r.setCookie);
            return response;
        } catch (Refused e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private static MockResponse envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", json(data));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString());
    }

    private static MockResponse raw(Raw raw) {
        if (raw.location != null) return new MockResponse().setResponseCode(302).setHeader("Location", raw.location);
        return new MockResponse().setResponseCode(raw.status).setHeader("Content-Type", raw.type)
                .setBody(new Buffer().write(raw.body));
    }

    // ------------------------------------------------------------------ accounts, SMS, files, push

    Account accountByPhone(String phone) {
        for (Account a : accounts) if (a.phone().equals(phone)) return a;
        return null;
    }

    String newToken(Account a) {
        a.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(a.token, a);
        return a.token;
    }

    String sendSms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw refuse("手机号码格式错误");
        String code = String.valueOf(100000 + random.nextInt(900000)); // the app sends the code as a number
        smsCodes.put(phone, code);
        return code;
    }

    /** Checks (and uses up) the code last sent to the phone. */
    void checkSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (code == null || code.isEmpty()) throw refuse("请输入验证码");
        if (sent == null || !sent.equals(code.trim())) throw refuse("验证码错误");
        smsCodes.remove(phone);
    }

    String storeFile(String merchantId, String name, byte[] bytes) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/upload/" + (merchantId == null ? "0" : merchantId) + "/" + (sequence++) + ext;
        files.put(path, bytes);
        return path;
    }

    int nextSeq() {
        return sequence++;
    }

    /** A websocket as MyBackgroundService opens it; it is tied to the account that registered its device id. */
    static final class Socket {
        final String sn;
        WebSocket socket;

        Socket(String sn) {
            this.sn = sn;
        }
    }

    private MockResponse pushSocket(String sn) {
        Socket s = new Socket(sn);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                s.socket = webSocket;
                sockets.add(s);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(s);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(s);
            }
        });
    }

    /** Sends a WebSocketPushParam frame to every socket whose device the account registered. */
    void push(Account a, String title, String body, JsonObject ext) {
        JsonObject frame = new JsonObject();
        frame.addProperty("title", title);
        frame.addProperty("body", body);
        frame.addProperty("extParameters", ext.toString());
        for (Socket s : sockets) {
            if (s.socket != null && pushDevices.get(s.sn) == a) s.socket.send(frame.toString());
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonElement json(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        if (o instanceof Number) return new JsonPrimitive((Number) o);
        if (o instanceof Boolean) return new JsonPrimitive((Boolean) o);
        if (o instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) o) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(o.toString());
    }

    /** An object from key, value, key, value ... */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    static double money(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    /** Strings "today", "today-3" or "today+1" (optionally followed by a time) become dates relative to now. */
    private static final Pattern RELATIVE = Pattern.compile("^today([+-]\\d+)?(.*)$");

    static void resolveDates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement x = a.get(i);
                if (x.isJsonPrimitive() && x.getAsJsonPrimitive().isString()) a.set(i, new JsonPrimitive(relative(x.getAsString())));
                else resolveDates(x);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement x = en.getValue();
                if (x.isJsonPrimitive() && x.getAsJsonPrimitive().isString()) en.setValue(new JsonPrimitive(relative(x.getAsString())));
                else resolveDates(x);
            }
        }
    }

    private static String relative(String s) {
        Matcher m = RELATIVE.matcher(s);
        if (!m.matches()) return s;
        int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
        return LocalDate.now().plusDays(days).format(DAY) + m.group(2);
    }
}
