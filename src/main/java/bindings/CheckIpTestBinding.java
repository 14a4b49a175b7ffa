/*
 * Binds the check-IP test screen's layout, which maps a single view: its loading animation sits in
 * slot 1 and goes to the base class after mapBindings collects it, with the root in slot 0.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyneren.pro.R;

/**
 * Binding for activity_check_ip_test, with a RelativeLayout root. It binds no expressions
 * and keeps only a dirty flag.
 */
public final class CheckIpTestBinding extends app.databinding.ActivityCheckIpTestBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Stays -1 until the constructor runs; afterwards 1 means a rebind is pending and 0 means
     * none.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.loading_view, 1);
    }

    public CheckIpTestBinding(View root, DataBindingComponent bindingComponent) {
        // 2 is one more than the highest slot in viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private CheckIpTestBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (LottieAnimationView) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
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
        // True from construction until the first executeBindings clears the flag.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
