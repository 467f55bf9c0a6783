// Stand-in for cn.finalteam.okhttpfinal.FileDownloadCallback (OkHttpFinal library): the progress of
// HttpRequest.download. Every method is a no-op to override and is called on the main thread.
package cn.finalteam.okhttpfinal;

public class FileDownloadCallback {
    public FileDownloadCallback() {
    }

    public void onStart() {
    }

    /** progress is 0..100; networkSpeed is the average so far in bytes per second. */
    public void onProgress(int progress, long networkSpeed) {
    }

    public void onFailure() {
    }

    public void onDone() {
    }
}
