/*
 * Abstract binding that keeps final references to a Lottie animation view and a progress bar.
 * Subclasses hand in views already found in the layout, and inflate() builds a binding from
 * R.layout.activity_start with no parent and no binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import com.cyneren.pro.R;

public abstract class LoadingBaseBinding extends ViewDataBinding {

    // views
    public final LottieAnimationView ivAnim;
    public final ProgressBar progressBar;

    public LoadingBaseBinding(Object bindingComponent, View root,
            LottieAnimationView ivAnim, ProgressBar progressBar) {

        // The 0 tells ViewDataBinding that no local observable fields are tracked here.
        super(bindingComponent, root, 0);
        this.ivAnim = ivAnim;
        this.progressBar = progressBar;

    }

    public static final int ROOT_INDEX;
    static {
        ROOT_INDEX = 0;
    }

    public static LoadingBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_start, null, false, null);
    }
}
