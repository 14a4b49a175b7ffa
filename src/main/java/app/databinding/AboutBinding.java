/*
 * Base binding of the about screen: a subclass finds the close button and version text in the
 * layout and passes them up, and inflate creates one from activity_about.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

/**
 * Holds the version text and close button of the about screen.
 */
public abstract class AboutBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextView versionText;

    public AboutBinding(Object bindingComponent, View root
            , ImageView closeButton
            , TextView versionText
    ) {
        // 0 observed fields, so no data change ever schedules a rebind of this binding.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.versionText = versionText;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must attach the returned root view
        // itself.
        return inflateInternal(inflater, R.layout.activity_about, null, false, null);
    }
}
