package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the shop's HTTP API (the paths of the app's api.APIService), served on 127.0.0.1.
 * State lives in memory, seeded from a JSON data file (system property "shop.server.seed", else
 * stubs/server/shopserver/seed.json relative to the working directory). The answers have the
 * JSON shape of model.HttpResult; files named by the seed (advert images, ...) are served under
 * files/. The SMS gateway is outside: codes are printed to the console and kept per phone.
 *
 * Alone: java -cp target/test-classes:$(cat cp.txt) shopserver.ShopServer 8080
 * In a test: ShopServer server = ShopServer.start(0); ... server.getPort(); server.stop();
 */
public class ShopServer {

    public static final String SEED_PROPERTY = "shop.server.seed";
    public static final String DEFAULT_SEED = "stubs/server/shopserver/seed.json";

    private final HttpServer mHttpServer;
    private final ExecutorService mExecutor;
    private final ShopState mState;
    private final Map<String, Endpoint> mEndpoints = new LinkedHashMap<>();
    /** Requests being served, and when the last one ended (tests wait for a quiet server). */
    private final AtomicInteger mActive = new AtomicInteger();
    private volatile long mLastEnd;

    private ShopServer(int port, File seed) throws IOException {
        mState = new ShopState(seed);
        List<Area> areas = Arrays.asList(new AccountApi(), new MemberApi(), new LedgerApi(), new LotteryApi(), new CommonApi(), new SecurityApi(), new HomeApi(), new CatalogueApi(), new LocalApi(), new OrderApi(),
                new GoodsApi(), new ShopApi(), new TaokeApi(),
                new BuyerOrderApi(), new RefundApi(), new CommentApi(), new LocalPayApi(), new CartApi(), new AddressApi(), new PayApi(), new UploadApi(),
                new SellerOrderApi(), new SellerApi());
        for (Area area : areas) {
            area.register(this);
        }
        mHttpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mHttpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        mExecutor = Executors.newFixedThreadPool(4);
        mHttpServer.setExecutor(mExecutor);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with the default or configured seed. */
    public static ShopServer start(int port) throws IOException {
        return start(port, new File(System.getProperty(SEED_PROPERTY, DEFAULT_SEED)));
    }

    public static ShopServer start(int port, File seed) throws IOException {
        ShopServer server = new ShopServer(port, seed);
        server.mHttpServer.start();
        return server;
    }

    public void stop() {
        mHttpServer.stop(0);
        mExecutor.shutdownNow();
    }

    public int getPort() {
        return mHttpServer.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/, the value for the app's "shop.base.url". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public ShopState getState() {
        return mState;
    }

    /** The last SMS code "sent" to the phone (what the user would read on the phone), or null. */
    public String lastSmsCode(String phone) {
        synchronized (mState) {
            return mState.lastSmsCode(phone);
        }
    }

    /** The uid whose session the auth token is, or null (how a test checks a token the app holds). */
    public String uidOfAuth(String auth) {
        synchronized (mState) {
            JSONObject user = mState.userByAuth(auth);
            return user == null ? null : user.getString("uid");
        }
    }

    /** Back to the seed: every user record, session and code made since is dropped. */
    public void reset() throws IOException {
        synchronized (mState) {
            mState.reset();
        }
    }

    /** Registers an endpoint: verb "GET" or "POST", path relative to the base URL. */
    public void on(String verb, String path, Endpoint endpoint) {
        mEndpoints.put(verb + " " + path, endpoint);
    }

    /** True while no request is being served and none has ended within the last quietMs. */
    public boolean isQuiet(long quietMs) {
        return mActive.get() == 0 && System.currentTimeMillis() - mLastEnd > quietMs;
    }

    private void serve(HttpExchange exchange) throws IOException {
        mActive.incrementAndGet();
        try {
            Request request = new Request(exchange);
            if (request.path().startsWith("files/")) {
                serveFile(exchange, request.path().substring("files/".length()));
                return;
            }
            Endpoint endpoint = mEndpoints.get(request.method() + " " + request.path());
            if (endpoint == null) {
                System.out.println("[shop-server] no endpoint: " + request.method() + " " + request.path());
                send(exchange, 404, Reply.fail(Reply.NOT_FOUND, "no such endpoint: " + request.path()));
                return;
            }
            Reply reply;
            synchronized (mState) {
                reply = endpoint.handle(request, mState);
            }
            send(exchange, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, Reply.fail("5000", String.valueOf(e)));
        } finally {
            exchange.close();
            mLastEnd = System.currentTimeMillis();
            mActive.decrementAndGet();
        }
    }

    private void send(HttpExchange exchange, int status, Reply reply) throws IOException {
        byte[] bytes = JSON.toJSONString(reply.json(), SerializerFeature.WriteMapNullValue)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        File dir = mState.filesDir();
        File file = new File(dir, name);
        byte[] bytes;
        synchronized (mState) {
            bytes = mState.file(name);
        }
        if (bytes == null) {
            if (name.contains("..") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            bytes = Files.readAllBytes(file.toPath());
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final ShopServer server = start(port);
        System.out.println("[shop-server] serving " + server.getBaseUrl()
                + " (seed " + new File(System.getProperty(SEED_PROPERTY, DEFAULT_SEED)).getAbsolutePath() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                server.stop();
            }
        });
    }
}
