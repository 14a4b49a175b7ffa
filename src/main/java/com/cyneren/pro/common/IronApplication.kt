/*
 * Starts up the process-wide app. It stores itself in AppStateManager, queues the IP-location,
 * config and VPS-list work actions, and registers a lifecycle listener. It then sets up mobile
 * ads, Adjust attribution, the install referrer connection, the Facebook SDK, and Firebase
 * Analytics and Crashlytics collection. The listener counts started activities to track foreground
 * state. When the app comes back from the background, it relaunches the splash screen; when the
 * app leaves the foreground, it finishes that splash and posts a come-home event.
 */
package com.cyneren.pro.common

import a6.g40
import a6.km
import a6.o40
import a6.yk
import a6.yu
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyneren.pro.R
import com.cyneren.pro.activity.SplashActivity
import com.cyneren.pro.entity.EventBusData
import app.tracking.InstallReferrerReceiver
import e3.d0_2
import e3.h_2
import f3.l_2
import f6.i1_2
import m3.d_2
import m6.j_2
import r3.x_2
import w9.g_2
import z4.p2_2
import z4.q2_2
import z4.r2_2
import z4.r_2
import z4.s2_2

class IronApplication : g_2() {
    /**
     * These static fields are shared with Java callers and are read and written only on lifecycle
     * callbacks in this file.
     */
    companion object {
        @JvmField
        var isInForeground = false

        /**
         * Incremented in onActivityStarted and decremented in onActivityStopped, so zero means no
         * activity is started.
         */
        @JvmField
        var startedActivityCount = 0

        @JvmField
        var launchedFromSplash = false

    }

    val lifecycleListener: ActivityLifecycleListener = ActivityLifecycleListener()
    override fun onCreate() {
        super.onCreate()
        // Assigned before the work actions are queued, so any later code that reaches
        // AppStateManager.application finds it initialized.
        AppStateManager.get().mApplication = this

        //App IP端信息
        ActivityLauncher.getInstance().enqueueWorkAction(this, "get_ip_location")
        // App config信息
        ActivityLauncher.getInstance().enqueueWorkAction(this, "get_app_config")
        //VPS列表信息
        ActivityLauncher.getInstance().enqueueWorkAction(this, "get_vps_list")

        // Registered during onCreate, so the very first activity start is counted.
        registerActivityLifecycleCallbacks(lifecycleListener)

        //初始化移动广告SDK
        val settingManager = s2_2.b()
        // The labeled return leaves only this block, so the rest of onCreate still runs.
        run initAds@{
            // Under the lock on a, the block is skipped if c or d is already set; otherwise c is
            // set before the lock is released, so a second pass through here returns early.
            synchronized(settingManager.a) {
                if (settingManager.c || settingManager.d) {
                    return@initAds
                }
                settingManager.c = true
            }
            synchronized(settingManager.e) {
                // A RemoteException is only logged with the "MobileAdsSettingManager
                // initialization failed" message, and the steps after the try still run.
                try {
                    settingManager.a(this)
                    settingManager.f.X1(r2_2(settingManager))
                    settingManager.f.T1(yu())
                } catch (e: RemoteException) {
                    o40.h("MobileAdsSettingManager initialization failed", e)
                }
                yk.a(this)
                // Depending on two flags and the J8 setting, settingManager runs on g40.a, on
                // g40.b, or directly on the calling thread via d(this), as the log messages state.
                if (km.a.d() as Boolean && r_2.d.c.a(yk.J8) as Boolean) {
                    o40.b("Initializing on bg thread")
                    g40.a.execute(p2_2(settingManager, this))
                } else if (km.b.d() as Boolean && r_2.d.c.a(yk.J8) as Boolean) {
                    g40.b.execute(q2_2(settingManager, this))
                } else {
                    o40.b("Initializing on calling thread")
                    settingManager.d(this)
                }
            }
        }
        // Adjust runs in the production environment with its logging suppressed. The listener
        // below pairs this with Adjust.onResume and Adjust.onPause for every activity.
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.SUPRESS)
        Adjust.onCreate(config)
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        // The connection is asynchronous, and the receiver is handed the same client instance.
        referrerClient.startConnection(InstallReferrerReceiver(referrerClient))

