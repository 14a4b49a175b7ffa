/*
 * Concrete binding of the check-IP screen: mapBindings walks the inflated tree and fills an array
 * by the slots in viewIds, slot 0 holding the LinearLayout root, and the private constructor casts
 * each slot into the base constructor's parameter order. With no expressions bound, dirtyFlags
 * only records whether the first rebind is still owed.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

/**
 * Binding for activity_check_ip, with a LinearLayout root. It binds no expressions
 * and keeps only a dirty flag.
 */
public final class CheckIpBinding extends app.databinding.ActivityCheckIpBinding {
    /**
     * These slot numbers are the bindings[] indexes cast in the constructor; changing one means
     * changing that cast too.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Stays -1 only until the constructor sets it to 1; executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.back_btn, 1);
        viewIds.put(R.id.flag_imageview, 2);
        viewIds.put(R.id.ip_textview, 3);
        viewIds.put(R.id.isp_textview, 4);
        viewIds.put(R.id.checkip_btn, 5);
        viewIds.put(R.id.ad_view, 6);
        viewIds.put(R.id.web_view, 7);
    }

    public CheckIpBinding(View root, DataBindingComponent bindingComponent) {
        // 8 is one more than the highest slot in viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private CheckIpBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Parameter order, not slot order: ad_view (6), back_btn (1), checkip_btn (5), flag (2),
        // ip (3), isp (4), web view (7).
        super(bindingComponent, root
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (WebView) bindings[7]
        );
        ((LinearLayout) bindings[0]).setTag(null);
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
