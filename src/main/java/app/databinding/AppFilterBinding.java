/*
 * Turns an inflated filter-screen layout into typed view references and keeps the small rebind
 * state the data binding library asks for. The public constructor maps the view tree into an
 * indexed array. The private constructor passes the back icon and recycler up, then marks a rebind
 * as pending, which executeBindings later clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyneren.pro.R;

public final class AppFilterBinding extends AppFilterBindingBase {
    /**
     * Maps each layout view id to its slot in the bindings array. Slots run from 1 to 4 because
     * slot 0 holds the root view, so the array needs 5 entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    
    /**
     * Starts with every bit set (-1); the constructor replaces it with 1 before anything can read
     * it.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.head, 1);
        viewIds.put(R.id.back, 2);
        viewIds.put(R.id.tv_name, 3);
        viewIds.put(R.id.filter_recycler, 4);
    }

    public AppFilterBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The size 5 is the highest slot in viewIds (4) plus one for the root.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private AppFilterBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (ImageView) bindings[2],
            (RecyclerView) bindings[4]
        );
        // Views without a field of their own; the casts still check their types.
        RelativeLayout head = (RelativeLayout) bindings[1];
        TextView nameLabel = (TextView) bindings[3];
        final LinearLayout publicViewRoot = (LinearLayout) bindings[0];
        publicViewRoot.setTag(null);
        root.setTag(com.cyneren.pro.R.id.dataBinding, this);

        synchronized (this) {
            // Bit 1 marks the first rebind as pending; hasPendingBindings reports true until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
