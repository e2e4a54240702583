// Stand-in for gen B's backend and IM server: starts the HTTP api (MockWebServer) and the IM TCP
// server on free loopback ports over one in-memory Store. The app reaches them through
// ConfigManager's "address" (httpUrl()) and "imAddress" (imAddress()) settings.
package stub.server.b;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockWebServer;

public class GenBServer {
    private final Store store = new Store();
    private final Market market = new Market();
    private final ApiDispatcher api = new ApiDispatcher(store);
    private final ImServer im = new ImServer(store);
    private final MockWebServer http = new MockWebServer();
    /** Blacklists and QR codes (friends themselves are in the store). */
    public final FriendRoutes friends = new FriendRoutes(this);
    /** Privacy switches, collections, help centre and complaints of the personal center. */
    public final CenterRoutes center = new CenterRoutes(this);
    /** Ban appeals and their review. */
    public final BanAppealRoutes appeals = new BanAppealRoutes(this);
    /** Prints each SMS code (standalone use, where no test reads lastSmsCode). */
    public volatile boolean printSms;
    private final WalletLedgerRoutes wallet;

    public GenBServer() {
        new AccountRoutes(this).register(api);
        new CommonRoutes(this).register(api);
        new HomeRoutes(this).register(api);
        new WalletRoutes(this).register(api);
        wallet = new WalletLedgerRoutes(this);
        wallet.register(api);
        new ContactRoutes(this).register(api);
        new OfflineRoutes(this).register(api);
        MarketRoutes goods = new MarketRoutes(this, market);
        goods.register(api);
        new OrderRoutes(this, market, wallet.ledger(), goods).register(api);
        new ChatRoutes(this).register(api);
        new GroupRoutes(this).register(api);
        friends.register(api);
        center.register(api);
        appeals.register(api);
        new SystemNotices(this).register(api);
        new InviteRoutes(this).register(api);
        new GroupQrRoutes(this).register(api);
        http.setDispatcher(api);
    }

    public void start() throws IOException {
        start(0, 0);
    }

    public void start(int httpPort, int imPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http.start(loopback, httpPort);
        im.start(loopback, imPort);
    }

    public void stop() throws IOException {
        im.stop();
        http.shutdown();
    }

    /** Gen B's wallet ledger (balances, records, red packets, transfers). */
    public WalletLedger ledger() {
        return wallet.ledger();
    }

    public Store store() {
        return store;
    }

    public Market market() {
        return market;
    }

    public ImServer im() {
        return im;
    }

    public ApiDispatcher api() {
        return api;
    }

    /** The "address" setting: http://127.0.0.1:port/ */
    public String httpUrl() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    /** AppConfig.h5Domain: the app appends "/#/app/...". */
    public String h5Domain() {
        return httpUrl() + "h5";
    }

    public String imHost() {
        return "127.0.0.1";
    }

    public int imPort() {
        return im.port();
    }

    /** The "imAddress" setting: host:port */
    public String imAddress() {
        return imHost() + ":" + imPort();
    }

    /** The last SMS code sent to a number (sign-in, binding, password reset). */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    void smsSent(String mobile, String code) {
        if (printSms) {
            System.out.println("SMS to " + mobile + ": " + code);
        }
    }

    /** Signs an account in without the app (e.g. the second account of a chat test); returns its token. */
    public String signIn(Account account) {
        return store.issueToken(account);
    }

    /** Sends a frame (IMMessageEntity JSON) as if userId's client sent it; returns the response command. */
    public String sendAs(long userId, String frameJson) {
        JsonObject frame = JsonParser.parseString(frameJson).getAsJsonObject();
        return im.relay(userId, frame).toString();
    }

    /** Every frame the IM server wrote to userId's live connection. */
    public List<String> received(long userId) {
        return im.received(userId);
    }

    /** The first frame of header type ht written to userId, waiting up to timeoutMs; null if none. */
    public String awaitFrame(long userId, int ht, long timeoutMs) {
        return im.awaitFrame(userId, f -> Frames.num(f, "ht") == ht, timeoutMs);
    }

    /** Turns maintenance on (every api call answers status 503 with the message) or off (null). */
    public void setMaintenance(String message) {
        api.maintenanceMessage = message;
    }

    /** Standalone: java stub.server.b.GenBServer [httpPort imPort] */
    public static void main(String[] args) throws Exception {
        GenBServer server = new GenBServer();
        server.printSms = true;
        if (args.length >= 2) {
            server.start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        } else {
            server.start();
        }
        System.out.println("address   " + server.httpUrl());
        System.out.println("imAddress " + server.imAddress());
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.stop();
            } catch (IOException ignored) {
                // exiting anyway
            }
            done.countDown();
        }));
        done.await();
    }
}
