package stubservers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Stream;

/**
 * Stands in for the app's own backend (TimeProvider.BASE_URL, ApiConfig.BASE_URL and API_BASE_URL).
 * Replies are {code, msg, data} (code != 0 is an error) but for the two weather providers. It serves
 * the hot lists (newest file of data/hot/NAME/), constellation, today in history and weather from
 * data/, and keeps accounts (seeded from data/users.json), check-ins, orders and chat messages in
 * memory. Sign-in, billing and activation are stand-ins: login never makes a member, an order is
 * never paid (only markPaid, a test's own in-process call, pays one), an activation code is always
 * refused. The token is read from the token parameter, the Authorization header or the sign
 * parameter. Listens on 127.0.0.1 only: the front socket takes WebSocket upgrades (/dialogwidget/ws)
 * and pipes every other connection to a com.sun.net.httpserver on an inner port.
 */
@SuppressWarnings("unchecked")
public class BackendServer {
    private static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    private static final long DAY = 86400000L;

    private final Path data;
    private final ServerSocket front;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Route> routes = new HashMap<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() / 1000);

    // the state; guarded by this
    private final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Map<String, Object>> checkIns = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, List<Peer>> online = new HashMap<>();
    private final Map<String, List<String>> pending = new HashMap<>();

    interface Route {
        Object handle(Map<String, List<String>> p, HttpExchange ex) throws IOException;
    }

    /** A reply with its own HTTP status and no {code, msg, data} wrapper. */
    record Raw(int status, Object body) {
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendServer(int port, Path data) throws IOException {
        this.data = data;
        for (Object o : (List<?>) Http.read(data.resolve("users.json"))) {
            Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) o);
            accounts.put((String) a.get("userId"), a);
            tokens.put((String) a.get("token"), (String) a.get("userId"));
        }
        InetAddress local = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(local, 0), 0);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        front = new ServerSocket(port, 50, local);
        routes();
    }

    /** Starts the backend on 127.0.0.1:port (0 = any free port) with the data folder given. */
    public static BackendServer start(int port, Path data) throws IOException {
        BackendServer s = new BackendServer(port, data);
        s.http.start();
        s.pool.execute(() -> {
            while (!s.front.isClosed()) {
                try {
                    Socket c = s.front.accept();
                    s.pool.execute(() -> s.serve(c));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        return s;
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** Marks an order paid and extends its account's membership; only a test calls this. */
    public synchronized void markPaid(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        Map<String, Object> account = accounts.get((String) order.get("userId"));
        order.put("paid", true);
        order.put("status", "PAID");
        if (account != null) {
            long from = Math.max(System.currentTimeMillis(), ((Number) account.get("vipExpiry")).longValue());
            account.put("vipExpiry", from + ((Number) order.get("days")).longValue() * DAY);
        }
    }

    /**
     * The paths (parameters from the query, a form or a JSON body; "token" = token, Authorization or sign):
     * hot lists GET baidu/hot, weibo/hot, tian/douyinhot (token); juhe/constellation?consName&type=today
     * (token); juhe/today_on_history?date=M/D; weather?city&cityid; /v3/weather/now.json?key&location;
     * POST pay/alipay, pay/wechat (userId, productId) -> the order, unpaid; checkin/add (token, uid, time
     * ms) -> msg and {uid, time, count of days}; checkin/list (token) -> [{uid, time}]; user/login (phone)
     * -> the account with a new token; user/refresh, user/activate (always refused), user/delete (token);
     * user/query?nick (token) -> {total, rows[{userId, userNick}]}; WebSocket /dialogwidget/ws.
     * All but the weather ones are under /dialogwidget/.
     */
    private void routes() {
        routes.put("/dialogwidget/baidu/hot", (p, ex) -> { user(p, ex); return hot("baidu"); });
        routes.put("/dialogwidget/weibo/hot", (p, ex) -> { user(p, ex); return hot("weibo"); });
        routes.put("/dialogwidget/tian/douyinhot", (p, ex) -> { user(p, ex); return hot("douyin"); });
        routes.put("/dialogwidget/juhe/constellation", (p, ex) -> { user(p, ex); return constellation(p); });
        routes.put("/dialogwidget/juhe/today_on_history", (p, ex) -> history(first(p, "date")));
        routes.put("/dialogwidget/weather", (p, ex) -> weather(p));
        routes.put("/v3/weather/now.json", (p, ex) -> weatherNow(p));
        routes.put("/dialogwidget/pay/alipay", (p, ex) -> order(p, "alipay"));
        routes.put("/dialogwidget/pay/wechat", (p, ex) -> order(p, "wechat"));
        routes.put("/dialogwidget/checkin/add", (p, ex) -> checkIn(user(p, ex), p));
        routes.put("/dialogwidget/checkin/list", (p, ex) -> checkInList(user(p, ex)));
        routes.put("/dialogwidget/user/login", (p, ex) -> login(p));
        routes.put("/dialogwidget/user/refresh", (p, ex) -> account(user(p, ex)));
        routes.put("/dialogwidget/user/activate", (p, ex) -> {
            user(p, ex);
            throw new Fail(1, "激活码无效");
        });
        routes.put("/dialogwidget/user/delete", (p, ex) -> delete(user(p, ex)));
        routes.put("/dialogwidget/user/query", (p, ex) -> query(user(p, ex), p));
        routes.put("/dialogwidget/ws", (p, ex) -> new Raw(400, Json.obj("code", 400, "msg", "WebSocket upgrade needs its own connection")));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Route r = routes.get(ex.getRequestURI().getPath());
        Object reply;
        try {
            reply = r == null ? new Raw(404, Json.obj("code", 404, "msg", "no such path", "data", null)) : r.handle(Http.params(ex), ex);
        } catch (Fail f) {
            reply = Json.obj("code", f.code, "msg", f.getMessage(), "data", null);
        } catch (RuntimeException | IOException e) {
            reply = new Raw(500, Json.obj("code", 500, "msg", String.valueOf(e), "data", null));
        }
        if (reply instanceof Raw) {
            Http.send(ex, ((Raw) reply).status(), ((Raw) reply).body());
        } else {
            Http.send(ex, 200, reply instanceof Map && ((Map<?, ?>) reply).containsKey("code") ? reply : ok("ok", reply));
        }
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return Json.obj("code", 0, "msg", msg, "data", data);
    }

    private static String first(Map<String, List<String>> p, String key) {
        List<String> v = p.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The account of the token the request carries. */
    private synchronized String user(Map<String, List<String>> p, HttpExchange ex) {
        String token = first(p, "token");
        if (token == null) token = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null) token = first(p, "sign");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        String userId = token == null ? null : tokens.get(token);
        if (userId == null) throw new Fail(401, "未登录或登录已过期");
        return userId;
    }

    /** The newest list (greatest file name) of data/hot/NAME/. */
    private Object hot(String name) throws IOException {
        Path newest;
        try (Stream<Path> files = Files.list(data.resolve("hot").resolve(name))) {
            newest = files.filter(f -> f.toString().endsWith(".json")).max(Path::compareTo).orElse(null);
        }
        if (newest == null) throw new Fail(404, "没有" + name + "热榜数据");
        return Http.read(newest);
    }

    private Object constellation(Map<String, List<String>> p) throws IOException {
        String name = first(p, "consName");
        if (!"today".equals(first(p, "type"))) throw new Fail(1, "type只支持today");
        Map<String, Object> sign = name == null ? null : (Map<String, Object>) ((Map<?, ?>) Http.read(data.resolve("constellation.json"))).get(name);
        if (sign == null) throw new Fail(1, "未知星座: " + name);
        LocalDate today = LocalDate.now();
        List<?> days = (List<?>) sign.get("days");
        Map<String, Object> reply = Json.obj("name", name, "datetime", today.format(DATETIME),
                "date", today.format(DateTimeFormatter.BASIC_ISO_DATE));
        reply.putAll((Map<String, Object>) days.get((int) (today.toEpochDay() % days.size())));
        return reply;
    }

    /** The entries of the day asked (date=M/D, the client's today) or else of the server's today. */
    private Object history(String date) throws IOException {
        LocalDate today = LocalDate.now();
        String[] md = (date != null && date.matches("\\d{1,2}/\\d{1,2}") ? date : today.getMonthValue() + "/" + today.getDayOfMonth()).split("/");
        List<Object> list = new ArrayList<>();
        for (Object o : (List<?>) Http.read(data.resolve("history.json"))) {
            Map<?, ?> e = (Map<?, ?>) o;
            if (((Number) e.get("month")).intValue() == Integer.parseInt(md[0]) && ((Number) e.get("day")).intValue() == Integer.parseInt(md[1])) {
                list.add(Json.obj("eid", e.get("eid"), "title", e.get("title"),
                        "date", e.get("year") + "年" + e.get("month") + "月" + e.get("day") + "日"));
            }
        }
        return list;
    }

    /** The city asked by id or name, or with neither the first city of the data. */
    private Map<String, Object> city(String id, String name) throws IOException {
        List<?> cities = (List<?>) ((Map<?, ?>) Http.read(data.resolve("weather.json"))).get("cities");
        for (Object o : cities) {
            Map<String, Object> c = (Map<String, Object>) o;
            String n = (String) c.get("city");
            if (id != null && !id.isEmpty() ? id.equals(c.get("cityid"))
                    : name == null || name.isEmpty() || name.equals(n) || name.equals(n + "市")) {
                return c;
            }
        }
        return null;
    }

    private Object weather(Map<String, List<String>> p) throws IOException {
        Map<String, Object> c = city(first(p, "cityid"), first(p, "city"));
        if (c == null) return new Raw(200, Json.obj("errcode", 100, "errmsg", "city not found"));
        Map<String, Object> reply = new LinkedHashMap<>(c);
        reply.remove("code");
        return new Raw(200, reply);
    }

    private Object weatherNow(Map<String, List<String>> p) throws IOException {
        List<?> keys = (List<?>) ((Map<?, ?>) Http.read(data.resolve("weather.json"))).get("keys");
        if (!keys.contains(first(p, "key"))) {
            return new Raw(403, Json.obj("status", "The API key is invalid.", "status_code", "AP010003"));
        }
        String location = first(p, "location");
        boolean none = location == null || location.isEmpty();
        Map<String, Object> c = none ? null : city(location, null);
        if (c == null && !none) c = city(null, location);
        if (c == null) {
            return new Raw(404, Json.obj("status", "The location can not be found.", "status_code", "AP010010"));
        }
        // The weather service this copies also gives country, path, timezone and timezone_offset
        // under location, and a last_update in the city's own offset; here location has only id
        // and name, and last_update is in UTC.
        return new Raw(200, Json.obj("results", List.of(Json.obj(
                "location", Json.obj("id", c.get("cityid"), "name", c.get("city")),
                "now", Json.obj("text", c.get("wea"), "code", c.get("code"), "temperature", c.get("tem")),
                "last_update", Instant.now().toString()))));
    }

    private Object order(Map<String, List<String>> p, String payType) throws IOException {
        String userId = first(p, "userId");
        String productId = first(p, "productId");
        Map<String, Object> product = null;
        for (Object o : (List<?>) Http.read(data.resolve("products.json"))) {
            if (((Map<?, ?>) o).get("productId").equals(productId)) product = (Map<String, Object>) o;
        }
        if (product == null) throw new Fail(404, "商品不存在");
        synchronized (this) {
            if (!accounts.containsKey(userId)) throw new Fail(404, "账号不存在");
            String orderId = "DW" + seq.incrementAndGet();
            Map<String, Object> order = Json.obj("orderId", orderId, "userId", userId, "productId", productId,
                    "productName", product.get("name"), "price", product.get("price"), "days", product.get("days"),
                    "payType", payType, "status", "WAIT_PAY", "paid", false, "createTime", System.currentTimeMillis());
            orders.put(orderId, order);
            return new LinkedHashMap<>(order);
        }
    }

    private synchronized Object checkIn(String userId, Map<String, List<String>> p) {
        String uid = first(p, "uid");
        if (uid == null || uid.isEmpty()) throw new Fail(1, "缺少打卡项");
        String t = first(p, "time");
        long time = t == null || t.isEmpty() ? System.currentTimeMillis() : Long.parseLong(t);
        LocalDate day = day(time);
        boolean done = false;
        List<LocalDate> days = new ArrayList<>();
        for (Map<String, Object> c : checkIns) {
            if (c.get("userId").equals(userId) && c.get("uid").equals(uid)) {
                LocalDate d = day((Long) c.get("time"));
                done |= d.equals(day);
                if (!days.contains(d)) days.add(d);
            }
        }
        if (!done) {
            checkIns.add(Json.obj("userId", userId, "uid", uid, "time", time));
            days.add(day);
        }
        return ok(done ? "今天已经打过卡了" : "打卡成功，已累计打卡" + days.size() + "天",
                Json.obj("uid", uid, "time", time, "count", days.size()));
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private synchronized Object checkInList(String userId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : checkIns) {
            if (c.get("userId").equals(userId)) list.add(Json.obj("uid", c.get("uid"), "time", c.get("time")));
        }
        return list;
    }

    /** Sign-in stand-in: any phone signs in (a new one gets a new account, never a member). */
    private synchronized Object login(Map<String, List<String>> p) {
        String phone = first(p, "phone");
        if (phone == null || phone.trim().isEmpty()) throw new Fail(1, "请输入手机号");
        phone = phone.trim();
        Map<String, Object> a = null;
        for (Map<String, Object> x : accounts.values()) {
            if (phone.equals(x.get("userPhone"))) a = x;
        }
        long now = System.currentTimeMillis();
        if (a == null) {
            String userId = String.valueOf(seq.incrementAndGet());
            a = Json.obj("userId", userId, "userPhone", phone, "userNick", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                    "wxUserNick", "", "wxHeadImgUrl", "", "userType", 0, "createTime", now, "vipExpiry", 0L);
            accounts.put(userId, a);
        }
        tokens.remove(a.get("token"));
        String token = UUID.randomUUID().toString();
        a.put("token", token);
        a.put("loginTime", now);
        tokens.put(token, (String) a.get("userId"));
        return new LinkedHashMap<>(a);
    }

    private synchronized Object account(String userId) {
        return new LinkedHashMap<>(accounts.get(userId));
    }

    private Object delete(String userId) {
        List<Peer> peers;
        synchronized (this) {
            accounts.remove(userId);
            tokens.values().removeIf(userId::equals);
            checkIns.removeIf(c -> c.get("userId").equals(userId));
            pending.remove(userId);
            peers = online.remove(userId);
        }
        if (peers != null) peers.forEach(Peer::close);
        return ok("账号已注销", null);
    }

    private synchronized Object query(String userId, Map<String, List<String>> p) {
        String nick = first(p, "nick");
        if (nick == null || nick.trim().isEmpty()) throw new Fail(1, "请输入昵称");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : accounts.values()) {
            String n = String.valueOf(a.get("userNick"));
            if (!a.get("userId").equals(userId) && n.toLowerCase().contains(nick.trim().toLowerCase())) {
                rows.add(Json.obj("userId", a.get("userId"), "userNick", n));
            }
        }
        return Json.obj("total", rows.size(), "rows", rows);
    }

    // ---- the front socket: WebSocket upgrades here, everything else piped to the HttpServer ----

    private void serve(Socket s) {
        try (Socket c = s) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            byte[] head = readHead(in);
            if (head == null) return;
            String[] lines = new String(head, StandardCharsets.ISO_8859_1).split("\r\n");
            Map<String, String> headers = new HashMap<>();
            for (int k = 1; k < lines.length; k++) {
                int colon = lines[k].indexOf(':');
                if (colon > 0) headers.put(lines[k].substring(0, colon).trim().toLowerCase(), lines[k].substring(colon + 1).trim());
            }
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                webSocket(c, in, lines[0], headers);
                return;
            }
            try (Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
                inner.getOutputStream().write(head);
                pool.execute(() -> {
                    try {
                        in.transferTo(inner.getOutputStream());
                        inner.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                });
                inner.getInputStream().transferTo(c.getOutputStream());
            }
        } catch (IOException ignored) {
        }
    }

    /** The request head up to the blank line, or null at end of stream. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int last = 0;
        while (last != 0x0d0a0d0a && b.size() < 65536) {
            int ch = in.read();
            if (ch < 0) return null;
            b.write(ch);
            last = (last << 8) | ch;
        }
        return last == 0x0d0a0d0a ? b.toByteArray() : null;
    }

    private void webSocket(Socket c, InputStream in, String requestLine, Map<String, String> headers) throws IOException {
        OutputStream out = c.getOutputStream();
        String path = requestLine.split(" ")[1].split("\\?")[0];
        String key = headers.get("sec-websocket-key");
        if (!path.equals("/dialogwidget/ws") || key == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Peer peer = new Peer(c, out);
        try {
            String text;
            while ((text = peer.read(in)) != null) onMessage(peer, text);
        } finally {
            synchronized (this) {
                if (peer.userId != null && online.containsKey(peer.userId)) online.get(peer.userId).remove(peer);
            }
        }
    }

    /**
     * The chat channel: the first frame is {action:0, token}, answered {action:0, code, msg, userId};
     * then {action:1, to:userId, content} is relayed to every connection of that account as
     * {action:1, from, fromNick, to, content, time}, or kept until it connects.
     */
    private void onMessage(Peer peer, String text) {
        Map<String, Object> m;
        try {
            m = (Map<String, Object>) Json.parse(text);
        } catch (RuntimeException e) {
            peer.send(Json.obj("action", -1, "code", 400, "msg", "bad frame"));
            return;
        }
        int action = m.get("action") instanceof Number ? ((Number) m.get("action")).intValue() : -1;
        List<String> backlog;
        if (peer.userId == null) {
            String userId;
            synchronized (this) {
                userId = action == 0 ? tokens.get(String.valueOf(m.get("token"))) : null;
                if (userId != null) {
                    peer.userId = userId;
                    online.computeIfAbsent(userId, k -> new ArrayList<>()).add(peer);
                }
                backlog = userId == null ? null : pending.remove(userId);
            }
            if (userId == null) {
                peer.send(Json.obj("action", 0, "code", 401, "msg", "未登录或登录已过期"));
                peer.close();
                return;
            }
            peer.send(Json.obj("action", 0, "code", 0, "msg", "ok", "userId", userId));
            if (backlog != null) backlog.forEach(peer::sendText);
            return;
        }
        if (action != 1) {
            peer.send(Json.obj("action", action, "code", 400, "msg", "unknown action"));
            return;
        }
        String to = String.valueOf(m.get("to"));
        List<Peer> targets;
        String frame;
        synchronized (this) {
            Map<String, Object> from = accounts.get(peer.userId);
            if (!accounts.containsKey(to) || from == null) {
                peer.send(Json.obj("action", 1, "code", 404, "msg", "账号不存在"));
                return;
            }
            frame = Json.write(Json.obj("action", 1, "from", peer.userId, "fromNick", from.get("userNick"), "to", to,
                    "content", m.get("content"), "time", System.currentTimeMillis()));
            targets = new ArrayList<>(online.getOrDefault(to, List.of()));
            if (targets.isEmpty()) pending.computeIfAbsent(to, k -> new ArrayList<>()).add(frame);
        }
        for (Peer t : targets) t.sendText(frame);
    }

    /** One WebSocket connection (RFC 6455 frames; client frames masked, server frames not). */
    static final class Peer {
        private final Socket socket;
        private final OutputStream out;
        volatile String userId;

        Peer(Socket socket, OutputStream out) {
            this.socket = socket;
            this.out = out;
        }

        /** The next text message, or null when the connection closes. */
        String read(InputStream in) throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) return null;
                long len = b1 & 0x7f;
                if (len >= 126) {
                    int bytes = len == 126 ? 2 : 8;
                    len = 0;
                    for (int k = 0; k < bytes; k++) len = (len << 8) | (in.read() & 0xff);
                }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) len);
                if (payload.length < len) return null;
                for (int k = 0; mask != null && k < payload.length; k++) payload[k] ^= mask[k % 4];
                int opcode = b0 & 0x0f;
                if (opcode == 8) {
                    frame(8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                    return null;
                } else if (opcode == 9) {
                    frame(10, payload);
                } else if (opcode <= 2) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) return message.toString(StandardCharsets.UTF_8);
                }
            }
        }

        void send(Map<String, Object> msg) {
            sendText(Json.write(msg));
        }

        void sendText(String text) {
            try {
                frame(1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                close();
            }
        }

        private synchronized void frame(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(0x80 | opcode);
            if (payload.length < 126) {
                f.write(payload.length);
            } else if (payload.length < 65536) {
                f.write(126);
                f.write(payload.length >> 8);
                f.write(payload.length);
            } else {
                f.write(127);
                for (int k = 7; k >= 0; k--) f.write((int) ((long) payload.length >> (8 * k)));
            }
            f.write(payload);
            out.write(f.toByteArray());
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
