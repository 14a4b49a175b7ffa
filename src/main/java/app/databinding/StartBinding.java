/*
 * Concrete binding over StartBaseBinding's views. VIEW_IDS maps five ids to slots 1 to 5, and the
 * public constructor fills a six-slot array from the root's view tree. The private one fills the
 * base fields, type-checks two more views, tags the root with this binding and requests a rebind.
 * executeBindings() has no values to bind and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

public final class StartBinding extends StartBaseBinding  {

    public StartBinding( View root,  DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root ,6, null, VIEW_IDS));
    }

    // bindings holds the views mapped through VIEW_IDS, with the root view at index 0
    private StartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (iv_return) becomes ivReturn, slot 5 (native_ad_layout) becomes nativeAdLayout,
        // and slot 4 (tv_start) becomes tvStart.
        super(bindingComponent, root, (ImageView) bindings[2], (FrameLayout) bindings[5], (TextView) bindings[4]);
        // the remaining views are only type-checked
        RelativeLayout head = (RelativeLayout) bindings[1];
        ImageView speedIv = (ImageView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the -1L field start value with one set bit before requestRebind() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Holds -1L only until the constructor body replaces it with 0x1L, since this initializer runs
     * after super() returns.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;
    
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.head, 1);
        VIEW_IDS.put(R.id.iv_return, 2);
        VIEW_IDS.put(R.id.speed_iv, 3);
        VIEW_IDS.put(R.id.tv_start, 4);
        VIEW_IDS.put(R.id.native_ad_layout, 5);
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
