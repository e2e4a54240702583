// Stand-in for gen A's backend: the server itself (config file, HTTP calls, WebSocket) on a free
// loopback port.
package stub.server.a;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * GET .../oss.txt: the host config the splash fetches, AES-sealed with the config key
 * ({@link Crypto#encryptConfig}): {"domain":["http://127.0.0.1:PORT/"],"ws":["ws://127.0.0.1:PORT/ws"],
 * "aesdatakey":KEY}. POST /api/...: NetWrokInterface's calls in the {@link Envelope}. /ws: the
 * WebSocket ({@link WsHub}).
 * A test: {@code GenAServer s = new GenAServer().start();} points the app's config URL at
 * {@link #configUrl()}, drives the screens, reads {@code s.lastSmsCode(mobile)} or
 * {@code s.store()}, pushes frames with {@code s.sendToUser(uid, json)}, and calls {@link #stop()}.
 */
public final class GenAServer {

    /** One endpoint: a decoded call in, a ResJson out. */
    public interface Route {
        Envelope.Reply handle(Envelope.Call call);
    }

    private final MockWebServer server = new MockWebServer();
    private final Store store = new Store();
    private final Ledger ledger = new Ledger(store);
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final String dataKey;
    private final WsHub ws;
    private final ChatApi chat = new ChatApi(store);
    private final ProfileApi profile = new ProfileApi(store);

    /** The data key is AESRandomKey's built-in one, so the app talks to it without re-keying. */
    public GenAServer() {
        this(Crypto.APP_DATA_KEY);
    }

    /**
     * Another 16-character data key: calls sealed with any other key get {"code":0}, and the app
     * re-fetches oss.txt and takes this key from "aesdatakey".
     */
    public GenAServer(String dataKey) {
        this.dataKey = dataKey;
        this.ws = new WsHub(store, dataKey);
        new StartApi(store).register(this);
        CenterApi center = new CenterApi(store);
        center.register(this);
        new WalletApi(store, ledger).register(this);
        chat.register(this);
        new MarketApi(store, center, ledger).register(this);
        new ContactApi(store, center).register(this);
        new GroupApi(store).register(this);
        new GroupJoinApi(store).register(this);
        profile.register(this);
        new GroupChatApi(store).register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route registered for a path so far (an area adding fields to another's answer), or null. */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    public GenAServer start() throws IOException {
        return start(0);
    }

    public GenAServer start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public void stop() throws IOException {
        ws.closeAll();
        server.shutdown();
    }

    /** The domain the config names: http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public String configUrl() {
        return url() + "oss.txt";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/ws";
    }

    public String dataKey() {
        return dataKey;
    }

    public Store store() {
        return store;
    }

    public Ledger ledger() {
        return ledger;
    }

    public WsHub ws() {
        return ws;
    }

    public ChatApi chat() {
        return chat;
    }

    public ProfileApi profile() {
        return profile;
    }

    /** Keeps bytes the app uploaded inside a call and serves them on GET; returns their URL. */
    public String keep(String name, byte[] bytes) {
        String served = "/files/" + (uploads.size() + 1) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(served, bytes);
        return url() + served.substring(1);
    }

    /** The last SMS code "sent" to a number (what the user would read on the phone). */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /** Pushes a frame (plain JSON, e.g. a notice, chat or friend frame) to a connected user. */
    public boolean sendToUser(int uid, String json) {
        return ws.sendToUser(uid, json);
    }

    /** The plain config JSON (before sealing). */
    public String configJson() {
        JSONObject o = new JSONObject(true);
        JSONArray domain = new JSONArray();
        domain.add(url());
        JSONArray sockets = new JSONArray();
        sockets.add(wsUrl());
        o.put("domain", domain);
        o.put("ws", sockets);
        o.put("aesdatakey", dataKey);
        return o.toJSONString();
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath() == null ? "/" : request.getPath();
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        if (path.endsWith("oss.txt")) {
            return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
                    .setBody(Crypto.encryptConfig(configJson()));
        }
        if (path.equals("/ws")) {
            return new MockResponse().withWebSocketUpgrade(ws.newListener());
        }
        if (path.startsWith("/files/") && uploads.containsKey(path)) {
            return new MockResponse().setBody(new okio.Buffer().write(uploads.get(path)));
        }
        byte[] upload = profile.file(path);
        if (upload != null) {
            return new MockResponse().setHeader("Content-Type", "image/*").setBody(new okio.Buffer().write(upload));
        }
        MockResponse response = new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8");
        Map<String, String> files = new java.util.LinkedHashMap<>();
        String type = request.getHeader("Content-Type");
        Map<String, String> form = type != null && type.startsWith("multipart/")
                ? readMultipart(request, type, files) : Envelope.parseForm(request.getBody().readUtf8());
        Envelope.Call call = Envelope.open(path, form, dataKey);
        if (call == null) {
            return response.setBody(Envelope.expired());
        }
        call.fields.putAll(files);
        Route route = routes.get(path);
        Envelope.Reply reply;
        if (route == null) {
            reply = Envelope.Reply.fail("接口未实现: " + path);
        } else {
            synchronized (store) {
                reply = route.handle(call);
            }
        }
        return response.setBody(Envelope.codeBean(reply, dataKey));
    }

    /**
     * A multipart upload (sign, data and file parts): the text parts as the form; each file is
     * kept and served at GET /files/N-NAME, and its URL goes into files under the part's name.
     */
    private Map<String, String> readMultipart(RecordedRequest request, String type, Map<String, String> files) {
        Map<String, String> form = new java.util.LinkedHashMap<>();
        String boundary = okhttp3.MediaType.get(type).parameter("boundary");
        java.util.regex.Pattern name = java.util.regex.Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
        java.util.regex.Pattern file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"");
        try (okhttp3.MultipartReader reader = new okhttp3.MultipartReader(request.getBody(), boundary)) {
            okhttp3.MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                java.util.regex.Matcher n = name.matcher(disposition == null ? "" : disposition);
                java.util.regex.Matcher f = file.matcher(disposition == null ? "" : disposition);
                if (!n.find()) {
                    continue;
                }
                if (f.find()) {
                    String served = "/files/" + (uploads.size() + 1) + "-" + f.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    uploads.put(served, part.body().readByteArray());
                    files.put(n.group(1), url() + served.substring(1));
                } else {
                    form.put(n.group(1), part.body().readUtf8());
                }
            }
        } catch (IOException e) {
            return form;
        }
        return form;
    }

    /** Standalone: java stub.server.a.GenAServer [port]; prints the config URL. */
    public static void main(String[] args) throws Exception {
        GenAServer s = new GenAServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.configUrl());
        System.out.println("ws: " + s.wsUrl() + "  data key: " + s.dataKey());
        Thread.currentThread().join();
    }
}
