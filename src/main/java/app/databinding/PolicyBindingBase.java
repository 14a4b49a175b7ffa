/*
 * Abstract holder for the policy screen's agree button, close icon and link label, with a factory
 * that inflates activity_policy without a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.cyneren.pro.R;

public abstract class PolicyBindingBase extends ViewDataBinding {
    public PolicyBindingBase(Object _bindingComponent, View _root
        , TextView agreeButton
        , ImageView closeIcon
        , TextView policyLink
    ) {
        // The 0 registers no observable fields, so data changes never trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.agreeButton = agreeButton;
        this.closeIcon = closeIcon;
        this.policyLink = policyLink;
    }

    /**
     * The agree control is a TextView, so click handling must be set on it directly.
     */
    public final TextView agreeButton;
    public final ImageView closeIcon;
    public final TextView policyLink;

    public static final int bindingVersion = 0;

    public static PolicyBindingBase inflate(LayoutInflater inflater) {
        // Returns a detached view tree; the caller is responsible for showing it.
        return inflateInternal(inflater, R.layout.activity_policy, null, false, null);
    }
}
