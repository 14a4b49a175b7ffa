/*
 * Builds a settings screen from an inflated binding, wires five buttons to one click handler, and
 * subscribes to EventBus while the fragment lives. onCreateView must run first: it stores the
 * binding that onClick and receiveAppEventBus read, and registers the fragment that onDestroy
 * unregisters. A click either opens an activity (feedback, about, privacy page), sends a share
 * intent carrying the app's store link, or shows a rating dialog.
 */
package com.cyneren.pro.fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import app.databinding.MoreSettingsBindingBase;
import app.dialog.RateDialog;

import com.cyneren.pro.R;
import com.cyneren.pro.activity.AboutActivity;
import com.cyneren.pro.activity.FeedBackActivity;
import com.cyneren.pro.activity.WebActivity;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.entity.EventBusData;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings screen. onClick decides which button was pressed by comparing the view with each button
 * in the current binding using Intrinsics.areEqual.
 */
public final class SettingsFragment extends Fragment implements View.OnClickListener
{

    /**
     * Null until onCreateView assigns it; unlike ToolsFragment there is no checked getter, so
     * every reader relies on inflation having happened first.
     */
    public MoreSettingsBindingBase settingsFragmentBinding;

    public SettingsFragment() {
        super();
        // Lazy tag delegate; the instance itself is not kept
        kotlin.LazyKt.lazy(SettingsFragmentTag.instance);

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so the registration made for each inflated
        // view is undone here.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the binding's views can be read here; a null
     * event or any code other than EVENT_NATIVE_LOAD_SUCCESS is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveAppEventBus(EventBusData appEventBus)
    {
        if (appEventBus != null && EventBusData.EVENT_NATIVE_LOAD_SUCCESS == appEventBus.getCode())
        {
            int visibility = settingsFragmentBinding.visibilityView.getVisibility();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        MoreSettingsBindingBase inflate = MoreSettingsBindingBase.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.settingsFragmentBinding = inflate;
        // A button left off this list would never reach onClick.
        this.settingsFragmentBinding.feedbackButton.setOnClickListener(this);
        this.settingsFragmentBinding.shareButton.setOnClickListener(this);
        this.settingsFragmentBinding.aboutButton.setOnClickListener(this);
        this.settingsFragmentBinding.rateButton.setOnClickListener(this);
        this.settingsFragmentBinding.privacyButton.setOnClickListener(this);
        // Registering after the binding is stored means any event delivered from now on finds
        // settingsFragmentBinding set.
        EventBus.getDefault().register(this);
        return settingsFragmentBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, this.settingsFragmentBinding.feedbackButton)) {
            // Each launch branch does nothing with no host activity, so clicks made without a host
            // are dropped.
            Context context = this.getActivity();
            if (context != null) {
                context.startActivity(new Intent(context, FeedBackActivity.class));
            }
        } else {
            if (Intrinsics.areEqual(v, this.settingsFragmentBinding.shareButton)) {
                // The share text is the store page link built from the application's package name,
                // so a package "a.b" gives a link ending in "?id=a.b".
                AppStateManager manager = AppStateManager.Companion.getInstance();
                String packageName = manager.getApplication().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "IronManager.mInstance.getApplication().packageName");
                Intent share = new Intent();
                share.setAction("android.intent.action.SEND");
                share.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + packageName);
                share.setType("text/plain");
                // Unlike the other branches, a missing host here throws IllegalStateException
                // instead of quietly dropping the click.
                FragmentHostCallback host = this.mHost;
                if (host == null) {
                    throw new IllegalStateException("Fragment " + this + " not attached to Activity");
                }

                // Null options means a plain start from the host's context.
                androidx.core.content.ContextCompat.startActivity(host.getContext(), share, null);
            } else if (Intrinsics.areEqual(v, this.settingsFragmentBinding.aboutButton)) {
                Context context = this.getActivity();
                if (context != null) {
                    context.startActivity(new Intent(context, AboutActivity.class));
                }
            } else if (Intrinsics.areEqual(v, this.settingsFragmentBinding.rateButton)) {
                // RateDialog is built on the host activity, so it can only be shown while one is
                // attached.
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    new RateDialog(activity).show();
                }
            } else if (Intrinsics.areEqual(v, this.settingsFragmentBinding.privacyButton)) {
                Context context = this.getActivity();
                if (context != null) {
                    // The PRIVACY_URL string resource is passed to WebActivity under the
                    // "web_path" extra key.
                    String privacyUrl = context.getResources().getString(R.string.PRIVACY_URL);
                    Intent intent = new Intent(context, WebActivity.class);
                    // setFlags replaces any flags already on the intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("web_path", privacyUrl);
                    context.startActivity(intent);

                }
            }
        }
    }
}
