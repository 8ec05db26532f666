/*
 * Stand-in for the app's backend (the real one can't be had here): one small in-memory HTTP
 * server on 127.0.0.1 that does the server's work and answers in the JSON shapes the app's beans
 * read. The app reaches it through RetrofitClient.setBaseUrl(server.url()).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Every call is POST <url()><path> with a JSON body (or multipart for the uploads), answered
 * {"code":1,"message":"..","data":{..}}; uploaded files are served by GET <url()>files/<name>,
 * and the web pages the app opens (PageApi) by GET at their urls.
 * All state lives in this instance (its Store): a new server starts empty.
 *
 * <pre>
 * BackendServer server = BackendServer.start();
 * RetrofitClient.setBaseUrl(server.url());
 * ...
 * server.stop();
 * </pre>
 */
public final class BackendServer {

    private final Store store = new Store();
    private final Router router = new Router();
    private final PocketApi pocket = new PocketApi(store);
    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;

    private BackendServer(int port) throws IOException {
        new AccountApi(store).register(router);
        new UserApi(store).register(router);
        new ReportApi(store).register(router);
        new CommonApi(store).register(router);
        new PageApi(store).register(router);
        new DynamicApi(store).register(router);
        new TopicApi(store).register(router);
        new SignInApi(store).register(router);
        new FollowApi(store).register(router);
        new MessageApi(store).register(router);
        new MatchingApi(store).register(router);
        new VipApi(store).register(router);
        new GameApi(store).register(router);
        new GoodsApi(store).register(router);
        pocket.register(router);
        new PersonApi(store).register(router);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                // The server never keeps a finished test or launcher alive.
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    /** Starts a server on this port of 127.0.0.1 (0: a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the base url for RetrofitClient.setBaseUrl. */
    public String url() {
        return url;
    }

    /** What the server keeps, for a test or launcher to look at or set up (VIP, bans, releases). */
    public Store store() {
        return store;
    }

    /** The pocket SDK's server (its urls under PocketApi.PREFIX): its ad reports, orders, games. */
    public PocketApi pocket() {
        return pocket;
    }

    /** The last verify code sent to this phone (what its owner reads in the SMS), or null. */
    public String lastCodeSentTo(String phone) {
        return store.lastCodeSentTo(phone);
    }

    /**
     * One call from another client than the app (a second user in a test), as that client sends
     * it: with user_id among the params, signed like the app's.
     */
    public Reply call(String url, JsonObject params) {
        JsonObject p = params.deepCopy();
        p.addProperty("token", Signature.sign(params));
        synchronized (store) {
            return router.dispatch(new Request(url, p, null, this.url));
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith(CommonApi.FILES_PATH)) {
                Store.Upload upload = store.upload(path.substring(CommonApi.FILES_PATH.length()));
                if (upload == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, upload.contentType, upload.data);
                }
                return;
            }
            if (method.equals("GET") && router.page(path) != null) {
                send(ex, 200, "text/html;charset=UTF-8", router.page(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!method.equals("POST")) {
                sendReply(ex, Reply.httpError(405, "POST only"));
                return;
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Request request;
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                request = new Request(path, PocketApi.form(body), null, url);
            } else if (Multipart.isMultipart(contentType)) {
                Map<String, Multipart.Part> parts = Multipart.parse(contentType, body);
                request = new Request(path, new JsonObject(), parts, url);
            } else {
                JsonObject params = parseObject(body);
                if (params == null) {
                    sendReply(ex, Reply.httpError(400, "the body is not a JSON object"));
                    return;
                }
                request = new Request(path, params, null, url);
            }
            Reply reply;
            synchronized (store) {
                reply = router.dispatch(request);
            }
            sendReply(ex, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendReply(ex, Reply.httpError(500, "server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** The body as a JSON object ({} when empty), or null when it is not one. */
    private static JsonObject parseObject(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static void sendReply(HttpExchange ex, Reply reply) throws IOException {
        send(ex, reply.status, "application/json;charset=UTF-8",
                reply.toJson().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
