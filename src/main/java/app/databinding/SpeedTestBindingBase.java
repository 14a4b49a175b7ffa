/*
 * Abstract holder for the tools fragment's ad frame, app-filter and server-list rows, and two
 * animation panels. A factory inflates tools_fragment into a caller-given parent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cyneren.pro.R;

public abstract class SpeedTestBindingBase extends ViewDataBinding {
    public SpeedTestBindingBase(Object _bindingComponent, View _root
        , FrameLayout adView
        , RelativeLayout appFilterLayout
        , LottieAnimationView checkLayoutAnim
        , RelativeLayout serverListLayout
        , LottieAnimationView speedLayoutAnim
    ) {
        // 0 local observable fields, so only the subclass's constructor ever marks a rebind as
        // pending.
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.appFilterLayout = appFilterLayout;
        this.checkLayoutAnim = checkLayoutAnim;
        this.serverListLayout = serverListLayout;
        this.speedLayoutAnim = speedLayoutAnim;
    }

    /**
     * A FrameLayout, used as a container for content added at runtime.
     */
    public final FrameLayout adView;
    public final RelativeLayout appFilterLayout;
    /**
     * checkLayoutAnim and speedLayoutAnim are both Lottie views, so code can drive both animations
     * from this binding.
     */
    public final LottieAnimationView checkLayoutAnim;
    public final RelativeLayout serverListLayout;
    public final LottieAnimationView speedLayoutAnim;

    public static final int bindingVersion = 0;

    /**
     * The root gives layout params; attachToRoot decides whether the view is added to it right
     * away or left for the caller to add.
     */
    public static SpeedTestBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.tools_fragment, root, attachToRoot, null);
    }
}
