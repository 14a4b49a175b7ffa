/*
 * Shows the screen for a connected VPN, with the current node's country icon and alias, a
 * five-star rating row, and links to a speed test, an IP check and back. onCreate posts the
 * VPN-connected event, fills the header from VpnConnectManager's current node and subscribes to
 * the bus. Back and btnBack try an interstitial at placement 4 and post the home-tool event; if an
 * ad shows, finishing waits until receiveAppEventBus sees that placement close. A star tap fills
 * the stars up to the one tapped and schedules a VpnSuccessRunnable whose flag is true only for
 * four or five stars.
 */
package com.cyneren.pro.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ads.AdBannerHelper
import app.ads.AdHelper
import app.ads.AdManager
import app.base.BaseActivity
import app.base.EventPublisher
import app.base.VpnSuccessRunnable
import app.databinding.SuccessBinding
import com.cyneren.pro.R
import com.cyneren.pro.common.ActivityLauncher
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.common.VpnConnectManager
import com.cyneren.pro.entity.EventBusData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class VpnSuccessActivity : BaseActivity(), View.OnClickListener {
    lateinit var successBinding: SuccessBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        successBinding = SuccessBinding.inflate(LayoutInflater.from(this))
        setContentView(successBinding.root)
        EventPublisher.post(EventBusData.EVENT_VPN_CONNECTED, null, EventBus.getDefault())
        val currentNode = VpnConnectManager.instance.currentNode
        // A null node leaves countryS null, which keeps the default icon, and sets nodeName's text
        // to null.
        val countryS = currentNode?.countryS
        // Country drawable looked up by name, falling back to the default icon
        var countryCodesDrawable = R.drawable.country_default_icon
        if (countryS != null) {
            val context: Context = AppStateManager.instance.application
            val resources: Resources = context.resources
            // Lowercasing with Locale.ROOT keeps the resource name independent of the device
            // locale; a code such as "DE" is looked up as the drawable "de", and getIdentifier
            // returns 0 when no such drawable exists.
            val id = resources.getIdentifier(countryS.lowercase(Locale.ROOT), "drawable", context.packageName)
            if (id != 0) {
                countryCodesDrawable = id
            }
        }
        successBinding.countryIcon.setImageResource(countryCodesDrawable)
        successBinding.nodeName.text = currentNode?.webAlias
        // Paired with unregister in onDestroy, so the bus stops delivering events to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this)
        successBinding.btnBack.setOnClickListener(this)
        successBinding.star1.setOnClickListener(this)
        successBinding.star2.setOnClickListener(this)
        successBinding.star3.setOnClickListener(this)
        successBinding.star4.setOnClickListener(this)
        successBinding.star5.setOnClickListener(this)
        successBinding.star5Hint.setOnClickListener(this)
        successBinding.btnSpeedTest.setOnClickListener(this)
        successBinding.btnCheckIp.setOnClickListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        // Code 113 carries the ad placement code; 4 is this screen's back placement
        if (eventBus.code == EventBusData.EVENT_FINISH_AD_CLOSE && IronApplication.isInForeground) {
            when (eventBus.objects as Int) {
                4 -> {
                    // When placement 4 closes, the back exit that onBackPressed or btnBack
                    // deferred is completed here, and the home-tool event is posted again before
                    // finishing.
                    EventBus.getDefault().post(EventBusData(EventBusData.EVENT_TO_HOME_TOOL_PAGE, null))
                    finish()
                }
            }
        } else if (eventBus.code == EventBusData.EVENT_NATIVE_LOAD_SUCCESS) {
            // Only a hidden container is filled, so a native ad already shown is not replaced by a
            // later load.
            if (successBinding.adContainer.visibility == View.GONE) {
                AdBannerHelper.getInstance().showNavAd(this, successBinding.adContainer, 2)
            }
        }
    }

    /**
     * The home-tool event is posted whether or not an ad shows; without an ad the activity
     * finishes at once, and otherwise the ad-close handler finishes it.
     */
    override fun onBackPressed() {
        val hasAd = AdManager.getInstance().show(AdHelper.getInstance().isReportBackAd, this@VpnSuccessActivity, 4, false)
        EventPublisher.post(EventBusData.EVENT_TO_HOME_TOOL_PAGE, null, EventBus.getDefault())
        if (!hasAd) {
            finish()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each star branch sets stars 1 to n to the filled drawable and the rest to the default, so a
     * later, lower tap clears the higher stars; for example, tapping star3 after star5 fills stars
     * 1–3, resets stars 4–5 and passes false.
     */
    override fun onClick(view: View?) {
        if (view === successBinding.star1) {
            successBinding.star1.setImageResource(R.drawable.all_star)
            successBinding.star2.setImageResource(R.drawable.popover_star_default)
            successBinding.star3.setImageResource(R.drawable.popover_star_default)
            successBinding.star4.setImageResource(R.drawable.popover_star_default)
            successBinding.star5.setImageResource(R.drawable.popover_star_default)
            scheduleStarResult(false)
        } else if (view === successBinding.star2) {
            successBinding.star1.setImageResource(R.drawable.all_star)
            successBinding.star2.setImageResource(R.drawable.all_star)
            successBinding.star3.setImageResource(R.drawable.popover_star_default)
            successBinding.star4.setImageResource(R.drawable.popover_star_default)
            successBinding.star5.setImageResource(R.drawable.popover_star_default)
            scheduleStarResult(false)
        } else if (view === successBinding.star3) {
            successBinding.star1.setImageResource(R.drawable.all_star)
            successBinding.star2.setImageResource(R.drawable.all_star)
            successBinding.star3.setImageResource(R.drawable.all_star)
            successBinding.star4.setImageResource(R.drawable.popover_star_default)
            successBinding.star5.setImageResource(R.drawable.popover_star_default)
            scheduleStarResult(false)
        } else if (view === successBinding.star4) {
            successBinding.star1.setImageResource(R.drawable.all_star)
            successBinding.star2.setImageResource(R.drawable.all_star)
            successBinding.star3.setImageResource(R.drawable.all_star)
            successBinding.star4.setImageResource(R.drawable.all_star)
            successBinding.star5.setImageResource(R.drawable.popover_star_default)
            scheduleStarResult(true)
        } else if (view === successBinding.star5 || view === successBinding.star5Hint) {
            successBinding.star1.setImageResource(R.drawable.all_star)
            successBinding.star2.setImageResource(R.drawable.all_star)
            successBinding.star3.setImageResource(R.drawable.all_star)
            successBinding.star4.setImageResource(R.drawable.all_star)
            successBinding.star5.setImageResource(R.drawable.all_star)
            successBinding.star5.visibility = View.VISIBLE
            successBinding.star5Hint.visibility = View.GONE
            scheduleStarResult(true)
        } else if (view === successBinding.btnBack) {
            val hasAd = AdManager.getInstance().show(AdHelper.getInstance().isReportBackAd, this@VpnSuccessActivity, 4, false)
            EventPublisher.post(EventBusData.EVENT_TO_HOME_TOOL_PAGE, null, EventBus.getDefault())
            if (hasAd) {
                return
            }
            finish()
        } else if (view === successBinding.btnSpeedTest) {
            ActivityLauncher.getInstance().startSpeedTestActivity(this@VpnSuccessActivity)
            finish()
        } else if (view === successBinding.btnCheckIp) {
            startActivity(Intent(this@VpnSuccessActivity, CheckIpTestActivity::class.java))
            finish()
        }
    }

    /**
     * Posting through star5's view queue runs the runnable on the main thread 500 ms later, after
     * the updated stars are drawn; each tap posts another runnable, and earlier ones are not
     * removed.
     */
    fun scheduleStarResult(openStore: Boolean) {
        successBinding.star5.postDelayed(VpnSuccessRunnable(openStore, this), 500)
    }

    public override fun onResume() {
        super.onResume()
        AdBannerHelper.getInstance().showNavAd(this, successBinding.adContainer, 2)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
