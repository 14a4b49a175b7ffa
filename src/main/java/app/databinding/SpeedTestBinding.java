/*
 * Binds the tools fragment layout, a scroll view with two animated panels, two list rows and an ad
 * frame. The public constructor maps the tree into nine slots through viewIds. The private
 * constructor passes five views to SpeedTestBindingBase and keeps the header and two row icons as
 * type-checked locals. It then tags the root and queues one rebind, which resets dirtyFlags and
 * writes nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class SpeedTestBinding extends SpeedTestBindingBase {
    /**
     * Eight ids fill slots 1 to 8, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    
    /**
     * Holds -1 only until the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(com.cyneren.pro.R.id.head, 1);
        viewIds.put(com.cyneren.pro.R.id.speed_layout, 2);
        viewIds.put(com.cyneren.pro.R.id.ip_check_layout, 3);
        viewIds.put(com.cyneren.pro.R.id.ip_server_list, 4);
        viewIds.put(com.cyneren.pro.R.id.iv_server_list, 5);
        viewIds.put(com.cyneren.pro.R.id.ip_app_filter, 6);
        viewIds.put(com.cyneren.pro.R.id.iv_app_filter, 7);
        viewIds.put(com.cyneren.pro.R.id.ad_view, 8);
    }

    public SpeedTestBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 9 is the highest slot (8) plus one.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private SpeedTestBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // speed_layout (2) and ip_check_layout (3) are cast to LottieAnimationView, so those ids
        // must name animation views in the layout, while ip_app_filter (6) and ip_server_list (4)
        // are RelativeLayouts.
        super(bindingComponent, root,
            (FrameLayout) bindings[8],
            (RelativeLayout) bindings[6],
            (LottieAnimationView) bindings[3],
            (RelativeLayout) bindings[4],
            (LottieAnimationView) bindings[2]
        );
        // Views without a field of their own; the casts still check their types.
        RelativeLayout head = (RelativeLayout) bindings[1];
        ImageView appFilterIcon = (ImageView) bindings[7];
        ImageView serverListIcon = (ImageView) bindings[5];
        // A ScrollView root is required; any other type throws during construction.
        final ScrollView publicViewRoot = (ScrollView) bindings[0];
        publicViewRoot.setTag(null);
        // Makes this binding retrievable from its root view.
        root.setTag(com.cyneren.pro.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Queued after the flag is set, so the first executeBindings has a pending bit to clear.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No bound expressions exist, so this only marks the binding clean.
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
