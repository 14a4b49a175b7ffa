/*
 * Click handler that finishes the policy screen. It stores the activity under the broad
 * KeyEvent.Callback type and casts it on each click, so the object passed in must be a
 * PolicyActivity.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.cyneren.pro.activity.PolicyActivity;

public final class PolicyCloseListener implements View.OnClickListener {


    @NonNull
    public final KeyEvent.Callback activity;


    public PolicyCloseListener(@NonNull KeyEvent.Callback activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PolicyActivity policyActivity = (PolicyActivity) activity;
        policyActivity.finish();
    }
}
