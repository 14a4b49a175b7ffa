/*
 * Base binding of the connection-failed screen: a subclass maps the back, retry, server-list and
 * speed-test buttons and the banner slot and passes them up; inflate builds one from
 * activity_vpn_failed with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyneren.pro.R;

/**
 * Holds the buttons and the banner slot of the connection-failed screen.
 */
public abstract class VpnFailedBinding extends ViewDataBinding {
    /**
     * As in the other screen bindings, the banner slot is the first constructor argument even
     * though the subclass maps it last.
     */
    public final FrameLayout adContainer;
    public final ImageView btnBack;
    public final TextView btnRetry;
    public final TextView btnServerList;
    public final TextView btnSpeedTest;

    public VpnFailedBinding(Object bindingComponent, View root
            , FrameLayout adContainer
            , ImageView btnBack
            , TextView btnRetry
            , TextView btnServerList
            , TextView btnSpeedTest
    ) {
        // No observed fields.
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.btnBack = btnBack;
        this.btnRetry = btnRetry;
        this.btnServerList = btnServerList;
        this.btnSpeedTest = btnSpeedTest;
    }

    public static VpnFailedBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_vpn_failed, null, false, null);
    }
}
