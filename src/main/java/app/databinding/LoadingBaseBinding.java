package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the loading binding. It holds the Lottie animation and the progress bar, in constructor
 * order.
 */
public abstract class LoadingBaseBinding extends ViewDataBinding {

    // views
    public final LottieAnimationView ivAnim;
    public final ProgressBar progressBar;

    public LoadingBaseBinding(Object bindingComponent, View root,
            LottieAnimationView ivAnim, ProgressBar progressBar) {

        super(0, root, bindingComponent);
        this.ivAnim = ivAnim;
        this.progressBar = progressBar;

    }

    /**
     * Index of the root view in the subclass bindings array.
     */
    public static final int ROOT_INDEX;
    static {
        ROOT_INDEX = 0;
    }

}
