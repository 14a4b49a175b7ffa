package com.cyneren.pro.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.base.MainPageChangeListener
import app.databinding.MainTabsBindingBase
import app.dialog.DialogTabPagerAdapter
import app.dialog.MessageDialog
import app.tracking.SharedPrefs
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.entity.EventBusData
import com.cyneren.pro.fragment.SettingsFragment
import com.cyneren.pro.fragment.ToolsFragment
import com.cyneren.pro.fragment.VpnFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Main screen: the VPN, Tools and Settings pages in a pager that does not swipe; the tabs below it
 * select the page.
 */
class MainActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mainBinding: MainTabsBindingBase
    lateinit var vpfFragment: VpnFragment
    lateinit var toolsFragment: ToolsFragment
    lateinit var settingsFragment: SettingsFragment

    /**
     * Handed to the page selected: true also reloads its banner.
     */
    @JvmField
    var vpnStatus = true

    companion object {
        /**
         * The page on screen: 0 VPN, 1 Tools, 2 Settings.
         */
        @JvmField
        var currentPage = 0
        /**
         * 0 is the default mode, the only one: the VPN page refreshes its status and banner in it.
         */
        @JvmField
        var mode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = MainTabsBindingBase.inflate(LayoutInflater.from(this))
        setContentView(mainBinding.root)
        vpfFragment = VpnFragment()
        toolsFragment = ToolsFragment()
        settingsFragment = SettingsFragment()
        mainBinding.viewPager.noSlide = true
        mainBinding.viewPager.setAdapter(DialogTabPagerAdapter(supportFragmentManager, arrayListOf<Fragment>(vpfFragment, toolsFragment, settingsFragment)))
        mainBinding.viewPager.addOnPageChangeListener(MainPageChangeListener(this))
        mainBinding.vpnTab.setOnClickListener(this)
        mainBinding.toolsTab.setOnClickListener(this)
        mainBinding.settingTab.setOnClickListener(this)
        // Like the VPN page's guide, the guide background shows until the first connect tap (117).
        mainBinding.bgGuide.visibility = if (SharedPrefs.get(false, "HAS_SHOW_GUIDE") as Boolean) View.GONE else View.VISIBLE
        // A new main screen starts on the VPN page.
        currentPage = 0
        selectTab(0)
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            mainBinding.vpnTab -> selectTab(0)
            mainBinding.toolsTab -> selectTab(1)
            mainBinding.settingTab -> selectTab(2)
        }
    }

    /**
     * Shows the page and marks its tab selected; the tab's icon and label follow its selected state.
     */
    fun selectTab(page: Int) {
        mainBinding.viewPager.currentItem = page
        mainBinding.vpnTab.isSelected = page == 0
        mainBinding.toolsTab.isSelected = page == 1
        mainBinding.settingTab.isSelected = page == 2
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        when (eventBus.code) {
            EventBusData.EVENT_HIDE_GUIDE_BG -> mainBinding.bgGuide.visibility = View.GONE
            EventBusData.EVENT_TO_HOME_TOOL_PAGE -> selectTab(1)
            EventBusData.EVENT_TO_UPDATE_APP -> showUpdateDialog()
        }
    }

    /**
     * After a config arrives: when its maxVersion is above this app's version, offers the store
     * page of updatePkgName; a forced update has no cancel button.
     */
    private fun showUpdateDialog() {
        val update = AppStateManager.loadConfig()?.updateMessage ?: return
        if (packageManager.getPackageInfo(packageName, 0).versionCode >= update.maxVersion) {
            return
        }
        val dialog = MessageDialog(this)
        dialog.setMessage(update.title_upd + "\n" + update.dialogMessage)
        dialog.setButtonLabels("Cancel", "Update")
        if (update.mustForce) {
            dialog.cancelButton.visibility = View.GONE
        }
        dialog.buttonListener = object : MessageDialog.ButtonListener {
            override fun onConfirm() {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + update.updatePkgName)
                startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

            override fun onCancel() {
            }
        }
        dialog.show()
    }

    /**
     * The VPN permission is asked with this activity, so its answer comes here and goes on to the
     * VPN page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        vpfFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
