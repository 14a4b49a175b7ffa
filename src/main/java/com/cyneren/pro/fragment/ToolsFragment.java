/*
 * Builds a tools screen whose four tiles open speed test, IP check, server list and app filter
 * screens, and which shows a banner ad in adView. The banner is requested from onResume, and from
 * receiveAppEventBus when a native-load-success event arrives while adView is GONE. All view
 * access goes through getToolsFragmentBinding, which throws until onCreateView has stored the
 * binding, and the EventBus registration made there is undone in onDestroy.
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

import app.ads.AdBannerHelper;
import app.databinding.SpeedTestBindingBase;

import com.cyneren.pro.R;
import com.cyneren.pro.activity.CheckIpTestActivity;
import com.cyneren.pro.activity.FilterAppActivity;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.common.ActivityLauncher;
import com.cyneren.pro.entity.EventBusData;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tools screen with four launch tiles and a banner slot. onClick compares the view with each tile
 * using Intrinsics.areEqual.
 */
public final class ToolsFragment extends Fragment implements View.OnClickListener
{
    /**
     * Public and writable from outside; getToolsFragmentBinding is the checked way to read it.
     */
    public SpeedTestBindingBase toolsFragmentBinding;

    public ToolsFragment() {
        super();
        // Lazy tag delegate; the instance itself is not kept
        kotlin.LazyKt.lazy(ToolsFragmentTag.instance);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        SpeedTestBindingBase binding = SpeedTestBindingBase.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.toolsFragmentBinding = binding;
        this.getToolsFragmentBinding().speedLayoutAnim.setOnClickListener(this);
        this.getToolsFragmentBinding().checkLayoutAnim.setOnClickListener(this);
        this.getToolsFragmentBinding().serverListLayout.setOnClickListener(this);
        this.getToolsFragmentBinding().appFilterLayout.setOnClickListener(this);
        // Registering after the binding is stored lets receiveAppEventBus call the getter without
        // it throwing.
        EventBus.getDefault().register(this);
        return this.getToolsFragmentBinding().getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration that onCreateView made.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveAppEventBus(EventBusData appEventBus) {
        // All three conditions must hold: for example, a matching code with adView GONE leads to
        // showAd, while an adView already VISIBLE or INVISIBLE skips the request.
        if (appEventBus != null && EventBusData.EVENT_NATIVE_LOAD_SUCCESS == appEventBus.getCode() && this.getToolsFragmentBinding().adView.getVisibility() == View.GONE) {
            // Passing true is what lets showAd go on to its tab and host checks.
            this.showAd(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is requested only when MainActivity.currentPage is 1 and there is a host.
        if (MainActivity.currentPage == 1 && this.getActivity() != null) {
            AdBannerHelper helper = AdBannerHelper.getInstance();
            helper.showBanner(this.getActivity(), this.getToolsFragmentBinding().adView);
        }
    }

    public final void showAd(boolean isFromAppBus)
    {
        // Passing false never loads anything. The tab and host checks are the same ones onResume
        // uses.
        if (isFromAppBus && MainActivity.currentPage == 1 && this.getActivity() != null)
        {
            AdBannerHelper helper = AdBannerHelper.getInstance();
            helper.showBanner(this.getActivity(), this.getToolsFragmentBinding().adView);
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch needs a host activity and drops the click without one; speed test and
        // server list go through ActivityLauncher, while the other two start their activity with
        // an explicit intent.
        if (Intrinsics.areEqual(v, this.getToolsFragmentBinding().speedLayoutAnim)) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                ActivityLauncher.startSpeedTest(activity);

            }
        } else if (Intrinsics.areEqual(v, this.getToolsFragmentBinding().checkLayoutAnim)) {
            Context context = this.getActivity();
            if (context != null) {
                context.startActivity(new Intent(context, CheckIpTestActivity.class));
            }
        } else if (Intrinsics.areEqual(v, this.getToolsFragmentBinding().serverListLayout)) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                ActivityLauncher.getInstance().startVpsListActivity(activity);

            }
        } else if (Intrinsics.areEqual(v, this.getToolsFragmentBinding().appFilterLayout)) {
            Context context = this.getActivity();
            if (context != null) {
                context.startActivity(new Intent(context, FilterAppActivity.class));
            }
        }

    }

    /**
     * Throws if called before onCreateView has stored the binding; null is never returned.
     */
    public final SpeedTestBindingBase getToolsFragmentBinding() {
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached and only marks the branch as ending.
        SpeedTestBindingBase binding = this.toolsFragmentBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolsFragmentBinding");
            throw null;
        }

        return binding;
    }
}
