/*
 * Binds the connect screen's layout by mapping its view tree into a 10-slot array. It passes four
 * icons and the connection animation up to ActivityConnectBinding. The labels and header stay
 * local, and only their types are checked. After construction a rebind is pending; executeBindings
 * clears it and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyneren.pro.R;

public final class MainConnectBinding extends ActivityConnectBinding {
    /**
     * Slots 1 to 9 cover the mapped ids. With slot 0 for the root, mapBindings is asked for 10
     * entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.head, 1);
        viewIds.put(R.id.iv_return, 2);
        viewIds.put(R.id.connect_anim, 3);
        viewIds.put(R.id.connect_status, 4);
        viewIds.put(R.id.iv_connected_status, 5);
        viewIds.put(R.id.vpn_service, 6);
        viewIds.put(R.id.iv_vpn_service, 7);
        viewIds.put(R.id.common_website, 8);
        viewIds.put(R.id.iv_common_website, 9);
    }

    public MainConnectBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private MainConnectBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slots 9, 5, 2 and 7
        // (all icons), then the animation from slot 3.
        super(bindingComponent, root,
            (ImageView) bindings[9],
            (ImageView) bindings[5],
            (ImageView) bindings[2],
            (ImageView) bindings[7]
            , (LottieAnimationView) bindings[3]
        );
        // Views without a field of their own; the casts still check their types.
        TextView commonWebsite = (TextView) bindings[8];
        // This is the same view passed to the superclass from slot 3. The local copy only repeats
        // the type check.
        LottieAnimationView connectAnim = (LottieAnimationView) bindings[3];
        TextView connectStatus = (TextView) bindings[4];
        RelativeLayout head = (RelativeLayout) bindings[1];
        TextView vpnService = (TextView) bindings[6];
        final LinearLayout publicViewRoot = (LinearLayout) bindings[0];
        publicViewRoot.setTag(null);
        // Lets the library look up this binding from the root view.
        root.setTag(com.cyneren.pro.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Runs after dirtyFlags is set to 1, so the scheduled executeBindings finds a pending flag
        // to clear.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 if it were ever read before the
            // constructor finished.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
