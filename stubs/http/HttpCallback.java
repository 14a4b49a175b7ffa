// Stand-in for the OkHttp helper library's call callback: reads the response body as text and hands the
// text, or the failure, to a StringCallback on the Android main thread.
package http;

import callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpCallback implements Callback {

    private final HttpManager manager;
    private final StringCallback callback;
    private final int id;

    public HttpCallback(HttpManager manager, StringCallback callback, int id) {
        this.manager = manager;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            if (call.isCanceled()) {
                throw new IOException("Canceled!");
            }
            if (!response.isSuccessful()) {
                throw new IOException("request failed, response code is: " + response.code());
            }
            final String text = body.string();
            manager.runOnMainThread(() -> callback.onResponse(text, id));
        } catch (Exception e) {
            fail(call, e);
        }
    }

    private void fail(Call call, Exception e) {
        manager.runOnMainThread(() -> callback.onError(call, e, id));
    }
}
