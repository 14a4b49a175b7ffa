/*
 * Runs the main connect screen. It binds the layout and shows a first-run guide overlay until the
 * first connect tap. It displays the chosen server node and switches the view between a connected
 * and a disconnected look. Clicks go through onClick, which starts a connection, opens the node
 * list, asks to confirm a disconnect or shows a rating dialog. The view learns the connection
 * state in three ways: it reads VpnConnectManager.instance.connectStatus on resume, it gets
 * onStatusChanged calls once startVpn has added the fragment as a status listener, and it receives
 * EventBus events, which also bring back the node picked in the list.
 */
package com.cyneren.pro.fragment

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Process
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.cyneren.pro.R
import com.cyneren.pro.activity.MainActivity
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.ActivityLauncher
import com.cyneren.pro.common.VpnConnectManager
import com.cyneren.pro.entity.EventBusData
import com.cyneren.pro.entity.VpsNodeData.NodeDetail

import java.util.Locale

import app.databinding.NodeGuideBindingBase

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.dialog.IconDialog
import app.dialog.RateDialog

import app.ads.AdBannerHelper
import app.tracking.SharedPrefs

/**
 * The fragment is registered on EventBus in onCreateView and removed from EventBus and from the
 * status listeners in onDestroy.
 */
class VpnFragment : Fragment(), View.OnClickListener, VpnConnectManager.StatusListener {
    /**
     * Assigned in onCreateView; every handler below reads views through it, so none may run before
     * the view is created.
     */
    private lateinit var binding: NodeGuideBindingBase
    /**
     * Starts as the first node of the first group and is replaced by the node sent back from the
     * node list; here it only feeds the flag icon and the name label.
     */
    private var selectedNode: NodeDetail? = null

    companion object {
        /**
         * Compared with MainActivity.mode; the banner and the status refresh in onResume happen
         * only while the mode equals this value.
         */
        private const val MODE_DEFAULT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NodeGuideBindingBase.inflate(inflater, container, false)
        binding.startAnim.setOnClickListener(this)
        binding.nodeLayout.setOnClickListener(this)
        binding.connectedIcon.setOnClickListener(this)
        binding.rateIcon.setOnClickListener(this)
        binding.bgGuide.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)

        // A view made again for the same fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The flag reads false until startVpn stores true, so the overlay, its animation and the
        // close button stay visible until the first connect tap.
        val hasShowGuide = SharedPrefs.get(false, "HAS_SHOW_GUIDE") as Boolean
        if (hasShowGuide) {
            binding.bgGuide.visibility = View.GONE
            binding.guideAnim.visibility = View.GONE
            binding.closeIcon.visibility = View.GONE
        } else {
            binding.closeIcon.visibility = View.VISIBLE
            binding.bgGuide.visibility = View.VISIBLE
            binding.guideAnim.visibility = View.VISIBLE
        }

        // Only group 0 is used, and its nodeList must hold at least one node, or the index on the
        // next line throws.
        var nodeGroups = VpnConnectManager.instance.getNodeGroups()
        if (nodeGroups.size > 0) {
            selectedNode = nodeGroups[0].nodeList[0]
            // Stores the default choice in the shared manager as its currentNode.
            VpnConnectManager.instance.currentNode = selectedNode
            Log.i("Harbor Link", "main selectNodeData ip is : ${selectedNode?.serverIp}")

            if (activity != null) {
                var countryS = selectedNode?.countryS
                var resId = R.drawable.country_default_icon
                if (countryS != null) {
                    // The country code is lowercased into a drawable name, so "US" looks up a
                    // drawable named "us".
                    resId = AppStateManager.instance.application.run {
                        resources.getIdentifier(countryS.lowercase(Locale.ROOT), "drawable", packageName)
                    }
                    // getIdentifier returns 0 when no drawable has that name, so unknown codes
                    // fall back to the default flag.
                    if (resId == 0) resId = R.drawable.country_default_icon
                }
                binding.nodeIcon.setImageResource(resId)
            }
            binding.nodeNameLabel.text = selectedNode?.webAlias
        }
        
