/*
 * Shows the upload and download speed of the finished test and clears the sample lists once they
 * are read. The samples come from the lists in AppStateManager. Tapping subtitleLabel starts a new
 * test and finishes this screen. Tapping statusIcon or pressing Back asks AdManager for an
 * interstitial with code 11; if one is shown, the screen waits for an EVENT_FINISH_AD_CLOSE event
 * carrying 11, and if not, it posts EVENT_TO_HOME_TOOL_PAGE and finishes at once. The EventBus
 * registration lasts from onCreate to onDestroy. The native ad in container is requested on every
 * resume and on each native-load event while the container is gone.
 */
package com.cyneren.pro.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ads.AdBannerHelper
import app.ads.AdHelper
import app.ads.AdManager
import app.base.BaseActivity
import app.databinding.StatusBindingBase
import app.tracking.FileSizeFormatter
import com.cyneren.pro.common.ActivityLauncher
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.entity.EventBusData
import org.greenrobot.eventbus.ThreadMode

/**
 * 测速完成后的页面
 */
class SpeedResultActivity : BaseActivity() , View.OnClickListener {

    private lateinit var activitySpeedResultBinding : StatusBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitySpeedResultBinding = StatusBindingBase.inflate(LayoutInflater.from(this))
        setContentView(activitySpeedResultBinding.root)

        // Both lists live on the shared AppStateManager instance, and SpeedTestActivity clears
        // them before a run, so they hold only that run's samples.
        val uploadSamples = AppStateManager.instance.uploadSamples
        val downloadSamples = AppStateManager.instance.downloadSamples

        // Each uploadSamples entry is added as upload bytes; an empty history gives 0.
        var uploadTotal = 0L
        uploadSamples.forEach { upload ->
            uploadTotal += upload
        }

        var downTotal = 0L
        downloadSamples.forEach { download ->
            downTotal += download
        }
        Log.i("Iron Proxy","uploadTotal is :"+uploadTotal+" , downTotal is :"+downTotal +" ")

        // 上传速度 下载速度
        activitySpeedResultBinding.detailLabel.text = FileSizeFormatter.formatFileSize(uploadTotal/5)+"/s"
        // Each total goes through integer division before formatting, so 5,000,000 bytes becomes
        // 1,000,000 per second and a total of 4 becomes 0. detailLabel shows upload and titleLabel
        // shows download.
        activitySpeedResultBinding.titleLabel.text = FileSizeFormatter.formatFileSize(downTotal/5) +"/s"
        // 清除保存的值
        AppStateManager.instance.uploadSamples.clear()
        // The lists are cleared only after both sums are taken, so a later onCreate of this screen
        // reads empty lists and shows zero.
        AppStateManager.instance.downloadSamples.clear()

        activitySpeedResultBinding.subtitleLabel.setOnClickListener(this)
        activitySpeedResultBinding.statusIcon.setOnClickListener(this)

        // Registration is needed for receiveAppEventBus to get the ad-close and native-load
        // events; onDestroy undoes it.
        EventBus.getDefault().register(this)
    }



    override fun onClick(v: View?) {
        when (v) {
            activitySpeedResultBinding.subtitleLabel -> {
                ActivityLauncher.getInstance().startSpeedTestActivity(this)
            }
            activitySpeedResultBinding.statusIcon ->{
                // A true result returns and leaves the screen open, and code 11 is the value
                // receiveAppEventBus checks before finishing. A null config passes false.
                if (AdManager.getInstance().show(app.config.ConfigManager.getConfig()?.speedTestClickBackIntAd ?: false, this,
                        11, false)) {
                    return
                }else{
                    EventBus.getDefault().post(EventBusData(EventBusData.EVENT_TO_HOME_TOOL_PAGE,null))
                }
            }
            else -> return
        }
        // Reached after relaunching the test or when no ad was shown; the else case returns before
        // this.
        finish()
    }


    /**
     * Delivery on the main thread lets the handler touch views and call finish directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        when (eventBus.code) {
            EventBusData.EVENT_FINISH_AD_CLOSE -> {
                // objects must be an Int for this cast to succeed. Nothing happens while the app
                // is in the background or when the code is not 11.
                if (IronApplication.isInForeground && 11 == (eventBus.objects as Int)){
                    EventBus.getDefault().post(EventBusData(EventBusData.EVENT_TO_HOME_TOOL_PAGE,null))
                    finish()
                }
            }
            EventBusData.EVENT_NATIVE_LOAD_SUCCESS -> {
                // A container that is already visible is left as it is.
                if (activitySpeedResultBinding.container.visibility == View.GONE){
                    AdBannerHelper.getInstance().showNavAd(this,activitySpeedResultBinding.container, 2)
                }
            }
            else -> {

            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // This is the same request as the native-load handler makes, but without the visibility
        // check, so it runs on every resume.
        AdBannerHelper.getInstance().showNavAd(this,activitySpeedResultBinding.container, 2)
    }

    override fun onBackPressed() {
        // Back follows the same ad-or-home path as statusIcon.
        if (AdManager.getInstance().show(app.config.ConfigManager.getConfig()?.speedTestClickBackIntAd ?: false, this,
                11, false)) {
            return
        }else{
            EventBus.getDefault().post(EventBusData(EventBusData.EVENT_TO_HOME_TOOL_PAGE,null))
        }
        finish()
    }
}
