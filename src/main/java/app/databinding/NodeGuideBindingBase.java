/*
 * Abstract holder for the VPN fragment's ad frame, guide overlay, guide and start animations,
 * close, connected, rate and node icons, node row, node name and connect-status label. Its factory
 * inflates vpn_fragment into a caller-given parent.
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
import android.view.ViewGroup;
import com.cyneren.pro.R;

public abstract class NodeGuideBindingBase extends ViewDataBinding {
    public NodeGuideBindingBase(Object _bindingComponent, View _root
        , FrameLayout adView
        , View bgGuide
        , LottieAnimationView guideAnim
        , ImageView closeIcon
        , ImageView connectedIcon
        , ImageView rateIcon
        , ImageView nodeIcon
        , RelativeLayout nodeLayout
        , TextView nodeNameLabel
        , LottieAnimationView startAnim
        , TextView connectStatusLabel
    ) {
        // 0 observable fields are registered, so nothing but the subclass's construction flag ever
        // makes a rebind pending.
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.bgGuide = bgGuide;
        this.guideAnim = guideAnim;
        this.closeIcon = closeIcon;
        this.connectedIcon = connectedIcon;
        this.rateIcon = rateIcon;
        this.nodeIcon = nodeIcon;
        this.nodeLayout = nodeLayout;
        this.nodeNameLabel = nodeNameLabel;
        this.startAnim = startAnim;
        this.connectStatusLabel = connectStatusLabel;
    }

    /**
     * A FrameLayout, so content added at runtime goes into this container.
     */
    public final FrameLayout adView;
    public final View bgGuide;
    public final LottieAnimationView guideAnim;
    public final ImageView closeIcon;
    public final ImageView connectedIcon;
    public final ImageView rateIcon;
    public final ImageView nodeIcon;
    public final RelativeLayout nodeLayout;
    /**
     * nodeNameLabel and connectStatusLabel are the only TextViews kept, so they are the two text
     * fields code can set directly.
     */
    public final TextView nodeNameLabel;
    public final LottieAnimationView startAnim;
    public final TextView connectStatusLabel;

    public static final int bindingVersion = 0;

    /**
     * The root argument supplies layout params. When attachToRoot is true the new view is also
     * added to root, and when false the caller adds it later, as a fragment does when returning
     * its view.
     */
    public static NodeGuideBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through the library's binding lookup for vpn_fragment and returns that binding cast
        // to this type.
        return inflateInternal(inflater, R.layout.vpn_fragment, root, attachToRoot, null);
    }
}
