// Stand-in for the app's backend (this product's server cannot be had here): HTTP server, message envelope, bank and news pages.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PICTURE = picture();

    private final Backend backend;
    private final HttpServer server;
    private final ExecutorService pool;
    private volatile boolean lastResetCache;

    /** Loads the seed data (system property backend.data, default stubs/backend/data.json from the working directory) and listens on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        Path data = Path.of(System.getProperty("backend.data", "stubs/backend/data.json"));
        return new BackendServer(port, new Backend(JsonParser.parseString(Files.readString(data)).getAsJsonObject()));
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.getInteger("backend.port", 8089));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/api/get-request/");
    }

    private BackendServer(int port, Backend backend) throws IOException {
        this.backend = backend;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/api/get-request", this::api);
        server.createContext("/bank/", this::bank);
        server.createContext("/img/", ex -> send(ex, 200, "image/png", PICTURE));
        server.createContext("/pages/news/", this::newsPage);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The payment stand-in declines (fail URL) until a test sets it to pay. */
    public void setPaying(boolean paying) {
        synchronized (backend) {
            backend.paying = paying;
        }
    }

    /** The last SMS code sent to this number (the same code is printed as "SMS to <number>: <code>"). */
    public String lastSmsCode(String number) {
        synchronized (backend) {
            return backend.lastSmsCode(number);
        }
    }

    /** The user settings (UPDATE_USER_SETTINGS 186: languageCode, receiveUpdates, pushToken) last sent for this number, or null. */
    public JsonObject userSettings(String number) {
        synchronized (backend) {
            return backend.userSettings(number);
        }
    }

    /** The resetCache flag of the last batch received. */
    public boolean lastBatchResetCache() {
        return lastResetCache;
    }

    private void api(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        JsonElement out;
        try {
            JsonObject in = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (backend) {
                backend.base = base;
                if (in.has("bucket")) {
                    lastResetCache = in.has("resetCache") && in.get("resetCache").getAsBoolean();
                    JsonArray replies = new JsonArray();
                    for (JsonElement message : in.getAsJsonArray("bucket")) {
                        JsonObject reply = reply(message.getAsJsonObject(), true);
                        if (reply != null) replies.add(reply);
                    }
                    out = replies;
                } else out = reply(in, false);
            }
        } catch (JsonParseException | IllegalStateException | NullPointerException e) {
            send(ex, 400, "text/plain", ("Bad request: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = GSON.toJson(out).replace("\"/img/", "\"" + base + "/img/").replace("\"/pages/", "\"" + base + "/pages/");
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** One reply: code+1 (SET_USER_PASSWORD 16 answers 88), errorCode always, errorDescription in ka/en/ru on an error. */
    private JsonObject reply(JsonObject message, boolean inBatch) {
        int method = message.get("method").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("method", method == 16 ? 88 : method + 1);
        out.add("messageId", message.get("messageId"));
        out.addProperty("type", 0);
        JsonObject params = message.has("params") && message.get("params").isJsonObject() ? message.getAsJsonObject("params") : new JsonObject();
        try {
            JsonElement result = backend.handle(method, params);
            if (result == null && inBatch) return null;
            out.addProperty("errorCode", 0);
            if (result != null) out.add("params", result);
        } catch (Backend.Fail f) {
            out.addProperty("errorCode", f.code);
            out.add("errorDescription", Nodes.wireText(f.text));
        }
        return out;
    }

    /** /bank/<id> redirects to the fail URL, or carries the payment out and redirects to the success URL when paying. */
    private void bank(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        String page;
        if (parts.length == 3) {
            String next;
            synchronized (backend) {
                next = backend.pay(parts[2]);
            }
            if (next == null) {
                send(ex, 404, "text/plain", "No such payment".getBytes(StandardCharsets.UTF_8));
                return;
            }
            page = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + next + "\"><script>location.replace('" + next
                    + "');</script></head><body>Bank</body></html>";
        } else {
            page = "<html><body>" + ("success".equals(parts[parts.length - 1]) ? "Payment completed" : "Payment declined") + "</body></html>";
        }
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** /pages/news/<id>/<ka|en|ru>: the article page that a news item's URL points at. */
    private void newsPage(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        String page = null;
        if (parts.length == 5 && parts[3].matches("\\d+")) {
            synchronized (backend) {
                page = backend.newsPage(Integer.parseInt(parts[3]), parts[4]);
            }
        }
        if (page == null) send(ex, 404, "text/plain", "No such page".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The one picture served for every /img/ path: a plain solid square. */
    private static byte[] picture() {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x1E88E5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
