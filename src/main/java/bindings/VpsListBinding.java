/*
 * Binds the server list screen: the back and refresh buttons, the swipe-to-refresh container and
 * the list's RecyclerView. They are found by id into slots 1 to 4 and passed to the base class in
 * that slot order.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

/**
 * Binding for activity_vps_list, with a LinearLayout root. It binds no expressions
 * and keeps only a dirty flag.
 */
public final class VpsListBinding extends app.databinding.VpsBinding {
    /**
     * Shared by all instances and filled once in the static block before any constructor reads it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.back_button, 1);
        viewIds.put(R.id.refresh_button, 2);
        viewIds.put(R.id.swipe_refresh_layout, 3);
        viewIds.put(R.id.vps_recycler_view, 4);
    }

    public VpsListBinding(View root, DataBindingComponent bindingComponent) {
        // 5 is one more than the highest slot in viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    /**
     * bindings holds the views mapBindings found, indexed by viewIds slot with the root at 0; each
     * cast must match the widget type in the layout.
     */
    private VpsListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the dirty flag set just above.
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
