/*
 * Binds the policy dialog screen: a close icon, a link label and an agree button, with a title and
 * a body text that are only type-checked. The library maps the tree into six slots. The
 * constructor then tags the root with this binding and queues one rebind that just clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

public final class PolicyBinding extends PolicyBindingBase {
    /**
     * Five ids take slots 1 to 5, so the array has 6 entries with the root in slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.policy, 1);
        viewIds.put(R.id.iv_close, 2);
        viewIds.put(R.id.policy_text, 3);
        viewIds.put(R.id.policy_link, 4);
        viewIds.put(R.id.agree, 5);
    }

    public PolicyBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 6 is the highest slot (5) plus one.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private PolicyBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Order follows PolicyBindingBase: agree (5) as a TextView, iv_close (2), then policy_link
        // (4).
        super(bindingComponent, root,
            (TextView) bindings[5],
            (ImageView) bindings[2],
            (TextView) bindings[4]
        );
        // Views without a field of their own; the casts still check their types.
        TextView policyTitle = (TextView) bindings[1];
        TextView policyText = (TextView) bindings[3];
        // A ConstraintLayout root is required, or the cast throws.
        final ConstraintLayout publicViewRoot = (ConstraintLayout) bindings[0];
        publicViewRoot.setTag(null);
        root.setTag(com.cyneren.pro.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // hasPendingBindings returns true until the scheduled executeBindings resets the flag.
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
