package com.cyneren.pro.fragment;

import ac.b_2;
import ac.i_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.o_2;
import androidx.fragment.app.t_2;

import app.ads.AdBannerHelper;
import app.databinding.SpeedTestBindingBase;

import com.cyneren.pro.R;
import com.cyneren.pro.activity.CheckIpTestActivity;
import com.cyneren.pro.activity.FilterAppActivity;
import com.cyneren.pro.activity.MainActivity;
import com.cyneren.pro.common.ActivityLauncher;
import com.cyneren.pro.entity.EventBusData;

import org.greenrobot.eventbus.ThreadMode;

import za.g_2;

/**
 * Tools screen with four launch tiles and a banner slot. onClick compares the view with each tile
 * using g_2.a.
 */
public final class ToolsFragment extends o_2 implements View.OnClickListener
{
    public SpeedTestBindingBase toolsFragmentBinding;

    public ToolsFragment() {
        super();
        ToolsFragmentTag tag = ToolsFragmentTag.instance;
        // Lazy tag delegate; the instance itself is not kept
        new oa.g_2<>(tag);
    }

    @Override
    public final View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g_2.e(inflater, "inflater");
        SpeedTestBindingBase binding = (SpeedTestBindingBase) ViewDataBinding.w(inflater, R.layout.tools_fragment, container, null);
        g_2.d(binding, "inflate(inflater, container, false)");
        this.toolsFragmentBinding = binding;
        this.getToolsFragmentBinding().speedLayoutAnim.setOnClickListener(this);
        this.getToolsFragmentBinding().checkLayoutAnim.setOnClickListener(this);
        this.getToolsFragmentBinding().serverListLayout.setOnClickListener(this);
        this.getToolsFragmentBinding().appFilterLayout.setOnClickListener(this);
        // Registration comes after the binding is assigned, because receiveAppEventBus reads it
        // through getToolsFragmentBinding.
        b_2.b().i(this);
        return this.getToolsFragmentBinding().B;
    }

    @Override
    public final void M() {
        V = true;
        // Undoes the b_2.b().i(this) registration that L made.
        b_2.b().k(this);
    }

    @i_2(threadMode = ThreadMode.MAIN)
    public final void receiveAppEventBus(EventBusData appEventBus) {
        // A load starts only for code 114 while the banner is GONE, so repeated events do not
        // reload a banner that is already visible.
        if (appEventBus != null && 114 == appEventBus.getCode() && this.getToolsFragmentBinding().adView.getVisibility() == View.GONE) {
            this.showAd(true);
        }
    }

    @Override
    public final void Q() {
        V = true;
        // The banner is requested only when MainActivity.currentTab is 1 and q() returns a host.
        if (MainActivity.currentTab == 1 && this.q() != null) {
            AdBannerHelper helper = AdBannerHelper.getInstance();
            t_2 activity = this.q();
            FrameLayout adView = this.getToolsFragmentBinding().adView;
            helper.getClass();
            AdBannerHelper.showBanner(activity, adView);
        }
    }

    public final void showAd(boolean isFromAppBus)
    {
        // Passing false never loads anything. The tab and host checks are the same ones Q uses.
        if (isFromAppBus && MainActivity.currentTab == 1 && this.q() != null)
        {
            AdBannerHelper helper = AdBannerHelper.getInstance();
            t_2 activity = this.q();
            FrameLayout adView = this.getToolsFragmentBinding().adView;
            helper.getClass();
            AdBannerHelper.showBanner(activity, adView);
        }
    }

    @Override
    public void onClick(View v) {
        if (g_2.a(v, this.getToolsFragmentBinding().speedLayoutAnim)) {
            t_2 activity = this.q();
            if (activity != null) {
                ActivityLauncher.Companion.getInstance().getClass();
                ActivityLauncher.startSpeedTest(activity);

            }
        } else if (g_2.a(v, this.getToolsFragmentBinding().checkLayoutAnim)) {
            Context context = this.q();
            if (context != null) {
                ActivityLauncher.Companion.getInstance().getClass();
                context.startActivity(new Intent(context, CheckIpTestActivity.class));
            }
        } else if (g_2.a(v, this.getToolsFragmentBinding().serverListLayout)) {
            t_2 activity = this.q();
            if (activity != null) {
                ActivityLauncher.Companion.getInstance().getClass();
                ActivityLauncher.startServerList(activity);

            }
        } else if (g_2.a(v, this.getToolsFragmentBinding().appFilterLayout)) {
            Context context = this.q();
            if (context != null) {
                ActivityLauncher.Companion.getInstance().getClass();
                context.startActivity(new Intent(context, FilterAppActivity.class));
            }
        }

    }

    /**
     * Throws if called before L has stored the binding. If g_2.i returns normally, throw null
     * raises NullPointerException, so null is never returned.
     */
    public final SpeedTestBindingBase getToolsFragmentBinding() {
        SpeedTestBindingBase binding = this.toolsFragmentBinding;
        if (binding == null) {
            g_2.i("toolsFragmentBinding");
            throw null;
        }

        return binding;
    }
}