        /***
         * facebook sdk 注册
         */
        val applicationId: String = resources.getString(R.string.FACEBOOK_ID)
        // The app id from R.string.FACEBOOK_ID is stored in h_2.c before h_2.k(this) runs under
        // the h_2 class lock.
        x_2.b(applicationId, "applicationId")
        h_2.c = applicationId
        synchronized(h_2::class.java) {
            h_2.k(this)
        }
        l_2.a_2.b(this, null)
        h_2.e = "YOUR_FACEBOOK_CLIENT_TOKEN"
        // This runs only when w3.a_2.b returns false for d0_2. It sets a to true and b to the
        // current time, then calls k or e depending on d0_2.b. Any Throwable is passed to w3.a_2.a
        // instead of escaping.
        if (!w3.a_2.b(d0_2::class.java)) {
            try {
                val autoLogSetting = d0_2.e
                autoLogSetting.a = true
                autoLogSetting.b = System.currentTimeMillis()
                if (d0_2.b.get()) {
                    d0_2.j.k(autoLogSetting)
                } else {
                    d0_2.j.e()
                }
            } catch (e: Throwable) {
                w3.a_2.a(d0_2::class.java, e)
            }
        }
        // A null result aborts onCreate with the given NullPointerException; otherwise the result
        // is cast to Application.
        val sdkContext = h_2.b()
            ?: throw NullPointerException("null cannot be cast to non-null type android.app.Application")
        d_2.b(sdkContext as Application, h_2.c())
        /***
         * facebook sdk 注册 end
         */

        //开启Analytics与Crashlytics数据收集
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // If the Crashlytics component cannot be found, onCreate throws a NullPointerException.
        val firebaseApp = u7.d_2.b()
        firebaseApp.a()
        val crashlytics = firebaseApp.d.a(z7.h_2::class.java) as z7.h_2?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val measurement = firebaseAnalytics.a
        // Fixed to true, so the null branches below never run: arbiter.f is always
        // cleared and the preference is always written as true.
        val collectionEnabled: Boolean? = true
        measurement.b(i1_2(measurement, collectionEnabled))
        val arbiter = crashlytics.a.b
        // Both the flag and the persisted "firebase_crashlytics_collection_enabled" preference are
        // changed under the arbiter lock. editor.apply() writes the preference to disk
        // asynchronously.
        synchronized(arbiter) {
            if (collectionEnabled != null) {
                arbiter.f = false
            }
            arbiter.g = if (collectionEnabled != null) {
                collectionEnabled
            } else {
                val app = arbiter.b
                app.a()
                arbiter.a(app.a)
            }
            val editor = arbiter.a.edit()
            if (collectionEnabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            } else {
                editor.remove("firebase_crashlytics_collection_enabled")
            }
            editor.apply()
            // e records whether d.c(null) has run. If b() turns false after that, d is replaced
            // with a fresh j_2 and e is cleared.
            synchronized(arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e) {
                        arbiter.d.c(null)
                        arbiter.e = true
                    }
                } else if (arbiter.e) {
                    arbiter.d = j_2()
                    arbiter.e = false
                }
            }
        }
        Thread {
        }.start()
    }

    inner class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        /**
         * The count is checked before it is incremented, so this branch sees only the first start
         * after none were started. For example, if the app returns from the background to
         * MainActivity, the count is 0 and the splash is launched. A cold start through
         * SplashActivity or PolicyActivity does not relaunch it.
         */
        override fun onActivityStarted(activity: Activity) {
            if (startedActivityCount == 0) {
                if (!activity.localClassName.contains("PolicyActivity")
                    && !activity.localClassName.contains("SplashActivity")
                ) {
                    try {
                        Log.i("Iron Proxy", "toStartActivity " + activity.localClassName)
                        // Any failure is printed, but launchedFromSplash is still set to true
                        // afterwards.
                        ActivityLauncher.getInstance().startSplashActivity(activity, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    launchedFromSplash = true
                }
                isInForeground = true
            }
            startedActivityCount++
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }


        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        /**
         * Android starts the incoming activity before it stops the outgoing one, so switching from
         * A to B moves the count 1→2→1 and never reaches zero. Zero is reached only when the app
         * leaves the foreground.
         */
        override fun onActivityStopped(activity: Activity) {
            startedActivityCount--
            if (startedActivityCount == 0) {
                isInForeground = false
                if (launchedFromSplash) {
                    // The safe call skips finish when no SplashActivity instance is held.
                    SplashActivity.instance?.finish()
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(EventBusData(EventBusData.EVENT_APP_COME_HOME, null))
                Log.i("Iron Proxy", "app回到后台")
                AppStateManager.get().isVisible = false
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
