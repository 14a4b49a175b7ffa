/*
 * Shows the current IP, provider and country flag, taken from the connected VPN node or else from
 * a stored location lookup, beside a map page and a native ad. onCreate fills the view once. The
 * refresh button queues a new location request, and its finish event re-runs updateLocationInfo
 * and hides the loading view. Leaving by either back path may first show an interstitial at slot
 * 9. When that ad closes, its event finishes the screen and posts the home tool page event. The
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.cyneren.pro.activity

import app.ads.AdBannerHelper
import app.ads.AdManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient
import app.base.BaseActivity
import app.base.EventPublisher
import com.cyneren.pro.R
import com.cyneren.pro.common.ActivityLauncher
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.common.VpnConnectManager
import com.cyneren.pro.entity.EventBusData
import app.config.ConfigManager
import app.databinding.ActivityCheckIpBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class CheckIpActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreate; reading it earlier, including from updateLocationInfo, throws.
     */
    lateinit var activityCheckIpBinding: ActivityCheckIpBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCheckIpBinding = ActivityCheckIpBinding.inflate(LayoutInflater.from(this))
        setContentView(activityCheckIpBinding.root)
        // Must follow the inflate above, because it writes into the binding's views.
        updateLocationInfo()
        // JavaScript lets the map page run. A plain WebViewClient makes links load inside this
        // view instead of leaving for a browser.
        activityCheckIpBinding.webView.settings.javaScriptEnabled = true
        activityCheckIpBinding.webView.webViewClient = WebViewClient()
        activityCheckIpBinding.webView.loadUrl("https://www.google.com/maps")
        activityCheckIpBinding.checkipBtn.setOnClickListener(this)
        activityCheckIpBinding.backBtn.setOnClickListener(this)
        EventBus.getDefault().register(this)
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, so the native ad is requested again each time the screen returns.
        AdBannerHelper.getInstance().showNavAd(this, activityCheckIpBinding.adView, 2)
    }

    /**
     * When connected, it reads the current node's IP and cluster name; otherwise it reads the
     * stored location's query and country. If the source is null, both texts are empty and the
     * default flag is used. The flag is the drawable named after the lowercased country code: "US"
     * looks up drawable "us", and a missing drawable gives 0, which falls back to country_default.
     */
    fun updateLocationInfo() {
        var flagResId: Int
        // Only this exact status string counts as connected; every other status uses the stored
        // location.
        if (VpnConnectManager.instance.connectStatus == "STATUS_CONNECTED") {
            val node = VpnConnectManager.instance.currentNode
            Log.i("locationData", node.toString())
            activityCheckIpBinding.ipTextview.text = node?.serverIp
            activityCheckIpBinding.ispTextview.text = node?.clusterName
            val countryCode = node?.countryS
            flagResId = if (countryCode != null) {
                // Flag drawables are named after the lowercase country code
                val context = AppStateManager.instance.application
                // Locale.ROOT keeps the lowercasing the same on every device language.
                val flagIdString = countryCode.lowercase(Locale.ROOT)
                val flagId = context.resources.getIdentifier(flagIdString, "drawable", context.packageName)
                if (flagId != 0) {
                    flagId
                } else {
                    R.mipmap.country_default
                }
            } else {
                R.mipmap.country_default
            }
        } else {
            val locationData = AppStateManager.instance.location
            Log.i("locationData", locationData.toString())
            activityCheckIpBinding.ipTextview.text = locationData?.query
            activityCheckIpBinding.ispTextview.text = locationData?.country
            val countryCode = locationData?.countryCode
            flagResId = if (countryCode != null) {
                val context = AppStateManager.instance.application
                val flagIdString = countryCode.lowercase(Locale.ROOT)
                val flagId = context.resources.getIdentifier(flagIdString, "drawable", context.packageName)
                if (flagId != 0) {
                    flagId
                } else {
                    R.mipmap.country_default
                }
            } else {
                R.mipmap.country_default
            }
        }
        // Both branches only choose flagResId, so the image is set once here.
        activityCheckIpBinding.flagImageview.setImageResource(flagResId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        // Only the slot 9 ad from the back paths finishes this screen, and only while the app is
        // in the foreground. The payload is read as that slot number.
        if (EventBusData.EVENT_FINISH_AD_CLOSE == eventBus.code) {
            if (IronApplication.isInForeground) {
                val index:Int = eventBus.objects as Int
                if (9 == index) {
                    finish()
                    EventPublisher.post(EventBusData.EVENT_TO_HOME_TOOL_PAGE, null, EventBus.getDefault())
                }
            }
        } else if (EventBusData.EVENT_NATIVE_LOAD_SUCCESS == eventBus.code){
            // The ad is requested again only while its view is still hidden, so an ad already
            // showing is left as it is.
            if (activityCheckIpBinding.adView.visibility == View.GONE) {
                AdBannerHelper.getInstance().showNavAd(this, activityCheckIpBinding.adView, 2)
            }
        } else if (EventBusData.EVENT_TO_GET_LOCATION_FINISH == eventBus.code) {
            // 112 goes out just before the location is stored, so it is read on the next loop.
            activityCheckIpBinding.ipTextview.post { updateLocationInfo(); hideLoading() }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            activityCheckIpBinding.checkipBtn -> {
                showLoading()
                // The location is asked again; event 112 shows it and hides the loading.
                ActivityLauncher.getInstance().enqueueWorkAction(this, "get_ip_location")
                // If the ad view is still hidden 3 s after the refresh, one more native ad request
                // is made.
                activityCheckIpBinding.checkipBtn.postDelayed({
                    if (activityCheckIpBinding.adView.visibility == View.GONE) {
                        AdBannerHelper.getInstance().showNavAd(this, activityCheckIpBinding.adView, 2)
                    }
                }, 3000)
            }
            activityCheckIpBinding.backBtn -> {
                // show returns true when an interstitial is shown; closing it arrives as the slot
                // 9 event above. With no config, the flag is false, and the screen finishes and
                // posts the home tool page event here.
                if (!AdManager.getInstance().show(ConfigManager.getConfig()?.checkClickBackIntAd ?: false, this, 9, false)) {
                    finish()
                    EventPublisher.post(EventBusData.EVENT_TO_HOME_TOOL_PAGE, null, EventBus.getDefault())
                }
            }
        }
    }

    /**
     * super is not called, so the system back does only what the back button does.
     */
    override fun onBackPressed() {
        if (!AdManager.getInstance().show(ConfigManager.getConfig()?.checkClickBackIntAd ?: false, this, 9, false)) {
            finish()
            EventPublisher.post(EventBusData.EVENT_TO_HOME_TOOL_PAGE, null, EventBus.getDefault())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate, so no events reach the destroyed screen.
        EventBus.getDefault().unregister(this)
    }
}
