// Stand-in for cn.finalteam.okhttpfinal.HttpRequest (OkHttpFinal library), built on okhttp3:
// multipart POSTs and file downloads on one shared OkHttpClient, with callbacks on the main thread.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike OkHttpFinal's HttpRequest, which takes its client, timeouts, common headers and common
 * params from the configuration given to OkHttpFinal at startup, this stub always uses its own
 * fixed client and adds nothing to the request.
 */
public final class HttpRequest {
    /** onFailure code when no answer came (no network, refused, timed out). */
    static final int ERROR_NETWORK = 1001;
    /** onFailure code when the answer's body could not be read into the callback's type. */
    static final int ERROR_PARSE = 1002;

    // The default ProxySelector honours the JVM's http(s).proxyHost/proxyPort properties.
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private HttpRequest() {
    }

    /** POSTs params as multipart/form-data; the callback (may be null) gets the parsed answer. */
    public static void post(String url, RequestParams params, final BaseHttpRequestCallback callback) {
        // OkHttpFinal calls the callback's onStart before the request and onFinish after it; this
        // stub calls neither and only ever reaches onSuccess or onFailure.
        Request request = new Request.Builder()
                .url(url)
                .post((params != null ? params : new RequestParams()).toBody())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, ERROR_NETWORK, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Headers headers = response.headers();
                final int code = response.code();
                final String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    fail(callback, ERROR_NETWORK, String.valueOf(e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    fail(callback, code, response.message());
                    return;
                }
                if (callback != null) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.deliver(headers, body);
                        }
                    });
                }
            }
        });
    }

    /** GETs url into target (parent folders made), reporting start, progress, and done or failure. */
    public static void download(String url, final File target, final FileDownloadCallback callback) {
        final FileDownloadCallback cb = callback != null ? callback : new FileDownloadCallback();
        onMain(new Runnable() {
            @Override
            public void run() {
                cb.onStart();
            }
        });
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            downloadFailed(cb);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadFailed(cb);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final long speed;
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        downloadFailed(cb);
                        return;
                    }
                    speed = save(body, target, cb);
                } catch (IOException e) {
                    target.delete();
                    downloadFailed(cb);
                    return;
                } finally {
                    response.close();
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        cb.onProgress(100, speed);
                        cb.onDone();
                    }
                });
            }
        });
    }

    /** Writes body to target, posting progress; returns the average speed in bytes per second. */
    private static long save(ResponseBody body, File target, final FileDownloadCallback cb) throws IOException {
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total = body.contentLength();
        long start = SystemClock.elapsedRealtime();
        long done = 0;
        int shown = -1;
        byte[] buf = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(target);
        try {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != shown && percent < 100) {
                    shown = percent;
                    final long speed = done * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            cb.onProgress(percent, speed);
                        }
                    });
                }
            }
        } finally {
            out.close();
        }
        return done * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void downloadFailed(final FileDownloadCallback cb) {
        onMain(new Runnable() {
            @Override
            public void run() {
                cb.onFailure();
            }
        });
    }

    private static void fail(final BaseHttpRequestCallback callback, final int code, final String msg) {
        if (callback == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, msg);
            }
        });
    }
}
