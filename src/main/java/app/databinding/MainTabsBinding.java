/*
 * Binds the main screen, a view pager above a bar of three tabs, after the library maps its
 * 13-slot view array. Each tab has a container, an icon and a label. The private constructor
 * passes eleven views to MainTabsBindingBase in that class's parameter order, then tags the root
 * and queues the one rebind. That rebind only clears dirtyFlags, because the layout binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.view.NoSlideViewPager;

public final class MainTabsBinding extends MainTabsBindingBase {
    /**
     * Twelve mapped ids take slots 1 to 12, so the array has 13 entries with the root at 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    
    public long dirtyFlags = -1;

    static {
        viewIds.put(com.cyneren.pro.R.id.view_pager, 1);
        viewIds.put(com.cyneren.pro.R.id.lab_layout, 2);
        viewIds.put(com.cyneren.pro.R.id.vpn_lab, 3);
        viewIds.put(com.cyneren.pro.R.id.ic_vpn, 4);
        viewIds.put(com.cyneren.pro.R.id.tv_vpn, 5);
        viewIds.put(com.cyneren.pro.R.id.tools_lab, 6);
        viewIds.put(com.cyneren.pro.R.id.ic_tools, 7);
        viewIds.put(com.cyneren.pro.R.id.tv_tools, 8);
        viewIds.put(com.cyneren.pro.R.id.setting_lab, 9);
        viewIds.put(com.cyneren.pro.R.id.ic_setting, 10);
        viewIds.put(com.cyneren.pro.R.id.tv_setting, 11);
        viewIds.put(com.cyneren.pro.R.id.bg_guide, 12);
    }

    public MainTabsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 must stay one above the largest value in viewIds, or the last mapped view would have
        // no slot.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private MainTabsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // bindings[12] (bg_guide) goes first as bgGuide and bindings[1] (view_pager) goes tenth as
        // viewPager, matching the base constructor's parameters rather than slot order.
        super(bindingComponent, root,
            (View) bindings[12],
            (ImageView) bindings[10],
            (ImageView) bindings[7],
            (ImageView) bindings[4],
            (LinearLayout) bindings[9],
            (LinearLayout) bindings[6],
            (TextView) bindings[11],
            (TextView) bindings[8],
            (TextView) bindings[5],
            (NoSlideViewPager) bindings[1],
            (LinearLayout) bindings[3]
        );
        // View without a field of its own; the cast still checks its type.
        LinearLayout labLayout = (LinearLayout) bindings[2];
        // The layout root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException during construction.
        final ConstraintLayout publicViewRoot = (ConstraintLayout) bindings[0];
        publicViewRoot.setTag(null);
        // Stores this binding on the root so it can be recovered from the view.
        root.setTag(com.cyneren.pro.R.id.dataBinding, this);

        synchronized (this) {
            // Guarded by this object's lock, the same lock that executeBindings and
            // hasPendingBindings use to read and write the flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Runs when the library executes the rebind that requestRebind scheduled.
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // True from construction until the first executeBindings, and false after it.
                return true;
            }
        }
        return false;
    }

}
