/*
 * Base binding of the connect screen: a subclass looks up the close button, the status icon, the
 * two side icons and the progress animation and passes them up in constructor order, and inflate
 * builds one from activity_connect without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyneren.pro.R;

/**
 * Holds the views of the connect screen that the subclass hands over: the close button, the
 * progress animation and the three check icons.
 */
public abstract class ActivityConnectBinding extends ViewDataBinding {
    /**
     * Fields are assigned by parameter position, so views passed in another order would land in
     * the wrong fields without a cast error wherever the types match.
     */
    public final ImageView vpnRight;
    public final ImageView statusIcon;
    public final ImageView closeBtn;
    public final ImageView vpnLeft;
    public final LottieAnimationView progressView;

    public ActivityConnectBinding(Object bindingComponent, View root
            , ImageView vpnRight
            , ImageView statusIcon
            , ImageView closeBtn
            , ImageView vpnLeft
            , LottieAnimationView progressView
    ) {
        // 0 observed fields, so only explicit rebinds run.
        super(bindingComponent, root, 0);
        this.vpnRight = vpnRight;
        this.statusIcon = statusIcon;
        this.closeBtn = closeBtn;
        this.vpnLeft = vpnLeft;
        this.progressView = progressView;
    }

    public static ActivityConnectBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_connect, null, false, null);
    }
}
