// Stand-in for the OkHttp helper library's manager: one shared OkHttpClient, results handed to the Android main thread.
package http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public final class HttpManager {

    private static volatile HttpManager instance;

    public final OkHttpClient client = new OkHttpClient();

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
