/*
 * Click handler that closes the about screen: any click on the view it is attached to finishes the
 * held activity, whichever view was passed.
 */
package app.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.cyneren.pro.activity.AboutActivity;

public final class AboutCloseListener implements View.OnClickListener {

    @NonNull
    public final AboutActivity activity;


    public AboutCloseListener(@NonNull AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
