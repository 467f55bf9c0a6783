// Stands in for the shop server's view of one API call: the posted fields, the "data" JSON, uploaded files and the signed-in shop.
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** One parsed API call, handed to an {@link ApiServer.Endpoint}. */
public class ApiRequest {

    /** A file part of a multipart upload. It is already kept by the server under {@link #stored}. */
    public static class FilePart {
        /** Form field name of the part. */
        public final String field;
        /** File name the client gave, may be empty. */
        public final String filename;
        public final byte[] bytes;
        /** Relative name it is served under, e.g. {@code photo/1a2b3c.jpg}: GET /attachs/&lt;stored&gt;. */
        public final String stored;

        FilePart(String field, String filename, byte[] bytes, String stored) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
            this.stored = stored;
        }
    }

    private final String api;
    private final Map<String, String> fields;
    private final JsonObject data;
    private final List<FilePart> files;
    private final ShopState shop;
    private String message = "操作成功";
    private final JsonObject top = new JsonObject();

    ApiRequest(String api, Map<String, String> fields, JsonObject data, List<FilePart> files, ShopState shop) {
        this.api = api;
        this.fields = fields;
        this.data = data;
        this.files = files;
        this.shop = shop;
    }

    /** The api path without leading slash, e.g. {@code biz/shop/shop/my_bank}. */
    public String api() { return api; }

    /** A plain posted field (API, CLIENT_OS, CLIENT_VER, CITY_ID, TOKEN, data), or "" if absent. */
    public String field(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    /** The call's own parameters: the parsed {@code data} field ({} when absent). */
    public JsonObject data() { return data; }

    /** A parameter from {@code data} as text, "" when absent or null. */
    public String str(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Like {@link #str} but fails the call with error "1" and the given message when empty. */
    public String need(String key, String messageIfEmpty) {
        String v = str(key).trim();
        if (v.isEmpty()) throw new ApiError("1", messageIfEmpty);
        return v;
    }

    /** All uploaded file parts, in order. */
    public List<FilePart> files() { return files; }

    /** The uploaded part of the given field name, or null. */
    public FilePart file(String field) {
        for (FilePart f : files) if (f.field.equals(field)) return f;
        return null;
    }

    /** The signed-in shop; null only for endpoints that need no token (login, magic/...). */
    public ShopState shop() { return shop; }

    /** Sets the success message of the answer (default 操作成功). */
    public void setMessage(String message) { this.message = message; }

    String message() { return message; }

    /** Puts a field beside error, message and data in the answer, where some calls answer it. */
    public void setTop(String key, JsonElement value) { top.add(key, value); }

    JsonObject top() { return top; }

    /** Thrown by an endpoint to answer {"error":code,"message":message}. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
