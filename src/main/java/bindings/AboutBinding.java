/*
 * Builds the About screen's binding from an inflated view tree. viewIds gives each view a slot,
 * mapBindings fills an array by those slots, and the private constructor hands the typed views to
 * the base class.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

/**
 * Binding for activity_about, with a LinearLayout root. It binds no expressions
 * and keeps only a dirty flag.
 */
public final class AboutBinding extends app.databinding.AboutBinding {
    /**
     * Holds one slot per view id; slot 0 is left for the layout's root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.close_button, 1);
        viewIds.put(R.id.version_text, 2);
    }

    public AboutBinding(View root, DataBindingComponent bindingComponent) {
        // 3 is one more than the highest slot in viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private AboutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Set before requestRebind so hasPendingBindings reports true until executeBindings
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no expressions, a rebind only clears the flag; it takes the same lock as the read
        // in hasPendingBindings.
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
