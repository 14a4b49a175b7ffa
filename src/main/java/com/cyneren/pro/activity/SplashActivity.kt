/*
 * Drives the splash screen with a handler tick that first fires after 500 ms and then every 1000
 * ms. On each tick it advances the progress bar and decides whether to show a start ad, a fallback
 * interstitial, or go straight on. Ad load results arrive as EventBus events and are kept in
 * adStatusA, adStatusB and adRequired, which run() reads on later ticks. The running flag gates
 * the loop and is cleared once an ad is shown or navigation starts. Every route to MainActivity
 * passes through the startActivity override, which sends a first open to PolicyActivity instead.
 * When the app is hot started, the screen only finishes.
 */
package com.cyneren.pro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.util.Log
import android.view.LayoutInflater
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ads.AdHelper
import app.ads.AdManager
import app.ads.StartAdManager
import app.base.BaseActivity
import app.base.SplashNavigator
import app.databinding.LoadingBaseBinding
import app.tracking.ObjectUtils
import app.tracking.SharedPrefs
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.entity.EventBusData
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseActivity(),Runnable {

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread.
     */
    private val handler = Handler()
    /**
     * This counts the ticks since start. It drives the progress bar and the moment run() begins or
     * forces the ad decision.
     */
    private var launchCount = 0
    /**
     * Taken from config in onCreate, defaulting to 10 and never below 3.
     */
    private var maxLaunchCount = 0
    /**
     * While this is false, run() returns at once and stops reposting itself.
     */
    private var running = false
    /**
     * Read from the "top_activity" intent extra. When it is true, no MainActivity is started and
     * the splash only finishes.
     */
    @JvmField var isHotStart = false

    /**
     * Set when the home ad class is "ban", when this is not the first open, or on
     * EVENT_HOME_NATIVE_HAS_LOAD. On a cold start, only this flag lets the early ticks choose an
     * ad.
     */
    private var adRequired = false
    private var isFirstOpen = false

    /**
     * Set when the open ad shows, after which completeLaunch does nothing.
     */
    private var launchFinished = false
    /**
     * adStatusA tracks the open ad and adStatusB the finish ad. For each, 0 means no event yet, 1
     * means load succeeded and 2 means load failed.
     */
    private var adStatusA = 0
    private var adStatusB = 0

    private lateinit var startBinding : LoadingBaseBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startBinding = LoadingBaseBinding.inflate(LayoutInflater.from(this))
        setContentView(startBinding.root)

        instance = this

        EventBus.getDefault().register(this)
        // This is read before the same key is written false below, so only the first launch sees
        // true.
        isFirstOpen = SharedPrefs.get(true, "is_first_open") as Boolean
        val config = AppStateManager.loadConfig()
        // A null config or a limit of 0 gives 10, a limit of 2 is raised to 3, and a limit of 8
        // stays 8.
        maxLaunchCount = if (config == null || config.launchTimeMaxLimit == 0) 10 else config.launchTimeMaxLimit
        if (maxLaunchCount < 3) {
            maxLaunchCount = 3
        }
        if (ObjectUtils.equals("ban", AdHelper.getHomeAdClass()) || !isFirstOpen) {
            adRequired = true
        }
        isHotStart = intent.getBooleanExtra("top_activity", false)
        // The guard keeps a second onCreate on the same instance from starting a second tick
        // chain.
        if (!running) {
            running = true
            launchCount = 0
            handler.postDelayed(this, 500)
        }
        SharedPrefs.put(false , "is_first_open")

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        when (eventBus.code) {
            EventBusData.EVENT_OPEN_AD_FINISH -> {
                // This only acts when the app is in the foreground. It stops ticking, fills the
                // bar and navigates through SplashNavigator 500 ms later, but only if the screen
                // is on.
                if (IronApplication.isInForeground) {
                    Log.i("Iron Proxy", "launch  Event finish")
                    running = false
                    // Progress bar
                    startBinding.progressBar.progress = 100
                    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                    if (powerManager.isScreenOn) {
                        startBinding.ivAnim.postDelayed(SplashNavigator(this), 500)
                    }
                    return
                }
            }
            EventBusData.EVENT_OPEN_AD_SHOW -> {
                // Once the open ad shows, ticking stops and completeLaunch is blocked, so
                // navigation is left to the ad-finish event.
                launchFinished = true
                running = false
            }
            EventBusData.EVENT_OPEN_AD_LOAD_SUCCEED -> {
                adStatusA = 1
            }
            EventBusData.EVENT_OPEN_AD_LOAD_FAILED -> {
                adStatusA = 2
            }
            EventBusData.EVENT_FINISH_AD_LOAD_SUCCEED -> {
                adStatusB = 1
            }
            EventBusData.EVENT_FINISH_AD_LOAD_FAILED -> {
                adStatusB = 2
            }
            EventBusData.EVENT_HOME_NATIVE_HAS_LOAD -> {
                adRequired = true
            }
            else -> {

            }
        }
    }

    override fun run() {
        if (!running) {
            return
        }
        // With maxLaunchCount 10, ticks 1 and 2 only move the bar (to 10 and 20), ticks 3 to 9 may
        // choose an ad, and tick 10 forces a decision.
        launchCount += 1
        Log.i("Iron Proxy", "launch times : $launchCount isHot $isHotStart")
        if ((launchCount >= 3 && launchCount < maxLaunchCount)) {
            // If no start ad is ready and the "start" close switch reads false (default true), the
            // splash goes straight on.
            if (!StartAdManager.getInstance().isAdReady() && !AdHelper
                    .getCloseSwitch("start", true)
            ) {
                completeLaunch()
                return
            }
            if (isFirstOpen) {
                val config = app.config.ConfigManager.getConfig()
                if (config != null && !config.firstOpenShowStartAd) {
                    completeLaunch()
                    return
                }
            }
            // On a hot start the ready start ad comes first, then any available interstitial, and
            // otherwise the splash finishes. A show that returns false also ends the launch.
            if (isHotStart) {
                if (StartAdManager.getInstance().isAdReady()) {
                    running = false
                    if (!StartAdManager.getInstance().showStartAd(this,false,0)) {
                        completeLaunch()
                    }
                } else if (AdManager.getInstance().isAdAvailable()) {
                    running = false
                    if (!AdManager.getInstance().show(true, this, 0, false)) {
                        completeLaunch()
                    }
                } else {
                    completeLaunch()
                    return
                }
            } else {
                // On a cold start, nothing happens until an ad is required and a load result is
                // known. If only one of the two ads has failed, the splash keeps ticking.
                if (adRequired) {
                    if (adStatusA == 1) {
                        running = false
                        if (!StartAdManager.getInstance().showStartAd(this,false,0)) {
                            completeLaunch()
                        }
                    } else if (adStatusB == 1) {
                        running = false
                        if (!AdManager.getInstance().show(true, this, 0, false)) {
                            completeLaunch()
                        }
                    } else if (adStatusA == 2 && adStatusB == 2) {
                        completeLaunch()
                    }
                }
            }
        } else if (launchCount >= maxLaunchCount) {
            // The timeout branch runs on the last tick. With the "start" switch on, it tries the
            // start ad, then the interstitial, and then leaves directly; with the switch off, it
            // completes.
            if (AdHelper.getCloseSwitch("start", true)) {
                if (isFirstOpen) {
                    val config = app.config.ConfigManager.getConfig()
                    if (config != null && !config.firstOpenShowStartAd) {
                        completeLaunch()
                        return
                    }
                }
                if (StartAdManager.getInstance().isAdReady()) {
                    running = false
                    if (!StartAdManager.getInstance().showStartAd(this,false,0)) {
                        completeLaunch()
                    }
                    // 有备用广告 展示备用
                } else if (AdManager.getInstance().isAdAvailable()) {
                    running = false
                    if (!AdManager.getInstance().show(true, this, 0, false)) {
                        completeLaunch()
                    }
                } else {
                    // This path skips completeLaunch and its launchFinished check, but still goes
                    // through the startActivity override.
                    if (!isHotStart) {
                        startActivity(Intent(this, MainActivity::class.java))
                    }
                    finish()
                }
                // Every timeout path ends the loop here without reposting.
                running = false
                return
            } else {
                completeLaunch()
                return
            }
        }
        // Progress bar
        startBinding.progressBar.progress = 100 * launchCount / maxLaunchCount
        // The bar uses integer math, so tick 4 of 10 gives 40. Branches that cleared running still
        // reach this repost, and the next tick returns at its first check.
        handler.postDelayed(this, 1000)
    }

    /**
     * Does nothing after the open ad has shown. Otherwise it fills the bar, starts MainActivity
     * unless this is a hot start, and finishes.
     */
    fun completeLaunch() {
        if (launchFinished) {
            return
        }
        running = false
        startBinding.progressBar.progress = 100
        if (!isHotStart) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroyed splash ticks no more.
        handler.removeCallbacks(this)
        // Clearing the static reference stops it from pointing at a destroyed activity.
        instance = null
        EventBus.getDefault().unregister(this)
    }


    /**
     * The empty body ignores Back while the splash is running.
     */
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
        AdHelper.checkAllAdUnits()
    }

    companion object {
        /**
         * Holds the most recently created splash, from onCreate until onDestroy.
         */
        var instance: SplashActivity? = null
    }

    /**
     * On the first open the way to the main screen goes through the privacy policy screen.
     */
    override fun startActivity(intent: Intent) {
        // Only intents aimed at MainActivity are redirected, and setClass changes the same intent
        // object in place.
        if (isFirstOpen && intent.component?.className == MainActivity::class.java.name) {
            intent.setClass(this, PolicyActivity::class.java)
        }
        super.startActivity(intent)
    }

    override fun finish() {
        super.finish()
        // Every way the splash closes sets this flag, whichever path led to finish.
        AppStateManager.instance.isVisible = true
    }

}
