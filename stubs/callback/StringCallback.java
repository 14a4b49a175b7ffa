// Stand-in for the OkHttp helper library's StringCallback: gets a response body as text, or the error.
package callback;

import okhttp3.Call;
import okhttp3.Request;

public abstract class StringCallback {

    /** Runs before the request is queued; nothing to prepare by default. */
    public void onBefore(Request request, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