        return binding.root;
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        VpnConnectManager.instance.statusListeners.remove(this)
    }

    override fun onResume() {
        super.onResume()
        // In any other mode, neither the banner nor the status view is refreshed on resume.
        if (MainActivity.mode == MODE_DEFAULT) {
            if (activity != null) {
                AdBannerHelper.getInstance().showBanner(requireActivity(), binding.adView)
            }
            // Statuses other than these two strings leave the current view as it is.
            when (VpnConnectManager.instance.connectStatus) {
                "STATUS_CONNECTED" -> {
                    showConnectedView()
                }
                "STATUS_DISCONNECT" -> {
                    showDisconnectView()
                }
            }
        }
    }

    /**
     * With reloadBanner set, the banner is also reloaded, but only in MODE_DEFAULT.
     */
    fun updateStatus(reloadBanner: Boolean) {
        // Same two-status switch as onResume, but it runs in every mode.
        when (VpnConnectManager.instance.connectStatus) {
            "STATUS_CONNECTED" -> {
                showConnectedView()
            }
            "STATUS_DISCONNECT" -> {
                showDisconnectView()
            }
        }

        if (reloadBanner && MODE_DEFAULT == MainActivity.mode) {
            if (activity != null) {
                AdBannerHelper.getInstance().showBanner(requireActivity(), binding.adView)
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.startAnim || view == binding.guideAnim || view == binding.bgGuide) {
            startVpn()
        } else if (view == binding.closeIcon) {
            binding.closeIcon.visibility = View.GONE
            binding.bgGuide.visibility = View.GONE
            binding.guideAnim.visibility = View.GONE
        } else if (view == binding.nodeLayout) {
            if (activity != null) {
                ActivityLauncher.getInstance().startVpsListActivity(requireActivity())
            }
        } else if (view == binding.connectedIcon) {
            // The dialog is only built while the fragment is attached, so nothing shows after
            // detaching.
            var iconDialog: IconDialog? = null
            if (activity != null) {
                iconDialog = IconDialog(requireActivity())
            }
            if (iconDialog != null) {
                iconDialog.setMessage("Are you sure you want to disconnect the VPN?")
                iconDialog.setButtonLabels("Cancel", "Disconnect")
                iconDialog.setIcon(R.mipmap.popover_change)
                iconDialog.buttonListener = object : IconDialog.IconButtonListener {
                    // Cancel does nothing here; only confirm stops the VPN service.
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        VpnConnectManager.instance.stopVpnService()
                    }
                }
                iconDialog.show()
            }
        } else if (view == binding.rateIcon) {
            if (activity != null) {
                RateDialog(requireActivity()).show()
            }
        }
    }

    /**
     * Delivery on the main thread lets the handler change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(data: EventBusData?) {
        if (data != null) {
            if (EventBusData.EVENT_VPS_LIST_BACK == data.code) {
                // For this event, objects must be a NodeDetail, or the cast throws.
                selectedNode = data.objects as NodeDetail
                var countryS = selectedNode?.countryS
                var resId = R.drawable.country_default_icon
                if (countryS != null) {
                    resId = AppStateManager.instance.application.run {
                        resources.getIdentifier(countryS.lowercase(Locale.ROOT), "drawable", packageName)
                    }
                    if (resId == 0) resId = R.drawable.country_default_icon
                }
                binding.nodeIcon.setImageResource(resId)
                binding.nodeNameLabel.text = selectedNode?.webAlias
            } else if (EventBusData.EVENT_STOP_VPN == data.code) {
                showDisconnectView()
            } else if (EventBusData.EVENT_NATIVE_LOAD_SUCCESS == data.code) {
                // The banner is reloaded only while the ad view is hidden. updateStatus(true) also
                // redraws the connect state.
                if (binding.adView.visibility == View.GONE) {
                    updateStatus(true)
                }
            } else if (EventBusData.EVENT_FINISH_AD_CLOSE == data.code) {
                // For this event, objects must be an Int; only the value 3 opens the splash screen
                // with the flag true.
                if (3 == data.objects as Int) {
                    if (activity != null) {
                        ActivityLauncher.getInstance().startSplashActivity(requireActivity(), true)
                    }
                }
            } else if (EventBusData.EVENT_APP_COME_HOME == data.code) {
                // After this event, status callbacks stop reaching the fragment until startVpn
                // adds it again.
                VpnConnectManager.instance.statusListeners.remove(this)
            }
        }
    }

    /**
     * Callbacks may arrive off the main thread, so the view change is posted to the UI thread.
     * When the fragment has no activity, the update is dropped. The flag argument is not used.
     */
    override fun onStatusChanged(status: String?, flag: Boolean) {
        activity?.runOnUiThread {
            when (status) {
                "STATUS_CONNECTED" -> {
                    showConnectedView()
                }
                "STATUS_DISCONNECT" -> {
                    showDisconnectView()
                }
            }
        }
    }

    /**
     * Runs in this order: the region check, adding the status listener, marking the guide as seen,
     * the network check and then the connect attempt. Nothing happens while the fragment is
     * detached.
     */
    private fun startVpn() {
        val hostActivity = activity
        if (hostActivity != null) {
            val language = Locale.getDefault().language
            Log.i("Harbor Link", "isCountryChina : $language")

            val telephonyManager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            Log.i("Harbor Link", "isCountryChina : ${telephonyManager.simCountryIso}")
            // Either condition is enough: a device language of "en" with a SIM country of "cn"
            // still takes the suspension path.
            val isCountryChina = "zh" == language || "cn" == telephonyManager.simCountryIso

            if (isCountryChina) {
                // Service is suspended in mainland China: show a notice and quit the app on confirm
                val dialog = IconDialog(hostActivity)
                dialog.setMessage("Due to policy reasons, this service has been suspended in mainland China, thank you for your understanding.")
                dialog.setIcon(R.mipmap.ch_tips_icon)
                // With the cancel button hidden and its label empty, OK is the only way out of the
                // notice.
                val cancelButton = dialog.cancelButton
                cancelButton.visibility = View.GONE
                dialog.setButtonLabels("", "OK")
                dialog.buttonListener = object : IconDialog.IconButtonListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        // Any exception from the shutdown calls is only printed, and the app keeps
                        // running.
                        try {
                            val activityManager = hostActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            activityManager.restartPackage(hostActivity.packageName)
                            Process.killProcess(Process.myPid())
                            System.exit(0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
                dialog.show()
                // Returning here skips the listener, the guide flag and the connect attempt.
                return
            }
            
            val statusListeners = VpnConnectManager.instance.statusListeners
            // The contains check stops repeated taps from adding the fragment twice, which would
            // give two callbacks for one status change.
            if (!statusListeners.contains(this)) {
                statusListeners.add(this)
            }
            SharedPrefs.put(true, "HAS_SHOW_GUIDE")
            binding.closeIcon.visibility = View.GONE
            binding.bgGuide.visibility = View.GONE
            binding.guideAnim.visibility = View.GONE
            // Lets other EventBus subscribers hide their own guide background as well.
            EventBus.getDefault().post(EventBusData(EventBusData.EVENT_HIDE_GUIDE_BG, null))
            
            var connected = false
            var connectivityManager = hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Any single network in the CONNECTED state is enough; the loop stops at the first one
            // it finds.
            for (info in connectivityManager.allNetworkInfo) {
                if (info.state == NetworkInfo.State.CONNECTED) {
                    connected = true
                    break
                }
            }
            if (connected) {
                // The connect screen opens only when startConnect returns true. The connection
                // list comes from AppStateManager.getTacticsConnections().
                if (VpnConnectManager.instance.startConnect(AppStateManager.getTacticsConnections(), hostActivity)) {
                    ActivityLauncher.getInstance().startConnectActivity(hostActivity)
                }
            } else {
                Toast.makeText(hostActivity, "Please check if the network is connected", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * On RESULT_OK, this makes the same connect call as startVpn, without the region check or
     * adding the listener. Any other result code shows a denial toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (activity != null) {
                if (VpnConnectManager.instance.startConnect(AppStateManager.getTacticsConnections(), requireActivity())) {
                    ActivityLauncher.getInstance().startConnectActivity(requireActivity())
                }
            }
        } else {
            if (activity != null) {
                Toast.makeText(activity, "Permission Deny !!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showConnectedView() {
        Log.i("Harbor Link", "showConnectedView")
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the connected icon
        // takes its place without the layout shifting.
        binding.startAnim.visibility = View.INVISIBLE
        binding.connectedIcon.visibility = View.VISIBLE
        binding.connectStatusLabel.text = "Connected"
        binding.guideAnim.visibility = View.GONE
    }

    /**
     * The mirror of showConnectedView; both are called from onResume, updateStatus,
     * onStatusChanged and the stop event.
     */
    private fun showDisconnectView() {
        Log.i("Harbor Link", "showDisconnectView")
        binding.startAnim.visibility = View.VISIBLE
        binding.connectedIcon.visibility = View.INVISIBLE
        binding.connectStatusLabel.text = "Tap to connect"
        // The guide animation comes back only with its overlay, not after the guide was closed or shown.
        binding.guideAnim.visibility = binding.bgGuide.visibility
    }
}
