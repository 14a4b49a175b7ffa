/*
 * Base binding of the check-IP wait screen, holding only its loading animation; a subclass maps it
 * from the layout, and inflate creates one from activity_check_ip_test.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyneren.pro.R;

/**
 * Holds the loading animation of the check-IP wait screen.
 */
public abstract class ActivityCheckIpTestBinding extends ViewDataBinding {
    public final LottieAnimationView loadingView;

    public ActivityCheckIpTestBinding(Object bindingComponent, View root
            , LottieAnimationView loadingView
    ) {
        // 0 observed fields: no data change schedules a rebind here.
        super(bindingComponent, root, 0);
        this.loadingView = loadingView;
    }

    public static ActivityCheckIpTestBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the root view.
        return inflateInternal(inflater, R.layout.activity_check_ip_test, null, false, null);
    }
}
