/*
 * Binding that maps twelve ids of its layout into thirteen slots through VIEW_IDS and hands five
 * of those views to StatusBindingBase's constructor. Seven more slots are only cast and the root's
 * tag is replaced by this binding. One dirty bit plus requestRebind() schedules a rebind, after
 * which executeBindings() just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SpeedResultBinding extends StatusBindingBase  {

    public SpeedResultBinding( View root, DataBindingComponent bindingComponent) {
        // Thirteen slots hold the root at 0 plus VIEW_IDS indexes 1 to 12. A view the layout lacks
        // leaves a null slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root ,13, null, VIEW_IDS));
    }

    // bindings holds the views mapped through VIEW_IDS, with the root view at index 0
    private SpeedResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in StatusBindingBase's parameter order: down_value (slot 7), iv_return (2),
        // native_ad_layout (12), test_again (11) and upload_value (10). Changing a slot index in
        // VIEW_IDS means changing the matching index here.
        super(bindingComponent, root, (TextView) bindings[7], (ImageView) bindings[2], (FrameLayout) bindings[12], (TextView) bindings[11], (TextView) bindings[10]);
        // the remaining views are only type-checked
        TextView downTitle = (TextView) bindings[6];
        RelativeLayout head = (RelativeLayout) bindings[1];
        ImageView ivDown = (ImageView) bindings[5];
        ImageView ivUpload = (ImageView) bindings[8];
        ImageView speedIv = (ImageView) bindings[3];
        LinearLayout speedLayout = (LinearLayout) bindings[4];
        TextView uploadTitle = (TextView) bindings[9];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(com.cyneren.pro.R.id.dataBinding, this);
        synchronized(this) {
            // The field initializer has already run after super returned, so this replaces the -1L
            // start value with one set bit before requestRebind() runs.
            dirtyFlags = 0x1L;
        }
        // Schedules the pending rebind. When it runs, executeBindings() sets dirtyFlags back to
        // 0L.
        requestRebind();
    }
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;
    
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.cyneren.pro.R.id.head, 1);
        VIEW_IDS.put(com.cyneren.pro.R.id.iv_return, 2);
        VIEW_IDS.put(com.cyneren.pro.R.id.speed_iv, 3);
        VIEW_IDS.put(com.cyneren.pro.R.id.speed_layout, 4);
        VIEW_IDS.put(com.cyneren.pro.R.id.iv_down, 5);
        VIEW_IDS.put(com.cyneren.pro.R.id.down_title, 6);
        VIEW_IDS.put(com.cyneren.pro.R.id.down_value, 7);
        VIEW_IDS.put(com.cyneren.pro.R.id.iv_upload, 8);
        VIEW_IDS.put(com.cyneren.pro.R.id.upload_title, 9);
        VIEW_IDS.put(com.cyneren.pro.R.id.upload_value, 10);
        VIEW_IDS.put(com.cyneren.pro.R.id.test_again, 11);
        VIEW_IDS.put(com.cyneren.pro.R.id.native_ad_layout, 12);
    }

    @Override
    public final void executeBindings() {
          synchronized(this) {
              dirtyFlags = 0L;
          }
    }
    @Override
    public final boolean hasPendingBindings() {
          // Nothing in this class sets a bit after the constructor, so this is true only until the
          // first executeBindings().
          synchronized(this) {
              if (dirtyFlags != 0L) {
                  return true;
              }
              return false;
          }
    }

    
}
