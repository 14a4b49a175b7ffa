/*
 * Abstract holder for the result screen's title, subtitle and detail labels, status icon and a
 * frame container, with a factory that inflates activity_speed_result as a detached view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.cyneren.pro.R;

public abstract class StatusBindingBase extends ViewDataBinding {
    public StatusBindingBase(Object _bindingComponent, View _root
        , TextView titleLabel
        , ImageView statusIcon
        , FrameLayout container
        , TextView subtitleLabel
        , TextView detailLabel
    ) {
        // The 0 means no observable fields are tracked, so the layout's views change only when
        // code sets them through these fields.
        super(_bindingComponent, _root, 0);
        this.titleLabel = titleLabel;
        this.statusIcon = statusIcon;
        this.container = container;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
    }

    public final TextView titleLabel;
    public final ImageView statusIcon;
    /**
     * A FrameLayout, so other views can be placed inside it at runtime.
     */
    public final FrameLayout container;
    public final TextView subtitleLabel;
    public final TextView detailLabel;

    public static final int bindingVersion = 0;

    public static StatusBindingBase inflate(LayoutInflater inflater) {
        // No parent is given, so the returned tree has no container layout params until the caller
        // attaches it.
        return inflateInternal(inflater, R.layout.activity_speed_result, null, false, null);
    }
}
