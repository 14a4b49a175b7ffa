/*
 * Shows a list of every installed package except this app and those without application info, each
 * with a flag that is true when its name is already in AppStateManager.noVpnPackages. The list
 * goes to a PackageAdapter on a vertical RecyclerView. The back icon and system back both go
 * through onBackPressed, which finishes at once when AdManager.show returns false. Otherwise the
 * activity stays registered on EventBus until the matching ad-close event arrives, and it
 * unregisters in onDestroy.
 */
package com.cyneren.pro.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdManager
import app.base.BaseActivity
import app.databinding.AppFilterBindingBase
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.entity.AppFilterInfo
import com.cyneren.pro.entity.EventBusData
import com.cyneren.pro.view.PackageAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists the installed apps with a check box each; checked apps are kept out of the VPN through
 * AppStateManager.noVpnPackages.
 */
class FilterAppActivity : BaseActivity(), View.OnClickListener {

    private lateinit var filterBinding: AppFilterBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterBinding = AppFilterBindingBase.inflate(LayoutInflater.from(this))
        setContentView(filterBinding.root)
        // This is read once on create, so the flags reflect noVpnPackages as it stood when the
        // screen opened.
        val noVpnPackages = AppStateManager.instance.noVpnPackages
        val apps = ArrayList<AppFilterInfo>()
        for (info in packageManager.getInstalledPackages(0)) {
            // This app itself and apps without application info are not listed.
            if (info.packageName != packageName && info.applicationInfo != null) {
                apps.add(AppFilterInfo(info, noVpnPackages.contains(info.packageName)))
            }
        }
        val packageAdapter = PackageAdapter(this)
        filterBinding.filterRecycler.layoutManager = LinearLayoutManager(this)
        filterBinding.filterRecycler.adapter = packageAdapter
        packageAdapter.setList(apps)
        filterBinding.backIcon.setOnClickListener(this)
        // Registration comes after the views are set up; the unregister in onDestroy means an
        // ad-close event after the screen is destroyed reaches no handler here.
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View?) {
        onBackPressed()
    }

    /**
     * Leaving may show the interstitial at position 8; the screen then closes on event 113 with 8.
     */
    override fun onBackPressed() {
        // A missing config passes false as the ad flag. When show returns false the screen
        // finishes here; otherwise finishing waits for receiveAppEventBus.
        if (!AdManager.getInstance().show(AppStateManager.loadConfig()?.fillterClickBackIntAd ?: false, this, 8, false)) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        // All three must hold, so the close of an ad shown for another position, or one handled
        // while the app is in the background, leaves this screen open.
        if (EventBusData.EVENT_FINISH_AD_CLOSE == eventBus.code && IronApplication.isInForeground && 8 == eventBus.objects) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
