/*
 * Abstract binding for R.layout.activity_speed_start holding final references to ivReturn, the
 * FrameLayout nativeAdLayout and the TextView tvStart. Subclasses locate the views and pass them
 * to the constructor. inflate() returns a detached binding with no parent or binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.cyneren.pro.R;

public abstract class StartBaseBinding extends ViewDataBinding {

    // views
    public final ImageView ivReturn;
    public final FrameLayout nativeAdLayout;
    public final TextView tvStart;

    public StartBaseBinding(Object bindingComponent, View root,
            ImageView ivReturn, FrameLayout nativeAdLayout, TextView tvStart) {

        // The 0 means no local observable fields are tracked.
        super(bindingComponent, root, 0);
        this.ivReturn = ivReturn;
        this.nativeAdLayout = nativeAdLayout;
        this.tvStart = tvStart;

    }

    public static final int ROOT_INDEX;
    static {
        ROOT_INDEX = 0;
    }

    public static StartBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_speed_start, null, false, null);
    }
}
