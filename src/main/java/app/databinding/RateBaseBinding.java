/*
 * Abstract binding holding final references to eleven views of R.layout.activity_vpn_disconnect,
 * among them the Lottie view rateStarAnim and the five ImageViews star1 to star5. A subclass
 * locates the views and passes them to the constructor in declaration order. inflate() builds one
 * with no parent, not attached, and with no binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import com.cyneren.pro.R;

public abstract class RateBaseBinding extends ViewDataBinding {

    // views
    public final ImageView ivCountry;
    public final ImageView ivReturn;
    public final FrameLayout nativeAdLayout;
    public final TextView nodeName;
    public final RelativeLayout rateLayout;
    public final LottieAnimationView rateStarAnim;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    public RateBaseBinding(Object bindingComponent, View root,
            ImageView ivCountry, ImageView ivReturn, FrameLayout nativeAdLayout,
            TextView nodeName, RelativeLayout rateLayout, LottieAnimationView rateStarAnim,
            ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {

        // The 0 tells ViewDataBinding that no local observable fields are tracked for this layout.
        super(bindingComponent, root, 0);
        this.ivCountry = ivCountry;
        this.ivReturn = ivReturn;
        this.nativeAdLayout = nativeAdLayout;
        this.nodeName = nodeName;
        this.rateLayout = rateLayout;
        this.rateStarAnim = rateStarAnim;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;

    }

    public static final int ROOT_INDEX;
    static {
        ROOT_INDEX = 0;
    }

    /**
     * A null parent with attachToParent false returns a detached root that the caller must add to
     * a view hierarchy itself.
     */
    public static RateBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_vpn_disconnect, null, false, null);
    }
}
