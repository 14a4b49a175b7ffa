/*
 * Click handler on the policy screen that opens the privacy page in the in-app web screen. It
 * reads the address from the PRIVACY_URL string resource and passes it under the web_path extra.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.cyneren.pro.R;
import com.cyneren.pro.activity.PolicyActivity;
import com.cyneren.pro.activity.WebActivity;

public final class PolicyPrivacyListener implements View.OnClickListener {


    @NonNull
    public final PolicyActivity activity;


    public PolicyPrivacyListener(@NonNull PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String url = this.activity.getResources().getString(R.string.PRIVACY_URL);
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("web_path", url);
        // The policy screen is not finished here, so it stays open beneath the web screen.
        this.activity.startActivity(intent);
    }
}
