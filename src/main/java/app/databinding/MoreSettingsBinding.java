/*
 * Binds the settings screen, a scroll view holding five tappable rows and an ad container. The
 * public constructor maps the tree into 13 slots. The private constructor gives the five rows and
 * the ad frame to MoreSettingsBindingBase and keeps the icons and header only as type-checked
 * locals. A single rebind is then queued, and it just resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public final class MoreSettingsBinding extends MoreSettingsBindingBase {
    /**
     * Ids map to slots 1 to 12. Each row and its icon sit in adjacent slots, for example
     * feedback_layout at 2 and iv_feedback at 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    
    /**
     * Replaced by 1 in the constructor before any rebind can run.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(com.cyneren.pro.R.id.head, 1);
        viewIds.put(com.cyneren.pro.R.id.feedback_layout, 2);
        viewIds.put(com.cyneren.pro.R.id.iv_feedback, 3);
        viewIds.put(com.cyneren.pro.R.id.policy_layout, 4);
        viewIds.put(com.cyneren.pro.R.id.iv_policy, 5);
        viewIds.put(com.cyneren.pro.R.id.ip_share, 6);
        viewIds.put(com.cyneren.pro.R.id.iv_share, 7);
        viewIds.put(com.cyneren.pro.R.id.about_us, 8);
        viewIds.put(com.cyneren.pro.R.id.iv_about_us, 9);
        viewIds.put(com.cyneren.pro.R.id.rate, 10);
        viewIds.put(com.cyneren.pro.R.id.iv_rate, 11);
        viewIds.put(com.cyneren.pro.R.id.ad_view, 12);
    }

    public MoreSettingsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 is the highest slot (12) plus one for the root.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private MoreSettingsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments go in the base class's parameter order: about_us (8), ad_view (12),
        // feedback_layout (2), ip_share (6), policy_layout (4), rate (10).
        super(bindingComponent, root,
            (RelativeLayout) bindings[8],
            (FrameLayout) bindings[12],
            (RelativeLayout) bindings[2],
            (RelativeLayout) bindings[6],
            (RelativeLayout) bindings[4],
            (RelativeLayout) bindings[10]
        );
        // Views without a field of their own; the casts still check their types.
        RelativeLayout head = (RelativeLayout) bindings[1];
        ImageView aboutUsIcon = (ImageView) bindings[9];
        ImageView feedbackIcon = (ImageView) bindings[3];
        ImageView policyIcon = (ImageView) bindings[5];
        ImageView rateIcon = (ImageView) bindings[11];
        ImageView shareIcon = (ImageView) bindings[7];
        // The root must be a ScrollView, or this cast fails while the binding is being built.
        final ScrollView publicViewRoot = (ScrollView) bindings[0];
        publicViewRoot.setTag(null);
        // Stores this binding on the root under the dataBinding key.
        root.setTag(com.cyneren.pro.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Queues executeBindings; hasPendingBindings stays true until it runs.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so resetting the flag is all this rebind does.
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
