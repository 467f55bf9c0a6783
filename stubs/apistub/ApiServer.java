// Stands in for the shop's HTTP API server (and the picture and download hosts), run on loopback and reached through the JVM's HTTP proxy settings.
package apistub;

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
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small replacement of the shop API. Every call is {@code POST http://<host>/<api>} with form or
 * multipart fields (API, CLIENT_OS, CLIENT_VER, CITY_ID, TOKEN, data=JSON); the answer is
 * {@code {"error":"0","message":"...","data":{...}}}. Apis under {@code biz/} need a TOKEN that
 * login issued (else error "101"), except {@code biz/account/login} itself.
 *
 * <p>GET serves uploaded files at {@code /attachs/<stored name>} (on any host) and files
 * registered with {@link #addDownload}. Uploaded file parts are kept under a relative name like
 * {@code photo/<hex>.jpg}; endpoints store that name, and the app builds the picture URL by
 * prefixing {@code Api.BASE_PIC_URL} (…/attachs/).
 */
public class ApiServer {

    /** Computes the {@code data} object of an answer, or throws {@link ApiRequest.ApiError}. */
    public interface Endpoint {
        JsonObject answer(ApiRequest req);
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    /** The biz/ apis that the app calls before sign-in: they need no TOKEN. */
    private static final List<String> OPEN = java.util.Arrays.asList("biz/account/login", "biz/account/signup",
            "biz/account/forgot", "biz/account/cate", "biz/account/protocol_biz", "biz/app/info");

    private final HttpServer server;
    private final ShopState state = new ShopState();
    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    private final Map<String, ShopState> tokens = new HashMap<String, ShopState>();
    private final Map<String, byte[]> attachs = new HashMap<String, byte[]>();
    private final Map<String, byte[]> downloads = new HashMap<String, byte[]>();
    private final Map<String, Integer> calls = new HashMap<String, Integer>();
    private final SecureRandom random = new SecureRandom();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
            } finally {
                exchange.close();
            }
        });
        // Endpoint groups; add one line per group file.
        AccountEndpoints.register(this);
        ProfileEndpoints.register(this);
        ShopEndpoints.register(this);
        ReviewEndpoints.register(this);
        YuyueEndpoints.register(this);
        PayEndpoints.register(this);
        TakeoutEndpoints.register(this);
        DispatchEndpoints.register(this);
        HomeEndpoints.register(this);
        TabsEndpoints.register(this);
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public ShopState state() { return state; }

    /** How many requests reached the endpoint of this api path. */
    public synchronized int calls(String api) {
        Integer n = calls.get(api);
        return n == null ? 0 : n;
    }

    /** Registers the endpoint for an api path such as {@code biz/shop/shop/my_bank}. */
    public void handle(String api, Endpoint endpoint) { endpoints.put(api, endpoint); }

    /** Checks the password of the demo shop or a signed-up one and issues a new token, or returns null. */
    public String signIn(String mobile, String passwd) {
        synchronized (state) {
            List<ShopState> shops = new ArrayList<ShopState>(state.signups);
            shops.add(0, state);
            for (ShopState shop : shops) {
                if (shop.mobile.equals(mobile) && shop.passwd.equals(passwd)) {
                    String token = hex(16);
                    tokens.put(token, shop);
                    return token;
                }
            }
            return null;
        }
    }

    /** The demo shop or the signed-up one with this mobile, or null. */
    public ShopState shopByMobile(String mobile) {
        synchronized (state) {
            List<ShopState> shops = new ArrayList<ShopState>(state.signups);
            shops.add(0, state);
            for (ShopState shop : shops) if (shop.mobile.equals(mobile)) return shop;
            return null;
        }
    }

    /** The shop a token was issued for, or null. */
    public ShopState shop(String token) {
        synchronized (state) { return tokens.get(token); }
    }

    /** Makes GET {@code url} (e.g. http://files.example/app.apk) answer these bytes. */
    public void addDownload(String url, byte[] bytes) {
        URI u = URI.create(url);
        synchronized (downloads) { downloads.put(u.getHost() + u.getPath(), bytes); }
    }

    /** Forgets a token that signIn issued: its calls need a new sign-in. */
    public void signOut(String token) {
        synchronized (state) { tokens.remove(token); }
    }

    /** The bytes of an uploaded file by its stored name (e.g. photo/ab12.jpg), or null. */
    public byte[] attach(String name) {
        synchronized (attachs) { return attachs.get(name); }
    }

    // ---- request handling ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod())) {
            serveFile(ex, path);
            return;
        }
        String api = path.startsWith("/") ? path.substring(1) : path;
        Endpoint endpoint = endpoints.get(api);
        if (!"POST".equals(ex.getRequestMethod()) || endpoint == null) {
            System.err.println("apistub: no endpoint for " + ex.getRequestMethod() + " " + api);
            send(ex, 404, "text/plain; charset=utf-8", ("no endpoint " + api).getBytes(UTF8));
            return;
        }
        synchronized (this) { calls.put(api, calls(api) + 1); }
        Map<String, String> fields = new LinkedHashMap<String, String>();
        List<ApiRequest.FilePart> files = new ArrayList<ApiRequest.FilePart>();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, fields, files);
        } else {
            parseForm(new String(body, UTF8), fields);
        }

        JsonObject answer = new JsonObject();
        try {
            JsonObject data = parseData(fields.get("data"));
            ShopState shop = null;
            if (api.startsWith("biz/") && !OPEN.contains(api)) {
                synchronized (state) { shop = tokens.get(fields.get("TOKEN")); }
                if (shop == null) throw new ApiRequest.ApiError("101", "请先登录");
            }
            ApiRequest req = new ApiRequest(api, fields, data, files, shop);
            JsonObject out;
            synchronized (state) { out = endpoint.answer(req); }
            answer.addProperty("error", "0");
            answer.addProperty("message", req.message());
            answer.add("data", out == null ? new JsonObject() : out);
            for (Map.Entry<String, JsonElement> field : req.top().entrySet()) answer.add(field.getKey(), field.getValue());
        } catch (ApiRequest.ApiError e) {
            answer.addProperty("error", e.code);
            answer.addProperty("message", e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF8));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String host = ex.getRequestURI().getHost();
        if (host == null) host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        synchronized (downloads) { bytes = downloads.get(host + path); }
        if (bytes == null && path.startsWith("/attachs/")) bytes = attach(path.substring("/attachs/".length()));
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found " + path).getBytes(UTF8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static JsonObject parseData(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new ApiRequest.ApiError("1", "参数错误");
    }

    private static void parseForm(String body, Map<String, String> fields) throws UnsupportedEncodingException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Splits a multipart body; text parts go to fields, file parts are stored and listed. */
    private void parseMultipart(byte[] body, String contentType, Map<String, String> fields,
                                List<ApiRequest.FilePart> files) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        // Latin-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
        String text = new String(body, LATIN1);
        String delim = "--" + boundary;
        int at = text.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            int headEnd = text.indexOf("\r\n\r\n", start);
            if (headEnd < 0 || headEnd > next) break;
            String head = text.substring(start, headEnd);
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            byte[] content = new byte[next - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            if (name != null && filename == null) {
                fields.put(name, new String(content, UTF8));
            } else if (name != null) {
                files.add(new ApiRequest.FilePart(name, filename, content, store(filename, content)));
            }
            at = next + 2;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(LATIN1), UTF8) : null;
    }

    /** Keeps uploaded bytes under a new relative name, photo/&lt;hex&gt;.&lt;ext&gt;. */
    private String store(String filename, byte[] bytes) {
        int dot = filename.lastIndexOf('.');
        String ext = dot >= 0 && dot < filename.length() - 1 ? filename.substring(dot + 1).toLowerCase() : "jpg";
        String name = "photo/" + hex(8) + "." + ext.replaceAll("[^a-z0-9]", "");
        synchronized (attachs) { attachs.put(name, bytes); }
        return name;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Starts standalone: {@code java apistub.ApiServer [port]} (default 8089). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ApiServer s = start(port);
        System.out.println("API stand-in listening on 127.0.0.1:" + s.port());
        System.out.println("Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
        System.out.println("Demo shop: mobile " + s.state.mobile + ", password " + s.state.passwd);
    }
}
