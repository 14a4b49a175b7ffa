/*
 * Binds the inflated feedback screen to typed references for its input box, back icon, three
 * choice labels and send button. The public constructor has the library walk the view tree into an
 * 11-slot array using viewIds. The private constructor passes six of those views up, checks the
 * types of the rest, tags the root with this binding and marks one rebind as pending.
 * executeBindings and hasPendingBindings only manage that pending flag, because the layout has no
 * bound expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class FeedbackBinding extends FeedbackBindingBase {
    /**
     * Slots 1 to 10 hold the mapped views and slot 0 holds the root, so an id missing from this
     * table gets no slot.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    
    /**
     * All bits are set at first; the constructor sets it to 1 under the lock.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(com.cyneren.pro.R.id.head_layout, 1);
        viewIds.put(com.cyneren.pro.R.id.iv_return, 2);
        viewIds.put(com.cyneren.pro.R.id.feed_back_title, 3);
        viewIds.put(com.cyneren.pro.R.id.feed_back_layout, 4);
        viewIds.put(com.cyneren.pro.R.id.tv_issue, 5);
        viewIds.put(com.cyneren.pro.R.id.tv_slow_speed, 6);
        viewIds.put(com.cyneren.pro.R.id.tv_others, 7);
        viewIds.put(com.cyneren.pro.R.id.tv_description, 8);
        viewIds.put(com.cyneren.pro.R.id.et_text, 9);
        viewIds.put(com.cyneren.pro.R.id.tv_send, 10);
    }

    public FeedbackBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 is the highest slot (10) plus one.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private FeedbackBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (EditText) bindings[9],
            (ImageView) bindings[2],
            (TextView) bindings[5],
            (TextView) bindings[7],
            (TextView) bindings[10],
            (TextView) bindings[6]
        );
        // Views without a field of their own; the casts still check their types.
        LinearLayout feedbackLayout = (LinearLayout) bindings[4];
        TextView feedbackTitle = (TextView) bindings[3];
        RelativeLayout headLayout = (RelativeLayout) bindings[1];
        TextView descriptionLabel = (TextView) bindings[8];
        final RelativeLayout publicViewRoot = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, leaving that slot free for app code.
        publicViewRoot.setTag(null);
        // Stores this binding on the root under the dataBinding key, so the library can find the
        // binding again from the view.
        root.setTag(com.cyneren.pro.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // There are no expressions to push into views, so clearing the flag is the whole
                // rebind.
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
