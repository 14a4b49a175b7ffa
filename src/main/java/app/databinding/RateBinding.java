/*
 * Concrete binding over RateBaseBinding's views. The public constructor maps the root's view tree
 * into fifteen slots using VIEW_IDS. The private constructor casts those slots into the eleven
 * base fields, type-checks three more, tags the root with this binding and requests a rebind.
 * dirtyFlags starts at -1L, becomes one bit in the constructor and is cleared by
 * executeBindings(), which binds no values.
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

import com.airbnb.lottie.LottieAnimationView;

public final class RateBinding extends RateBaseBinding  {

    public RateBinding( View root, DataBindingComponent bindingComponent) {
        // Fifteen slots hold the root at 0 plus indexes 1 to 14 from VIEW_IDS. A view missing from
        // the layout leaves its slot null, and the cast below passes null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root ,15, null, VIEW_IDS));
    }

    // bindings holds the views mapped through VIEW_IDS, with the root view at index 0
    private RateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot order: slot 3 (iv_country)
        // becomes ivCountry, slot 2 (iv_return) becomes ivReturn, and slot 14 (rate_star_anim)
        // becomes rateStarAnim.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[2], (FrameLayout) bindings[5], (TextView) bindings[4], (RelativeLayout) bindings[6], (LottieAnimationView) bindings[14], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13]);
        // the remaining views are only type-checked
        RelativeLayout head = (RelativeLayout) bindings[1];
        TextView rateTips = (TextView) bindings[8];
        TextView rateTitle = (TextView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag id, so it can be looked up
        // again from the root view.
        root.setTag(com.cyneren.pro.R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the -1L field start value with one set bit before requestRebind() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;
    
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.cyneren.pro.R.id.head, 1);
        VIEW_IDS.put(com.cyneren.pro.R.id.iv_return, 2);
        VIEW_IDS.put(com.cyneren.pro.R.id.iv_country, 3);
        VIEW_IDS.put(com.cyneren.pro.R.id.node_name, 4);
        VIEW_IDS.put(com.cyneren.pro.R.id.native_ad_layout, 5);
        VIEW_IDS.put(com.cyneren.pro.R.id.rate_layout, 6);
        VIEW_IDS.put(com.cyneren.pro.R.id.rate_title, 7);
        VIEW_IDS.put(com.cyneren.pro.R.id.rate_tips, 8);
        VIEW_IDS.put(com.cyneren.pro.R.id.star_1, 9);
        VIEW_IDS.put(com.cyneren.pro.R.id.star_2, 10);
        VIEW_IDS.put(com.cyneren.pro.R.id.star_3, 11);
        VIEW_IDS.put(com.cyneren.pro.R.id.star_4, 12);
        VIEW_IDS.put(com.cyneren.pro.R.id.star_5, 13);
        VIEW_IDS.put(com.cyneren.pro.R.id.rate_star_anim, 14);
    }

    @Override
    public final void executeBindings() {
          synchronized(this) {
              // Clears every dirty bit. hasPendingBindings() then reports false until a bit is set again.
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
