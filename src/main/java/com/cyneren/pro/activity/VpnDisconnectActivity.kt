/*
 * Shows a rating screen with the current VPN node's flag and name. Tapping star N fills the first
 * N stars with all_star and resets the rest. The tap then posts a VpnDisconnectRunnable after 500
 * ms, with openStore true only for four or five stars. The return button and Back ask AdManager
 * for an interstitial with code 6 when isReportBackAd allows; if one is shown, an ad-close event
 * carrying 6 finishes the screen, and if not, it finishes right away. EventBus events also show
 * the native ad, following the same visibility rule as the other result screens.
 */
package com.cyneren.pro.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ads.AdBannerHelper
import app.ads.AdHelper
import app.ads.AdManager
import app.base.BaseActivity
import app.base.VpnDisconnectRunnable
import app.databinding.RateBaseBinding
import com.cyneren.pro.R
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.common.VpnConnectManager
import com.cyneren.pro.entity.EventBusData
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode

/**
 * vpn 断开之后评分页面
 */
class VpnDisconnectActivity : BaseActivity() ,View.OnClickListener{

    private lateinit var activityVpnDisconnectBinding: RateBaseBinding

    /**
     * This exposes the binding, which is initialised only in onCreate, outside the class.
     */
    fun getBinding() = activityVpnDisconnectBinding
    companion object{
        // zero
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityVpnDisconnectBinding = RateBaseBinding.inflate(LayoutInflater.from(this))
        setContentView(activityVpnDisconnectBinding.root)

        // currentNode may be null. In that case the default icon stays and nodeName gets null
        // text, which a TextView shows as empty.
        val node = VpnConnectManager.instance.currentNode
        // 展示节点
        val countryS = node?.countryS
        var iconRes = R.drawable.country_default_icon
        if (countryS != null) {
            val context = AppStateManager.instance.application
            // country code maps to a drawable of the same lower-case name
            val identifier = context.resources.getIdentifier(countryS.lowercase(Locale.ROOT), "drawable", context.packageName)
            if (identifier != 0) {
                iconRes = identifier
            }
        }
        activityVpnDisconnectBinding.ivCountry.setImageResource(iconRes)
        activityVpnDisconnectBinding.nodeName.text = node?.webAlias
        // Registration happens after the views are set up, and onDestroy undoes it.
        EventBus.getDefault().register(this)

        activityVpnDisconnectBinding.ivReturn.setOnClickListener(this)
        activityVpnDisconnectBinding.star1.setOnClickListener(this)
        activityVpnDisconnectBinding.star2.setOnClickListener(this)
        activityVpnDisconnectBinding.star3.setOnClickListener(this)
        activityVpnDisconnectBinding.star4.setOnClickListener(this)
        activityVpnDisconnectBinding.star5.setOnClickListener(this)
        // rateStarAnim shares the five-star branch in onClick.
        activityVpnDisconnectBinding.rateStarAnim.setOnClickListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        when (eventBus.code) {
            EventBusData.EVENT_FINISH_AD_CLOSE -> {
                // objects must be an Int for this cast to succeed. Only code 6, the one this
                // screen passes to AdManager, finishes it.
                if (IronApplication.isInForeground && 6 == (eventBus.objects as Int)){
                    finish()
                }
            }
            EventBusData.EVENT_NATIVE_LOAD_SUCCESS -> {
                // A layout that is already visible keeps its current content.
                if (activityVpnDisconnectBinding.nativeAdLayout.visibility == View.GONE) {
                    AdBannerHelper.getInstance().showNavAd(this,activityVpnDisconnectBinding.nativeAdLayout, 2)
                }
            }
            else -> {

            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            activityVpnDisconnectBinding.ivReturn -> {
                // A true result means an ad is showing, and the close handler finishes the screen
                // later; a false result finishes it now.
                if (AdManager.getInstance()
                        .show(AdHelper.getInstance().isReportBackAd, this,
                            6, false)
                ){
                    return
                }else{
                    finish()
                }
            }
            activityVpnDisconnectBinding.star1 -> {
                activityVpnDisconnectBinding.star1.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star2.setImageResource(R.drawable.popover_star_default)
                activityVpnDisconnectBinding.star3.setImageResource(R.drawable.popover_star_default)
                activityVpnDisconnectBinding.star4.setImageResource(R.drawable.popover_star_default)
                activityVpnDisconnectBinding.star5.setImageResource(R.drawable.popover_star_default)
                // One, two and three stars all pass openStore false.
                scheduleStarUpdate(openStore = false)
            }
            activityVpnDisconnectBinding.star2 -> {
                activityVpnDisconnectBinding.star1.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star2.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star3.setImageResource(R.drawable.popover_star_default)
                activityVpnDisconnectBinding.star4.setImageResource(R.drawable.popover_star_default)
                activityVpnDisconnectBinding.star5.setImageResource(R.drawable.popover_star_default)
                scheduleStarUpdate(openStore = false)
            }
            activityVpnDisconnectBinding.star3 -> {
                activityVpnDisconnectBinding.star1.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star2.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star3.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star4.setImageResource(R.drawable.popover_star_default)
                activityVpnDisconnectBinding.star5.setImageResource(R.drawable.popover_star_default)
                scheduleStarUpdate(openStore = false)
            }
            activityVpnDisconnectBinding.star4 -> {
                activityVpnDisconnectBinding.star1.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star2.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star3.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star4.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star5.setImageResource(R.drawable.popover_star_default)
                // Four stars is the lowest rating that passes openStore true.
                scheduleStarUpdate(openStore = true)
            }
            activityVpnDisconnectBinding.star5 , activityVpnDisconnectBinding.rateStarAnim -> {
                activityVpnDisconnectBinding.star1.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star2.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star3.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star4.setImageResource(R.drawable.all_star)
                activityVpnDisconnectBinding.star5.setImageResource(R.drawable.all_star)
                // Tapping either star5 or the animation swaps the animation for the static fifth
                // star.
                activityVpnDisconnectBinding.star5.visibility = View.VISIBLE
                activityVpnDisconnectBinding.rateStarAnim.visibility = View.GONE
                scheduleStarUpdate(openStore = true)
            }
        }
    }

    /**
     * Each tap posts its own runnable on star5 and none are removed, so several taps within 500 ms
     * each run one.
     */
    fun scheduleStarUpdate(openStore:Boolean) {
        activityVpnDisconnectBinding.star5.postDelayed(
                VpnDisconnectRunnable(
                        openStore,
                        this
                ), 500)
    }

    override fun onBackPressed() {
        // Back follows the same ad-or-finish path as ivReturn.
        if (AdManager.getInstance()
                .show(AdHelper.getInstance().isReportBackAd, this,
                        6, false)
        ){
            return
        }else{
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The native ad is requested on every resume, without the visibility check used in the
        // event handler.
        AdBannerHelper.getInstance().showNavAd(this,activityVpnDisconnectBinding.nativeAdLayout, 2)
    }
}
