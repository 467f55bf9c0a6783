// Stand-in for cn.finalteam.okhttpfinal.BaseHttpRequestCallback (OkHttpFinal library): the answer
// to HttpRequest.post, delivered on the main thread. The JSON body is read with Gson into the type
// given as this class's type argument (String gets the body as it is).
package cn.finalteam.okhttpfinal;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Headers;

public class BaseHttpRequestCallback<T> {
    private static final Gson GSON = new Gson();

    public BaseHttpRequestCallback() {
    }

    /** Called with the answer's headers and parsed body; by default hands the body to onSuccess(T). */
    protected void onSuccess(Headers headers, T t) {
        onSuccess(t);
    }

    protected void onSuccess(T t) {
    }

    /** errorCode is the HTTP status, or HttpRequest's network/parse codes when there was none. */
    public void onFailure(int errorCode, String msg) {
    }

    /** Parses body into T and calls onSuccess, or onFailure if it can't; runs on the main thread. */
    @SuppressWarnings("unchecked")
    void deliver(Headers headers, String body) {
        Type type = resultType();
        T result;
        try {
            result = type == String.class ? (T) body : (T) GSON.fromJson(body, type);
        } catch (RuntimeException e) {
            onFailure(HttpRequest.ERROR_PARSE, "bad response: " + e.getMessage());
            return;
        }
        if (result == null) {
            onFailure(HttpRequest.ERROR_PARSE, "empty response");
            return;
        }
        onSuccess(headers, result);
    }

    /** The T of the nearest subclass that names it; String when none does. */
    private Type resultType() {
        Class<?> c = getClass();
        while (c != null && c != BaseHttpRequestCallback.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType
                    && ((ParameterizedType) sup).getRawType() == BaseHttpRequestCallback.class) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
                break;
            }
            c = c.getSuperclass();
        }
        return String.class;
    }
}
