// Stand-in for the ads SDK's native AdLoader builder: stores the listeners, d() builds the loader.
package z4;

import android.os.RemoteException;

public class g0_2 extends b3 {
    public g0_2(String unitId) {
        this.unitId = unitId;
    }

    public void v2(a6.wx listener) throws RemoteException {
        loadedListener = listener;
    }

    public void a4(s3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public a3_2 d() throws RemoteException {
        return new a3_2(this);
    }
}
