/*
 * Concrete binding over LoadingBaseBinding's views. The public constructor maps the root's view
 * tree into a three-slot array. The private one casts slots 1 and 2 into the base fields, tags the
 * root with this binding and marks it dirty. executeBindings() only clears the flag, so
 * hasPendingBindings() is true just between construction and the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyneren.pro.R;

public final class LoadingBinding extends LoadingBaseBinding  {

    public LoadingBinding( View root, DataBindingComponent bindingComponent) {
        // Three slots hold the root at 0 plus indexes 1 and 2 from VIEW_IDS, so every index in
        // VIEW_IDS must stay below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root ,3, null, VIEW_IDS));
    }

    // bindings holds the views mapped through VIEW_IDS, with the root view at index 0
    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[1], (ProgressBar) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // One set bit marks the binding as pending before requestRebind() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_anim, 1);
        VIEW_IDS.put(R.id.progressbar, 2);
    }

    @Override
    public final void executeBindings() {
          synchronized(this) {
              dirtyFlags = 0L;
          }
    }
    @Override
    public final boolean hasPendingBindings() {
          synchronized(this) {
              if (dirtyFlags != 0L) {
                  return true;
              }
              return false;
          }
    }

    
}
