/*
 * Base binding of the connected screen: a subclass maps the node name and country icon, the rating
 * row with its five stars and the hint animation, the speed-test and check-IP buttons, back, and
 * the banner slot, and passes them up in parameter order; inflate builds one from
 * activity_vpn_success.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyneren.pro.R;

/**
 * Holds the views of the connected screen: node, rating stars, tool buttons and the banner slot.
 */
public abstract class SuccessBinding extends ViewDataBinding {
    /**
     * The banner slot is the first constructor argument although the subclass maps it last, so
     * callers must follow this parameter order, not the layout's.
     */
    public final FrameLayout adContainer;
    public final ImageView btnBack;
    public final TextView btnCheckIp;
    public final TextView btnSpeedTest;
    public final ImageView countryIcon;
    public final TextView nodeName;
    public final RelativeLayout rateLayout;
    /**
     * The five stars are separate fields rather than an array, so code touching all of them must
     * name each one.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final LottieAnimationView star5Hint;

    public SuccessBinding(Object bindingComponent, View root
            , FrameLayout adContainer
            , ImageView btnBack
            , TextView btnCheckIp
            , TextView btnSpeedTest
            , ImageView countryIcon
            , TextView nodeName
            , RelativeLayout rateLayout
            , ImageView star1
            , ImageView star2
            , ImageView star3
            , ImageView star4
            , ImageView star5
            , LottieAnimationView star5Hint
    ) {
        // 0 observed fields; no data change triggers a rebind.
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.btnBack = btnBack;
        this.btnCheckIp = btnCheckIp;
        this.btnSpeedTest = btnSpeedTest;
        this.countryIcon = countryIcon;
        this.nodeName = nodeName;
        this.rateLayout = rateLayout;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.star5Hint = star5Hint;
    }

    public static SuccessBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_vpn_success, null, false, null);
    }
}
