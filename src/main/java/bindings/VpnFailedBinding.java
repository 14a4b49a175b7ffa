/*
 * Binds the failed-connection screen: five views are mapped by id to slots 1 to 5, collected by
 * mapBindings and cast to their widget types for the base class. A one-bit dirty flag tracks the
 * pending rebind.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

/**
 * Binding for activity_vpn_failed, with a LinearLayout root. It binds no expressions
 * and keeps only a dirty flag.
 */
public final class VpnFailedBinding extends app.databinding.VpnFailedBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // Slot numbers only index the mapBindings array; they need not follow the base
        // constructor's argument order.
        viewIds.put(R.id.btn_back, 1);
        viewIds.put(R.id.btn_retry, 2);
        viewIds.put(R.id.btn_server_list, 3);
        viewIds.put(R.id.btn_speed_test, 4);
        viewIds.put(R.id.ad_container, 5);
    }

    public VpnFailedBinding(View root, DataBindingComponent bindingComponent) {
        // 6 is one more than the highest slot in viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private VpnFailedBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments go in the base constructor's order, so ad_container from slot 5 comes first,
        // then slots 1 to 4. A cast that does not match the layout throws ClassCastException when
        // the binding is created.
        super(bindingComponent, root
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings use to clear
            // and read it.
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
