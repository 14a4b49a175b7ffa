/*
 * Shows the screen for a failed VPN connection and sends the user to retry, the server list, a
 * speed test or back, with interstitial ads in front of the back and server-list exits. When
 * AdManager.show reports an ad for placement 5 or 14, the click or back handler returns without
 * finishing. receiveAppEventBus then completes that exit once the ad-close event arrives while the
 * app is in the foreground. A native ad is shown into adContainer on every resume, and again when
 * a native-load event finds the container hidden.
 */
package com.cyneren.pro.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ads.AdBannerHelper
import app.ads.AdHelper
import app.ads.AdManager
import app.base.BaseActivity
import app.config.ConfigManager
import app.databinding.VpnFailedBinding
import com.cyneren.pro.common.ActivityLauncher
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.common.VpnConnectManager
import com.cyneren.pro.entity.EventBusData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VpnFailedActivity : BaseActivity(), View.OnClickListener {
    lateinit var failedBinding: VpnFailedBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        failedBinding = VpnFailedBinding.inflate(LayoutInflater.from(this))
        setContentView(failedBinding.root)
        failedBinding.btnSpeedTest.setOnClickListener(this)
        failedBinding.btnBack.setOnClickListener(this)
        failedBinding.btnServerList.setOnClickListener(this)
        failedBinding.btnRetry.setOnClickListener(this)
        // Registered here and unregistered in onDestroy, so the bus stops delivering events to
        // this activity once it is destroyed.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        // Code 113 carries the ad placement code: 5 = back, 14 = server list
        if (eventBus.code == EventBusData.EVENT_FINISH_AD_CLOSE && IronApplication.isInForeground) {
            // The cast requires the ad-close event to carry an Int, and any placement code other
            // than 5 or 14 falls through without action.
            when (eventBus.objects as Int) {
                5 -> {
                    finish()
                }
                14 -> {
                    ActivityLauncher.getInstance().startVpsListActivity(this)
                    finish()
                }
            }
        } else if (eventBus.code == EventBusData.EVENT_NATIVE_LOAD_SUCCESS) {
            // Only a hidden container is filled, so a native ad already on screen is not replaced
            // each time another one loads.
            if (failedBinding.adContainer.visibility == View.GONE) {
                AdBannerHelper.getInstance().showNavAd(this, failedBinding.adContainer, 2)
            }
        }
    }

    /**
     * The default back handling is not called: while an ad is showing the activity stays open
     * until the ad-close event for placement 5 finishes it.
     */
    override fun onBackPressed() {
        val hasAd = AdManager.getInstance().show(AdHelper.getInstance().isReportBackAd, this@VpnFailedActivity, 5, false)
        if (!hasAd) {
            finish()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every branch that doesn't return ends in the shared finish() below, so retry, speed test, an
     * ad-free server-list tap and an ad-free back tap all close this screen; an unrecognized view
     * returns without finishing.
     */
    override fun onClick(view: View?) {
        if (view === failedBinding.btnRetry) {
            VpnConnectManager.instance.startConnect(
                    AppStateManager.getTacticsConnections(),
                    this@VpnFailedActivity)
            ActivityLauncher.getInstance().startConnectActivity(this@VpnFailedActivity)
        } else if (view === failedBinding.btnServerList) {
            val hasAd = AdManager.getInstance().show(
                    ConfigManager.getConfig()?.ReportServiceListIntAd ?: false,
                    this@VpnFailedActivity, 14, false)
            if (hasAd) {
                return
            }
            ActivityLauncher.getInstance().startVpsListActivity(this@VpnFailedActivity)
        } else if (view === failedBinding.btnBack) {
            val hasAd = AdManager.getInstance().show(
                    AdHelper.getInstance().isReportBackAd,
                    this@VpnFailedActivity, 5, false)
            if (hasAd) {
                return
            }
        } else if (view === failedBinding.btnSpeedTest) {
            ActivityLauncher.getInstance().startSpeedTestActivity(this@VpnFailedActivity)
        } else {
            return
        }
        finish()
    }

    public override fun onResume() {
        super.onResume()
        AdBannerHelper.getInstance().showNavAd(this, failedBinding.adContainer, 2)
    }
}
