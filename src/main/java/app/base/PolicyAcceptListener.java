/*
 * Click handler for accepting the policy: it starts the main screen through the shared launcher,
 * passing false, then finishes the policy screen so it is not left on the back stack.
 */
package app.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.cyneren.pro.activity.PolicyActivity;
import com.cyneren.pro.common.ActivityLauncher;

public final class PolicyAcceptListener implements View.OnClickListener {


    @NonNull
    public final PolicyActivity activity;

    public PolicyAcceptListener(@NonNull PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.Companion.getInstance().startMainActivity(this.activity, false);
        this.activity.finish();
    }
}
