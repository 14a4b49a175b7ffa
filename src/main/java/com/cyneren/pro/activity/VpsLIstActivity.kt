/*
 * Shows the VPS nodes grouped by VpnConnectManager, lets the user pick one node or the fast option
 * from the list header, and hands the choice back when the screen closes. onCreate reads the
 * current node, the groups and the connection status from VpnConnectManager, and showNodeList
 * turns them into adapter rows. When the VPN is connected, refreshing or switching first asks for
 * confirmation and then posts EVENT_STOP_VPN. finish() writes selectedNode back to
 * VpnConnectManager, posts it as EVENT_VPS_LIST_BACK, and starts the connect activity when
 * nodeChanged is set. Ping results and ad-close events arrive on the main thread through
 * receiveAppEventBus.
 */
package com.cyneren.pro.activity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ads.AdManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.EventPublisher
import app.base.VpsRefreshRunnable
import app.base.VpsSwipeRefreshListener
import com.cyneren.pro.R
import com.cyneren.pro.common.ActivityLauncher
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.IronApplication
import com.cyneren.pro.common.VpnConnectManager
import com.cyneren.pro.entity.EventBusData
import com.cyneren.pro.entity.NodeGroupData
import com.cyneren.pro.entity.VpsNodeData
import app.databinding.VpsBinding
import app.dialog.MessageDialog
import app.dialog.VpsNodeAdapter
import listener.VpsItemClickListener
import org.greenrobot.eventbus.ThreadMode
import runnable.IndexedRunnable

class VpsLIstActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set from connectStatus in onCreate and cleared once the user confirms a disconnecting
     * action; it decides whether refresh or a node switch needs a confirm dialog first.
     */
    @JvmField var vpnConnected = false
    /**
     * When true, finish() launches the connect activity. Node selection sets it and requestVpsList
     * clears it.
     */
    @JvmField var nodeChanged = false

    /**
     * showNodeList reads only nodeList[0] of each group, so every group is expected to hold at
     * least one node.
     */
    private var vpsGroupInfoList = ArrayList<NodeGroupData>()
    private var selectedNode: VpsNodeData.NodeDetail? = null

    lateinit var vpsBinding: VpsBinding
    private lateinit var vpsListAdapter: VpsNodeAdapter
    private lateinit var listHeaderLayout: RelativeLayout
    private lateinit var fastCheckBox: CheckBox

    /**
     * Click Button
     */
    override fun onClick(v: View?) {
        if (v == vpsBinding.backButton) {
            // A true result means an ad is showing, so closing waits; the tag 7 matches the check
            // in the EVENT_FINISH_AD_CLOSE handler, which finishes later.
            if (
                AdManager.getInstance()
                    .show(
                        AppStateManager.loadConfig()?.serviceListBackAd ?: false,
                        this,
                        7,
                        false
                    )
            ) {
                return
            }
        } else if (v == vpsBinding.refreshButton) {
            // With the VPN down the list reloads at once, with no dialog.
            if (!this.vpnConnected) {
                this.requestVpsList()
            } else {
                val messageDialog = MessageDialog(this)
                messageDialog.setMessage("Refreshing will disconnect the VPN, are you sure?")
                messageDialog.setButtonLabels("cancel", "Refresh")
                messageDialog.buttonListener = object : MessageDialog.ButtonListener {
                    override fun onConfirm() {
                        requestVpsList()
                        vpnConnected = false
                        VpnConnectManager.instance.bindVpnService(this@VpsLIstActivity)
                        EventPublisher.post(EventBusData.EVENT_STOP_VPN, null, EventBus.getDefault())
                    }

                    override fun onCancel() {
                    }
                }
                messageDialog.show()
            }

            // Refresh keeps the screen open; the header branches fall through to finish() below.
            return
        } else if (v == listHeaderLayout) {
            //click fastCheckBox
            if (!fastCheckBox.isChecked) {
                if (this.vpnConnected) {
                    val messageDialog = MessageDialog(this)
                    messageDialog.setMessage("Switching node will reconnect the VPN, Are you sure?")
                    messageDialog.setButtonLabels("cancel", "Reconnect")
                    messageDialog.buttonListener = object : MessageDialog.ButtonListener {
                        override fun onConfirm() {
                            showNodeList(true)
                            vpnConnected = false
                            nodeChanged = true
                            VpnConnectManager.instance.bindVpnService(this@VpsLIstActivity)
                            EventPublisher.post(EventBusData.EVENT_STOP_VPN, null, EventBus.getDefault())
                            // The dialog path must close the screen itself, because the return
                            // below skips the outer finish().
                            this@VpsLIstActivity.finish()
                        }

                        override fun onCancel() {
                        }
                    }
                    messageDialog.show()
                    return
                }
                this.showNodeList(true)
                this.nodeChanged = true
            } else if (!this.vpnConnected) {
                nodeChanged = true
            }
        } else {
            // Clicks from any other view are ignored and leave the screen open.
            return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vpsBinding = VpsBinding.inflate(LayoutInflater.from(this))
        setContentView(vpsBinding.root)
        vpsBinding.vpsRecyclerView.layoutManager = LinearLayoutManager(this)
        this.vpsListAdapter = VpsNodeAdapter(this)

        //recyclerView head
        val view = View.inflate(this, R.layout.server_list_head_layout, null)
        this.listHeaderLayout = view.findViewById<RelativeLayout>(R.id.list_header_layout)
        this.fastCheckBox = view.findViewById<CheckBox>(R.id.cb_choice)
        vpsListAdapter.addHeaderView(view)
        vpsBinding.vpsRecyclerView.adapter = vpsListAdapter

        vpsBinding.refreshButton.setOnClickListener(this)
        listHeaderLayout.setOnClickListener(this)
        vpsBinding.backButton.setOnClickListener(this)
        EventBus.getDefault().register(this)

        //get vps data list
        this.selectedNode = VpnConnectManager.instance.currentNode
        this.vpsGroupInfoList = VpnConnectManager.instance.getNodeGroups()
        // Plain string comparison against the manager's status value.
        this.vpnConnected =
            VpnConnectManager.instance.connectStatus == "STATUS_CONNECTED"
        this.vpsListAdapter.setOnItemClickListener(VpsItemClickListener(this@VpsLIstActivity))
        vpsBinding.swipeRefreshLayout.setOnRefreshListener(VpsSwipeRefreshListener(this))

        // If the saved node is the first node of the first group, the list opens with the fast box
        // checked. For example, saved IP equal to group 0's first IP leads to showNodeList(true).
        // Otherwise the saved node stays selected.
        if (vpsGroupInfoList.size > 0) {
            val dataList = vpsGroupInfoList[0].nodeList
            Log.i("Iron Proxy", "selectNodeData ip is : " + selectedNode?.serverIp)
            if (selectedNode?.serverIp == dataList[0].serverIp) {
                this.showNodeList(true)
                return
            }
        }
        this.showNodeList(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun receiveAppEventBus(eventBus: EventBusData) {
        when (eventBus.code) {
            // The list reloads from the manager after pinging, and showNodeList(true) replaces
            // selectedNode with the first node of the first group.
            EventBusData.EVENT_TO_PING_FINISH -> {
                hideLoading()
                VpnConnectManager.instance.getVps()
                selectedNode = VpnConnectManager.instance.currentNode
                vpsGroupInfoList = VpnConnectManager.instance.getNodeGroups()
                showNodeList(true)
                vpsBinding.swipeRefreshLayout.setRefreshing(false)
            }

            EventBusData.EVENT_FINISH_AD_CLOSE -> {
                // Ad-close events are dropped while the app is in the background.
                if (!IronApplication.isInForeground) {
                    return
                }
                // objects is cast to Int, and only the tag 7 used by the back handlers closes this
                // screen.
                if (eventBus.objects as Int == 7) {
                    finish()
                }
            }
        }
    }

    /**
     * request vps list data
     */
    fun requestVpsList() {
        // The loading view stays up until EVENT_TO_PING_FINISH calls hideLoading.
        showLoading()
        ActivityLauncher.getInstance().enqueueWorkAction(this, "get_vps_list")
        // Cleared so that closing after a refresh does not start a reconnect.
        this.nodeChanged = false
        // IndexedRunnable(2, this) is posted to run 20 s later.
        this.vpsBinding.refreshButton.postDelayed(IndexedRunnable(2, this), 20000)
    }

    /**
     * update list view UI
     */
    fun showNodeList(refresh: Boolean) {
        // An empty group list leaves the adapter's current rows untouched.
        if (vpsGroupInfoList.size > 0) {
            if (refresh) {
                fastCheckBox.setChecked(true)
                val groupInfo = vpsGroupInfoList[0]
                selectedNode = groupInfo.nodeList[0]
            }

            // Each group adds one row. For example, groups g0, g1 and g2 give [g0, ad, g1, g2],
            // and a single group gives [g0, ad], since inserting at index 1 equals the size.
            var formatList = ArrayList<VpsNodeData.NodeDetail>()
            for (item in vpsGroupInfoList) {
                formatList.add(item.nodeList[0])
            }

            // A null selection keeps whatever node the adapter already marks.
            selectedNode?.let {
                vpsListAdapter.selectedNode = it
            }
            if (formatList.isNotEmpty()) {
                formatList.add(1, VpsNodeData.NodeDetail(itemType = VpsNodeData.TYPE_AD))
            }
            vpsListAdapter.setList(formatList)
            vpsListAdapter.notifyDataSetChanged()
        }
    }

    override fun finish() {
        // The value is written back even when null, before any events go out.
        VpnConnectManager.instance.currentNode = this.selectedNode
        this.selectedNode?.let { EventBus.getDefault().post(EventBusData(EventBusData.EVENT_VPS_LIST_BACK, it)) }
        if ("STATUS_CONNECTED" == VpnConnectManager.instance.connectStatus) {
            EventPublisher.post(EventBusData.EVENT_TO_HOME_TOOL_PAGE, null, EventBus.getDefault())
        }
        // The connect activity starts first, then VpsRefreshRunnable is posted 1000 ms later on
        // the swipe layout.
        if (this.nodeChanged) {
            ActivityLauncher.getInstance().startConnectActivity(this)
            this.vpsBinding.swipeRefreshLayout.postDelayed(VpsRefreshRunnable(this), 1000)
        }
        super.finish()
    }

    fun selectNode(chooseNode: VpsNodeData.NodeDetail, position: Int) {
        this.selectedNode = chooseNode//update current node data
        // The fast box is checked only when the clicked position is 0.
        this.fastCheckBox.setChecked(0 == position)
        vpsListAdapter.selectedNode = chooseNode
        vpsListAdapter.notifyDataSetChanged()
        // Setting this before finish() makes the close trigger the connect activity.
        this.nodeChanged = true
        finish()
    }

    /**
     * Uses the same ad gate as the back button, so the system back key also waits for the ad with
     * tag 7.
     */
    override fun onBackPressed() {
        if (
            AdManager.getInstance()
                .show(
                    AppStateManager.loadConfig()?.serviceListBackAd ?: false,
                    this,
                    7,
                    false
                )
        ) {
            return
        }
        finish()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

}
