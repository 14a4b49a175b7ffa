/*
 * A holding screen that shows loading, then after 3 s offers the interstitial at slot 13 before
 * CheckIpActivity opens. Back is ignored, and a 5 s timer finishes the screen whatever the ad
 * does. Events are received from onCreate until onDestroy.
 */
package com.cyneren.pro.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.entity.EventBusData
import app.databinding.ActivityCheckIpTestBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckIpTestActivity : AppCompatActivity() {

    lateinit var activityCheckIpTestBinding: ActivityCheckIpTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityCheckIpTestBinding = ActivityCheckIpTestBinding.inflate(LayoutInflater.from(this))
        setContentView(activityCheckIpTestBinding.root)

        EventBus.getDefault().register(this)
        // This timer is posted first and is never cancelled, so the screen closes after 5 s even
        // while the ad is still open.
        activityCheckIpTestBinding.loadingView.postDelayed({ finish() }, 5000)
        // After 3 s of loading, the interstitial at 13 leads on to CheckIpActivity through event
        // 113; with no ad shown, CheckIpActivity opens at once.
        activityCheckIpTestBinding.loadingView.postDelayed({
            if (!AdManager.getInstance().show(true, this, 13, false)) {
                startActivity(Intent(this, CheckIpActivity::class.java))
                finish()
            }
        }, 3000)
    }

    /**
     * super is not called, so back does nothing here.
     */
    override fun onBackPressed() {
        // Disable back press
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        if (EventBusData.EVENT_FINISH_AD_CLOSE == eventBus.code) {
            if (IronApplication.isInForeground) {
                val index:Int = eventBus.objects as Int
                // Only the slot 13 close opens CheckIpActivity from here. This screen finishes 200
                // ms after the start request.
                if (13 == index) {
                    startActivity(Intent(this, CheckIpActivity::class.java))
                    activityCheckIpTestBinding.loadingView.postDelayed({ finish() }, 200)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
