/*
 * Abstract holder for the feedback screen's editable text, back icon, issue, slow-speed and others
 * labels, and send button. It also has a factory that inflates activity_feed_back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.cyneren.pro.R;

public abstract class FeedbackBindingBase extends ViewDataBinding {
    public FeedbackBindingBase(Object _bindingComponent, View _root
        , EditText feedbackText
        , ImageView backIcon
        , TextView issueLabel
        , TextView othersLabel
        , TextView sendButton
        , TextView slowSpeedLabel
    ) {
        // 0 observable fields, so only the construction-time flag in the subclass ever makes a
        // rebind pending.
        super(_bindingComponent, _root, 0);
        this.feedbackText = feedbackText;
        this.backIcon = backIcon;
        this.issueLabel = issueLabel;
        this.othersLabel = othersLabel;
        this.sendButton = sendButton;
        this.slowSpeedLabel = slowSpeedLabel;
    }

    public final EditText feedbackText;
    public final ImageView backIcon;
    public final TextView issueLabel;
    public final TextView othersLabel;
    public final TextView sendButton;
    public final TextView slowSpeedLabel;

    public static final int bindingVersion = 0;

    public static FeedbackBindingBase inflate(LayoutInflater inflater) {
        // Inflates without a parent, so layout params from a container are not applied and the
        // view is left unattached.
        return inflateInternal(inflater, R.layout.activity_feed_back, null, false, null);
    }
}
