/*
 * Base binding of the settings tab: a subclass finds the about, feedback, share, privacy and rate
 * rows and the banner slot and passes them up. Unlike the other screen bindings here, inflate
 * takes a parent, so a fragment can inflate it against its container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

/**
 * Holds the rows of the settings tab and its banner slot, in the order the subclass hands them
 * over.
 */
public abstract class MoreSettingsBindingBase extends ViewDataBinding {
    public final RelativeLayout aboutButton;
    public final FrameLayout visibilityView;
    public final RelativeLayout feedbackButton;
    public final RelativeLayout shareButton;
    public final RelativeLayout privacyButton;
    public final RelativeLayout rateButton;

    public MoreSettingsBindingBase(Object bindingComponent, View root
            , RelativeLayout aboutButton
            , FrameLayout visibilityView
            , RelativeLayout feedbackButton
            , RelativeLayout shareButton
            , RelativeLayout privacyButton
            , RelativeLayout rateButton
    ) {
        // 0 observed fields: nothing here makes the binding rebind on data changes.
        super(bindingComponent, root, 0);
        this.aboutButton = aboutButton;
        this.visibilityView = visibilityView;
        this.feedbackButton = feedbackButton;
        this.shareButton = shareButton;
        this.privacyButton = privacyButton;
        this.rateButton = rateButton;
    }

    /**
     * With attachToRoot true the layout is added to root at once; with false, root only supplies
     * the layout parameters and the caller attaches the view.
     */
    public static MoreSettingsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, null);
    }
}
