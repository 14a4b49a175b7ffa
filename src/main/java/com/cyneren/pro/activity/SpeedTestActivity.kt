/*
 * Runs the speed test animation screen. It clears the shared sample lists, then posts
 * StartSpeedTask after 800 ms and ShowAdTask after 5000 ms on the speedAnim view. When an ad-close
 * event with code 10 arrives while the app is in the foreground, it opens SpeedResultActivity and
 * posts ShowResultTask 200 ms later. Back is ignored for the whole screen.
 */
package com.cyneren.pro.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.base.BaseActivity
import app.databinding.SpeedAnimBaseBinding
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.entity.EventBusData
import tasks.ShowAdTask
import tasks.ShowResultTask
import tasks.StartSpeedTask
import org.greenrobot.eventbus.ThreadMode

/**
 * 测速动画页面
 */
class SpeedTestActivity : BaseActivity() {

    lateinit var activitySpeedTestBinding: SpeedAnimBaseBinding



    companion object {
        const val zero = 0
    }

    var counter = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitySpeedTestBinding = SpeedAnimBaseBinding.inflate(LayoutInflater.from(this))
        setContentView(activitySpeedTestBinding.root)

        // Clearing here means SpeedResultActivity sums only the samples recorded during this run.
        AppStateManager.instance.uploadSamples.clear()
        AppStateManager.instance.downloadSamples.clear()

        EventBus.getDefault().register(this)

        // Both delays count from onCreate, so ShowAdTask runs about 4200 ms after StartSpeedTask.
        activitySpeedTestBinding.speedAnim.postDelayed(StartSpeedTask(this),800)
        activitySpeedTestBinding.speedAnim.postDelayed(ShowAdTask(this), 5000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        when(eventBus.code){
            EventBusData.EVENT_FINISH_AD_CLOSE -> {
                // objects must be an Int for this cast to succeed. Only code 10 with the app in
                // the foreground leads to the result screen.
                if (IronApplication.isInForeground && 10 == (eventBus.objects as Int)){
                    startActivity(Intent(this, SpeedResultActivity::class.java))
                    // The result activity is started first, and ShowResultTask follows on the view
                    // 200 ms later.
                    activitySpeedTestBinding.speedAnim.postDelayed(ShowResultTask(this),200)
                }
            }
            else -> {}
        }
    }

    /**
     * The empty body swallows Back, so the test cannot be left this way.
     */
    override fun onBackPressed() {
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
