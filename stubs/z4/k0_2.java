// Stand-in for the ads SDK's app-open ad manager: h3(request) loads and answers the callback set by i1.
package z4;

import android.os.RemoteException;

public class k0_2 {
    private a6.fg callback;

    public void Q0(h4_2 orientation) throws RemoteException {
    }

    public void i1(a6.fg callback) throws RemoteException {
        this.callback = callback;
    }

    public void h3(a4_2 request) throws RemoteException {
        if (callback != null) {
            callback.load();
        }
    }
}
