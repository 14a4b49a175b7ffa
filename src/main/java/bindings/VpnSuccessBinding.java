/*
 * Concrete binding of the connected screen: mapBindings fills a 14-slot array from the view tree
 * using viewIds, slot 0 holding the LinearLayout root, and the private constructor casts the slots
 * into the base class's parameter order. With no expressions, executeBindings only clears
 * dirtyFlags, and hasPendingBindings reports whether that has happened since construction.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyneren.pro.R;

/**
 * Binding for activity_vpn_success, with a LinearLayout root. It binds no expressions
 * and keeps only a dirty flag.
 */
public final class VpnSuccessBinding extends app.databinding.SuccessBinding {
    /**
     * Thirteen views take slots 1 to 13; the array size passed to mapBindings must stay above the
     * highest slot.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.btn_back, 1);
        viewIds.put(R.id.country_icon, 2);
        viewIds.put(R.id.node_name, 3);
        viewIds.put(R.id.rate_layout, 4);
        viewIds.put(R.id.star_1, 5);
        viewIds.put(R.id.star_2, 6);
        viewIds.put(R.id.star_3, 7);
        viewIds.put(R.id.star_4, 8);
        viewIds.put(R.id.star_5, 9);
        viewIds.put(R.id.star5_hint, 10);
        viewIds.put(R.id.btn_speed_test, 11);
        viewIds.put(R.id.btn_check_ip, 12);
        viewIds.put(R.id.ad_container, 13);
    }

    public VpnSuccessBinding(View root, DataBindingComponent bindingComponent) {
        // 14 is one more than the highest slot in viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private VpnSuccessBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Parameter order differs from slot order: ad_container (13), btn_back (1), btn_check_ip
        // (12), btn_speed_test (11), country_icon (2), node_name (3), rate_layout (4), the stars
        // (5 to 9), star5_hint (10).
        super(bindingComponent, root
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (LottieAnimationView) bindings[10]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view return this
        // object instead of building another.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Set before requestRebind so that the first rebind counts as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    /**
     * True from construction until the first executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
