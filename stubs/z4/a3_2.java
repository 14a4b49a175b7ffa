// Stand-in for the ads SDK's native ad loader: load() answers on the main looper with a placeholder
// native ad (non-empty unit id) or a load error.
package z4;

import android.os.RemoteException;

public class a3_2 {
    private final b3 state;
    private boolean loading;

    public a3_2(b3 state) {
        this.state = state;
    }

    public boolean g() throws RemoteException {
        return loading;
    }

    public void load() {
        loading = true;
        s4.PlaceholderAds.post(() -> {
            loading = false;
            if (s4.PlaceholderAds.loads(state.unitId) && state.loadedListener != null) {
                state.loadedListener.listener.a(new a6.vx(state.unitId, state.adListener));
            } else if (state.adListener != null) {
                state.adListener.listener.b(new s4.k_2("No fill."));
            }
        });
    }
}
