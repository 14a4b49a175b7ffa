/*
 * A progress screen shown while a VPN connect runs. From onResume it listens to VpnConnectManager
 * and passes each status to a ConnectStatusRunnable on the UI thread. showConnectResult also
 * covers a connect that ended before the listener was added. Once connected, checkVpnState shows
 * the slot 1 interstitial or goes straight to VpnSuccessActivity. Ad close events for slots 1, 2
 * and 12 open the success, failure or disconnect screen and finish this one. The close button asks
 * for confirmation through a MessageDialog handled by ConnectDialogListener.
 */
package com.cyneren.pro.activity

import app.ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.base.BaseActivity
import app.base.ConnectActivityRunnable
import app.base.ConnectDialogListener
import app.base.ConnectStatusRunnable
import com.cyneren.pro.R
import com.cyneren.pro.common.ActivityLauncher
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.common.VpnConnectManager
import com.cyneren.pro.entity.EventBusData
import app.databinding.ActivityConnectBinding
import app.dialog.MessageDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConnectActivity : BaseActivity(), View.OnClickListener, VpnConnectManager.StatusListener{

    lateinit var connectBinding: ActivityConnectBinding

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper.
     */
    @JvmField val handler = Handler()
    @JvmField val listener = ConnectActivityRunnable(this)
    /**
     * Cleared on first use, so checkVpnState opens the success screen at most once by itself.
     */
    var autoNavigate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectBinding = ActivityConnectBinding.inflate(LayoutInflater.from(this))
        setContentView(connectBinding.root)
        EventBus.getDefault().register(this)
        // The ConnectActivityRunnable built with this screen runs once, 1 s after creation.
        connectBinding.progressView.postDelayed({ listener.run() }, 1000)
        connectBinding.closeBtn.setOnClickListener(this)
    }

    /**
     * Set once a final status has reached this screen's listener.
     */
    @Volatile var resultSeen = false

    /**
     * A connect that ended before this screen listened (it opens just after startConnect) is
     * handled as its final status; otherwise moves on only once the VPN is connected.
     */
    fun showConnectResult() {
        val status = VpnConnectManager.instance.connectStatus
        // Example: the status is "STATUS_DISCONNECTED" and nothing has been seen yet. It is
        // replayed as a final status, which sets resultSeen. After that, only "STATUS_CONNECTED"
        // leads to checkVpnState.
        if (!resultSeen && !isFinishing && status != "STATUS_CONNECTING") {
            onStatusChanged(status, false)
        } else if (status == "STATUS_CONNECTED") {
            checkVpnState()
        }
    }

    fun checkVpnState(){
        connectBinding.vpnLeft.setImageResource(R.drawable.network_scan_complete)
        connectBinding.vpnRight.setImageResource(R.drawable.network_scan_complete)
        // If an ad is shown, navigation waits for its slot 1 close event in receiveAppEventBus.
        var showSuccess = AdManager.getInstance().show(true, this, 1,false)
        Log.i("Iron Proxy", "connectActivity isShow is : $showSuccess")
        // Go on directly only once, and only when no interstitial was shown
        if (!showSuccess && autoNavigate){
            autoNavigate = false
            startActivity(Intent(this, VpnSuccessActivity::class.java))
            finish()
        }
    }

    override fun onStatusChanged(status: String?, isRunning: Boolean) {
        // Only statuses that are not running count as final. The flag is set before the runnable
        // is queued, so later checks see it at once.
        if (!isRunning) resultSeen = true
        runOnUiThread(ConnectStatusRunnable(isRunning, status, this))
    }

    override fun onBackPressed() {
        // Disable back press
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppEventBus(eventBus: EventBusData) {
        // When the app comes home, this screen stops listening and stops the VPN service, then
        // finishes at the end of the method.
        if (EventBusData.EVENT_APP_COME_HOME == eventBus.code){
            VpnConnectManager.instance.statusListeners.remove(this)
            VpnConnectManager.instance.stopVpnService(this)
        }else if (EventBusData.EVENT_FINISH_AD_CLOSE == eventBus.code && IronApplication.isInForeground) {
            val index:Int =  eventBus.objects as Int
            if (1 == index) {
                startActivity(Intent(this, VpnSuccessActivity::class.java))
            } else if (2 == index) {
                startActivity(Intent(this, VpnFailedActivity::class.java))
            } else if (12 == index) {
                ActivityLauncher.getInstance().startVpnDisconnectActivity(this)
            } else {
                // Other slots belong to other screens, so this screen stays open.
                return
            }
        } else {
            return
        }
        // Reached only from the handled branches above.
        finish()
    }

    override fun onClick(v: View) {
        when (v) {
            connectBinding.closeBtn -> {
                val messageDialog = MessageDialog(this)
                messageDialog.setMessage("VPN is connecting, are you sure you want to cancel the connection?")
                messageDialog.setButtonLabels("Cancel", "Disconnect")
                messageDialog.buttonListener = ConnectDialogListener(this)
                messageDialog.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removes the listener so the manager keeps no reference to the destroyed screen.
        VpnConnectManager.instance.statusListeners.remove(this)
    }

    public override fun onResume() {
        super.onResume()
        val statusListeners = VpnConnectManager.instance.statusListeners
        // The check stops repeated resumes from adding this screen twice.
        if (!statusListeners.contains(this)) {
            statusListeners.add(this)
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
