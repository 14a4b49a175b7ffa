package com.cyneren.pro.fragment;

import ac.b_2;
import ac.i_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.o_2;
import androidx.fragment.app.t_2;
import androidx.fragment.app.y;

import app.databinding.MoreSettingsBindingBase;
import app.dialog.RateDialog;

import com.cyneren.pro.R;
import com.cyneren.pro.activity.AboutActivity;
import com.cyneren.pro.activity.FeedBackActivity;
import com.cyneren.pro.activity.WebActivity;
import com.cyneren.pro.common.ActivityLauncher;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.entity.EventBusData;

import org.greenrobot.eventbus.ThreadMode;

import za.g_2;

/**
 * Settings screen. onClick decides which button was pressed by comparing the view with each button
 * in the current binding using g_2.a.
 */
public final class SettingsFragment extends o_2 implements View.OnClickListener
{

    public MoreSettingsBindingBase settingsFragmentBinding;

    public SettingsFragment() {
        super();
        SettingsFragmentTag tag = SettingsFragmentTag.instance;
        // Lazy tag delegate; the instance itself is not kept
        new oa.g_2<>(tag);

    }

    @Override
    public final void Q() {
        V = true;
    }

    @Override
    public final void M() {
        V = true;
        // Pairs with the b_2.b().i(this) call in L, so the registration made for each inflated
        // view is undone here.
        b_2.b().k(this);
    }

    @i_2(threadMode = ThreadMode.MAIN)
    public final void receiveAppEventBus(EventBusData appEventBus)
    {
        // Null events and any code other than 114 are ignored. ThreadMode.MAIN makes this handler
        // run on the main thread.
        if (appEventBus != null && 114 == appEventBus.getCode())
        {
            int visibility = settingsFragmentBinding.visibilityView.getVisibility();
        }

    }

    @Override
    public final View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g_2.e(inflater, "inflater");
        MoreSettingsBindingBase inflate = (MoreSettingsBindingBase) ViewDataBinding.w(inflater, R.layout.settings_fragment, container, null);
        g_2.d(inflate, "inflate(inflater, container, false)");
        // The binding is stored before the listeners are set, because onClick compares against
        // these same button instances.
        this.settingsFragmentBinding = inflate;
        this.settingsFragmentBinding.feedbackButton.setOnClickListener(this);
        this.settingsFragmentBinding.shareButton.setOnClickListener(this);
        this.settingsFragmentBinding.aboutButton.setOnClickListener(this);
        this.settingsFragmentBinding.rateButton.setOnClickListener(this);
        this.settingsFragmentBinding.privacyButton.setOnClickListener(this);
        // Registration comes after the binding is assigned, because receiveAppEventBus reads
        // settingsFragmentBinding.
        b_2.b().i(this);
        return settingsFragmentBinding.B;
    }

    @Override
    public void onClick(View v) {
        if (g_2.a(v, this.settingsFragmentBinding.feedbackButton)) {
            // Each launch branch does nothing when q() returns null, so clicks made without a host
            // are dropped.
            Context context = this.q();
            if (context != null) {
                ActivityLauncher.Companion.getInstance().getClass();
                context.startActivity(new Intent(context, FeedBackActivity.class));
            }
        } else {
            if (g_2.a(v, this.settingsFragmentBinding.shareButton)) {
                AppStateManager manager = AppStateManager.Holder.getInstance();
                String packageName = manager.getApplication().getPackageName();
                g_2.d(packageName, "IronManager.mInstance.getApplication().packageName");
                Intent share = new Intent();
                share.setAction("android.intent.action.SEND");
                // The shared text is the store listing address with this app's package name
                // appended after id=.
                share.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + packageName);
                share.setType("text/plain");
                y host = this.L;
                // Unlike the other buttons, sharing without a host throws IllegalStateException
                // instead of silently doing nothing.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + this + " not attached to Activity");
                }

                Context hostContext = host.c;

                c0.a_2.a_3.b(hostContext, share, null);
            } else if (g_2.a(v, this.settingsFragmentBinding.aboutButton)) {
                Context context = this.q();
                if (context != null) {
                    ActivityLauncher.Companion.getInstance().getClass();
                    context.startActivity(new Intent(context, AboutActivity.class));
                }
            } else if (g_2.a(v, this.settingsFragmentBinding.rateButton)) {
                t_2 activity = this.q();
                if (activity != null) {
                    RateDialog rateDialog = new RateDialog(activity);
                    rateDialog.show();
                }
            } else if (g_2.a(v, this.settingsFragmentBinding.privacyButton)) {
                Context context = this.q();
                if (context != null) {
                    ActivityLauncher instance = ActivityLauncher.Companion.getInstance();
                    String privacyUrl = context.getResources().getString(R.string.PRIVACY_URL);
                    instance.getClass();
                    Intent intent = new Intent(context, WebActivity.class);
                    // setFlags replaces any flags already on the intent. 268435456 is 0x10000000,
                    // which is FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(268435456);
                    // The privacy URL is passed under the extra key web_path.
                    intent.putExtra("web_path", privacyUrl);
                    context.startActivity(intent);

                }
            }
        }
    }
}
