// Stand-in for the job server that the app talks to (HttpAction.BASE_HOST + CLIENT_ACTION and the
// upload url), which no machine here can reach. It keeps users, SMS codes, tokens, jobs by category,
// sign-ups, collections, copies and feedback in memory, seeded from seed.json beside it, and answers
// each request code by doing the work. The app reaches it as its HTTP proxy (http.proxyHost/Port)
// and, for its https host, as its HTTPS proxy (https.proxyHost/Port): that port answers CONNECT and
// passes the bytes on to the same server over TLS, with the key tools/stub-tls.sh made.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class JobServer {
    static class Seed {
        String qq;
        List<Map<String, Object>> banners;
        List<Map<String, Object>> jobs;
        List<User> users;
    }

    static class User {
        String phone;
        String pwd;
        /** job id (as text) -> sign-up state 1-4 */
        Map<String, Integer> signs = new LinkedHashMap<>();
        List<Integer> collects = new ArrayList<>();
    }

    private static final Gson gson = new Gson();
    private static JobServer running;
    private static HttpServer server;
    private static HttpsServer tls;
    private static ServerSocket tunnel;

    private final String seedPath;
    private final Random random = new Random();
    private Seed seed;
    private Map<String, User> users;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<Integer, Integer> copies = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    /** request codes that came over plain HTTP */
    private final List<Integer> inClear = new ArrayList<>();

    public JobServer(String seedPath) throws IOException {
        this.seedPath = seedPath;
        reset();
    }

    /**
     * Starts the stand-in on the port, once, and its HTTPS proxy port (stub.tlsPort) with the key in
     * stub.keystore.
     */
    public static synchronized JobServer startOnce(int port, String seedPath) throws IOException {
        if (running == null) {
            JobServer stub = new JobServer(seedPath);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", stub::handle);
            server.start();
            tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            tls.setHttpsConfigurator(new HttpsConfigurator(sslContext(System.getProperty("stub.keystore", "target/stub-tls/key.p12"))));
            tls.createContext("/", stub::handle);
            tls.start();
            int tlsPort = Integer.getInteger("stub.tlsPort", 18443);
            tunnel = new ServerSocket(tlsPort, 50, InetAddress.getByName("127.0.0.1"));
            ServerSocket front = tunnel;
            int target = tls.getAddress().getPort();
            Thread accepting = new Thread(() -> tunnel(front, target), "stub-tunnel");
            accepting.setDaemon(true);
            accepting.start();
            System.out.println("[stub] job server on 127.0.0.1:" + port + ", over TLS through 127.0.0.1:" + tlsPort);
            running = stub;
        }
        return running;
    }

    /** Stops the stand-in, as if the server went down; startOnce starts it again. */
    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.stop(0);
            tls.stop(0);
            tunnel.close();
            server = null;
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        startOnce(Integer.parseInt(System.getProperty("stub.port", "18080")),
                System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    private static SSLContext sslContext(String keystore) throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stubpass".toCharArray());
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, "stubpass".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Each CONNECT, whatever host it names, gets "200" and then a pipe both ways to the TLS server. */
    private static void tunnel(ServerSocket front, int target) {
        while (true) {
            Socket client;
            try {
                client = front.accept();
            } catch (IOException closed) {
                return;
            }
            new Thread(() -> {
                try (Socket app = client; Socket server = new Socket("127.0.0.1", target)) {
                    InputStream in = app.getInputStream();
                    // The CONNECT request ends with an empty line.
                    for (int last = 0, b; last != 0x0d0a0d0a; last = (last << 8) | b) {
                        if ((b = in.read()) < 0) {
                            return;
                        }
                    }
                    app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    Thread back = new Thread(() -> pipe(server, app));
                    back.start();
                    pipe(app, server);
                    back.join();
                } catch (IOException | InterruptedException ignored) {
                    // the app or the stand-in closed the connection
                }
            }).start();
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed
        }
    }

    /** Forgets everything that happened and loads the seed again. */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        users = new LinkedHashMap<>();
        for (User user : seed.users) {
            users.put(user.phone, user);
        }
        smsCodes.clear();
        tokens.clear();
        copies.clear();
        feedback.clear();
        inClear.clear();
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized int copyCount(int jobId) {
        return copies.getOrDefault(jobId, 0);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized boolean cameInClear(int code) {
        return inClear.contains(code);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            // It holds no pictures or pages: the app shows its placeholders.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> reply;
        synchronized (this) {
            if (type != null && type.startsWith("multipart/form-data")) {
                reply = Uploads.receive(type, body);
            } else {
                JsonObject request = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                Map<String, String> data = request.has("data") && !request.get("data").isJsonNull()
                        ? gson.<Map<String, String>>fromJson(request.get("data"), new TypeToken<Map<String, String>>() {
                        }.getType()) : new HashMap<String, String>();
                String token = request.has("token") ? request.get("token").getAsString() : null;
                int code = request.get("code").getAsInt();
                if (!(exchange instanceof HttpsExchange)) {
                    inClear.add(code);
                }
                reply = answer(code, token, data);
            }
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    static Map<String, Object> reply(int state, String msg, Map<String, Object> data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("state", state);
        reply.put("msg", msg);
        reply.put("data", data == null ? new LinkedHashMap<String, Object>() : data);
        return reply;
    }

    private static Map<String, Object> fail(String msg) {
        return reply(0, msg, null);
    }

    private Map<String, Object> answer(int code, String token, Map<String, String> data) {
        User user = token == null ? null : users.get(tokens.get(token));
        switch (code) {
            case 4:
                return sendSms(text(data, "phone"));
            case 1001:
                return register(text(data, "phone"), text(data, "pwd"), text(data, "smscode"));
            case 1002:
                return login(text(data, "phone"), text(data, "pwd"));
            case 1006:
                return reply(1, "", one("list", seed.banners));
            case 3:
                return reply(1, "", one("qq", seed.qq));
            case 2001:
                return jobs(user, data);
            case 2007:
                return copy(text(data, "id"));
        }
        if (user == null) {
            return reply(100, "请先登录", null);
        }
        switch (code) {
            case 1004:
                return feedback(user, text(data, "content"));
            case 1005:
                return modifyPwd(user, text(data, "oldpwd"), text(data, "newpwd"));
            case 2002:
                return sign(user, text(data, "id"));
            case 2003:
                return signHistory(user, data);
            case 2004:
                return collect(user, text(data, "id"));
            case 2005:
                return collectHistory(user, data);
            case 2006:
                return cancelCollect(user, text(data, "id"));
            default:
                return fail("未知的请求:" + code);
        }
    }

    private Map<String, Object> sendSms(String phone) {
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        if (users.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        String smsCode = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, smsCode);
        System.out.println("[stub] SMS code for " + phone + ": " + smsCode);
        return reply(1, "验证码已发送", null);
    }

    private Map<String, Object> register(String phone, String pwd, String smsCode) {
        if (phone.isEmpty() || pwd.isEmpty() || smsCode.isEmpty()) {
            return fail("请填写手机号、密码和验证码");
        }
        if (users.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        if (!smsCode.equals(smsCodes.get(phone))) {
            return fail("验证码错误");
        }
        smsCodes.remove(phone);
        User user = new User();
        user.phone = phone;
        user.pwd = pwd;
        users.put(phone, user);
        return reply(1, "注册成功", null);
    }

    private Map<String, Object> login(String phone, String pwd) {
        User user = users.get(phone);
        if (user == null || !user.pwd.equals(pwd)) {
            return fail("手机号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return reply(1, "登录成功", one("token", token));
    }

    private Map<String, Object> feedback(User user, String content) {
        if (content.isEmpty()) {
            return fail("请输入反馈内容");
        }
        feedback.add(user.phone + ": " + content);
        return reply(1, "感谢您的反馈", null);
    }

    private Map<String, Object> modifyPwd(User user, String oldPwd, String newPwd) {
        if (!user.pwd.equals(oldPwd)) {
            return fail("旧密码错误");
        }
        if (newPwd.isEmpty()) {
            return fail("请输入新密码");
        }
        user.pwd = newPwd;
        return reply(1, "密码修改成功", null);
    }

    private Map<String, Object> jobs(User user, Map<String, String> data) {
        if (data.containsKey("id")) {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> job = job(text(data, "id"));
            if (job != null) {
                Map<String, Object> shown = new LinkedHashMap<>(job);
                shown.put("collectstate", user != null && user.collects.contains(id(job)) ? 1 : 0);
                shown.put("signstate", user != null && user.signs.containsKey(String.valueOf(id(job))) ? 1 : 0);
                list.add(shown);
            }
            return reply(1, "", one("list", list));
        }
        List<Map<String, Object>> inSid = new ArrayList<>();
        for (Map<String, Object> job : seed.jobs) {
            if (String.valueOf(((Number) job.get("sid")).intValue()).equals(text(data, "sid"))) {
                inSid.add(job);
            }
        }
        return reply(1, "", page(inSid, data));
    }

    private Map<String, Object> copy(String id) {
        Map<String, Object> job = job(id);
        if (job == null) {
            return fail("兼职数据不存在");
        }
        copies.merge(id(job), 1, Integer::sum);
        return reply(1, "", one("copies", copies.get(id(job))));
    }

    private Map<String, Object> sign(User user, String id) {
        Map<String, Object> job = job(id);
        if (job == null) {
            return fail("兼职数据不存在");
        }
        if (user.signs.containsKey(id)) {
            return fail("您已报名该兼职");
        }
        user.signs.put(id, 1);
        return reply(1, "报名成功", null);
    }

    private Map<String, Object> signHistory(User user, Map<String, String> data) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> sign : user.signs.entrySet()) {
            if (String.valueOf(sign.getValue()).equals(text(data, "state"))) {
                list.add(job(sign.getKey()));
            }
        }
        return reply(1, "", page(list, data));
    }

    private Map<String, Object> collect(User user, String id) {
        Map<String, Object> job = job(id);
        if (job == null) {
            return fail("兼职数据不存在");
        }
        if (user.collects.contains(id(job))) {
            return fail("您已收藏该兼职");
        }
        user.collects.add(id(job));
        return reply(1, "收藏成功", null);
    }

    private Map<String, Object> collectHistory(User user, Map<String, String> data) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : user.collects) {
            list.add(job(String.valueOf(id)));
        }
        return reply(1, "", page(list, data));
    }

    private Map<String, Object> cancelCollect(User user, String id) {
        Map<String, Object> job = job(id);
        if (job == null || !user.collects.remove(Integer.valueOf(id(job)))) {
            return fail("未收藏该兼职");
        }
        return reply(1, "已取消收藏", null);
    }

    /** One page of the list; without page and pagesize the whole list is one page. */
    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> data) {
        int pageSize = data.containsKey("pagesize") ? Math.max(1, Integer.parseInt(data.get("pagesize"))) : Math.max(1, all.size());
        int page = data.containsKey("page") ? Math.max(1, Integer.parseInt(data.get("page"))) : 1;
        int pageCount = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        int from = Math.min(all.size(), (page - 1) * pageSize);
        Map<String, Object> result = one("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        result.put("page", page);
        result.put("pagecount", pageCount);
        return result;
    }

    private Map<String, Object> job(String id) {
        for (Map<String, Object> job : seed.jobs) {
            if (String.valueOf(id(job)).equals(id)) {
                return job;
            }
        }
        return null;
    }

    private static int id(Map<String, Object> job) {
        return ((Number) job.get("id")).intValue();
    }

    private static String text(Map<String, String> data, String key) {
        String value = data.get(key);
        return value == null ? "" : value.trim();
    }

    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
