/*
 * Concrete binding over SpeedAnimBaseBinding's views. The view tree is mapped into eight slots
 * through VIEW_IDS. Three slots fill the base fields and four more are only cast. The root is then
 * tagged with this binding and a rebind is requested. executeBindings() evaluates nothing and just
 * clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyneren.pro.R;

public final class SpeedAnimBinding extends SpeedAnimBaseBinding  {

    public SpeedAnimBinding( View root,  DataBindingComponent bindingComponent) {
        // Eight slots hold the root at 0 plus VIEW_IDS indexes 1 to 7. Raising an index in
        // VIEW_IDS past 7 means raising this count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root ,8, null, VIEW_IDS));
    }

    // bindings holds the views mapped through VIEW_IDS, with the root view at index 0
    private SpeedAnimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (down_value) goes to downValue, slot 3 (speed_anim) to speedAnim, and slot 7
        // (upload_value) to uploadValue.
        super(bindingComponent, root, (TextView) bindings[5], (LottieAnimationView) bindings[3], (TextView) bindings[7]);
        // the remaining views are only type-checked
        RelativeLayout head = (RelativeLayout) bindings[1];
        ImageView ivDown = (ImageView) bindings[4];
        ImageView ivReturn = (ImageView) bindings[2];
        ImageView ivUpload = (ImageView) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The field initializer has already stored -1L. One set bit makes hasPendingBindings()
            // true until the rebind runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;
    
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.head, 1);
        VIEW_IDS.put(R.id.iv_return, 2);
        VIEW_IDS.put(R.id.speed_anim, 3);
        VIEW_IDS.put(R.id.iv_down, 4);
        VIEW_IDS.put(R.id.down_value, 5);
        VIEW_IDS.put(R.id.iv_upload, 6);
        VIEW_IDS.put(R.id.upload_value, 7);
    }

    @Override
    public final void executeBindings() {
          synchronized(this) {
              dirtyFlags = 0L;
          }
    }
    @Override
    public final boolean hasPendingBindings() {
          // True while any dirty bit is set. Here only the constructor sets one, and executeBindings() clears
          // them all.
          synchronized(this) {
              if (dirtyFlags != 0L) {
                  return true;
              }
              return false;
          }
    }

    
}
