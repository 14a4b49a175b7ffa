/*
 * Abstract binding for R.layout.activity_speed_test holding final references to two TextViews,
 * downValue and uploadValue, and the Lottie view speedAnim. A subclass finds the views and passes
 * them in. inflate() creates a detached binding with no parent and no binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import com.cyneren.pro.R;

public abstract class SpeedAnimBaseBinding extends ViewDataBinding {

    // views
    public final TextView downValue;
    public final LottieAnimationView speedAnim;
    public final TextView uploadValue;

    public SpeedAnimBaseBinding(Object bindingComponent, View root,
            TextView downValue, LottieAnimationView speedAnim, TextView uploadValue) {

        // No local observable fields are tracked, hence the 0.
        super(bindingComponent, root, 0);
        this.downValue = downValue;
        this.speedAnim = speedAnim;
        this.uploadValue = uploadValue;

    }

    public static final int ROOT_INDEX;
    static {
        ROOT_INDEX = 0;
    }

    public static SpeedAnimBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_speed_test, null, false, null);
    }
}
