// Stand-in for cn.finalteam.okhttpfinal.RequestParams (OkHttpFinal library): the text and file
// fields of a multipart/form-data POST sent by HttpRequest.post.
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public RequestParams() {
    }

    /** Adds a text field; a null value is left out. */
    public void addFormDataPart(String key, String value) {
        if (key != null && value != null) {
            names.add(key);
            values.add(value);
        }
    }

    /** Adds a file field, sent as application/octet-stream under the file's own name. */
    public void addFormDataPart(String key, File file) {
        if (key != null && file != null) {
            names.add(key);
            values.add(file);
        }
    }

    RequestBody toBody() {
        if (names.isEmpty()) {
            return new FormBody.Builder().build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < names.size(); i++) {
            Object value = values.get(i);
            if (value instanceof File) {
                File file = (File) value;
                builder.addFormDataPart(names.get(i), file.getName(), RequestBody.create(OCTET_STREAM, file));
            } else {
                builder.addFormDataPart(names.get(i), (String) value);
            }
        }
        return builder.build();
    }
}
