/*
 * A shared instance keeps the node groups, the chosen node and the connection status, and drives
 * the OpenVPN attempts of a connect. startConnect checks the VPN permission, picks a node, bumps
 * session and runs connect on a new thread. connect launches one OpenVPN profile per tactic and
 * waits on the results queue, which updateState fills from VpnStatus state changes. A disconnect
 * through bindVpnService bumps session as well, so a running connect stops before its next tactic
 * and drops its final status. statusListeners hear each change through notifyStatus, on whichever
 * thread made it.
 */
package com.cyneren.pro.common

import android.app.Activity
import android.content.Context
import android.net.VpnService
import app.base.EventPublisher
import app.click.VpnStartTask
import com.cyneren.pro.entity.ConfigData
import com.cyneren.pro.entity.EventBusData
import com.cyneren.pro.entity.NodeGroupData
import com.cyneren.pro.entity.UploadServerData
import com.cyneren.pro.entity.VpsNodeData
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.Connection
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

//VPN连接管理：节点分组、按连接方案连接当前节点、连接状态通知
class VpnConnectManager : VpnStatus.StateListener {
    /**
     * isRunning is true while the connect plan is still being worked through, false for the final
     * status. Callbacks may come from a background thread.
     */
    interface StatusListener {
        fun onStatusChanged(status: String?, isRunning: Boolean)
    }

    /**
     * The list is copy-on-write, so notifyStatus can iterate on the connect thread while the list
     * changes on other threads.
     */
    @JvmField val statusListeners = CopyOnWriteArrayList<StatusListener>()
    @JvmField var connectStatus = "STATUS_DISCONNECT"
    @JvmField var currentNode: VpsNodeData.NodeDetail? = null
    @JvmField var uploadServer: UploadServerData? = null//最近一次连接的上报记录（upload_server）
    private var nodeGroups = ArrayList<NodeGroupData>()
    private val results = LinkedBlockingQueue<Boolean>()//OpenVPN每次尝试的结果
    @Volatile private var session = 0//每次连接或断开加一，旧的连接线程据此停止

    init {
        VpnStatus.addStateListener(this)
    }

    override fun updateState(state: String?, logmessage: String?, localizedResId: Int, level: ConnectionStatus?) {
        // This queues true only for LEVEL_CONNECTED and false for every other level. connect
        // clears the queue before each launch and takes the first value that follows it.
        results.offer(level == ConnectionStatus.LEVEL_CONNECTED)
    }

    //按国家分组：组内按ping升序，组间按组内最小ping升序
    fun getVps() {
        val groups = ArrayList<NodeGroupData>()
        for ((country, nodes) in AppStateManager.instance.getNodeDetailList().groupBy { it.countryS }) {
            val nodeList = nodes.sorted()
            // nodeList[0] always exists because groupBy makes no empty groups; its ping becomes
            // the group's sort key.
            groups.add(NodeGroupData(country, nodeList[0].ping, nodeList))
        }
        groups.sort()
        // The list is replaced whole rather than filled in place, so a list returned earlier by
        // getNodeGroups is not changed by a later getVps.
        nodeGroups = groups
    }

    fun getNodeGroups(): ArrayList<NodeGroupData> {
        // Groups are built on first use. An empty node list leaves nodeGroups empty, so every
        // later call builds them again.
        if (nodeGroups.isEmpty()) getVps()
        return nodeGroups
    }

    /**
     * Returns false after asking for the VPN permission (the result comes back to the activity) or
     * when there is no node; otherwise tries the tactics on the current node (the fastest when none
     * is chosen) on a background thread and returns true.
     */
    fun startConnect(tactics: ArrayList<*>, activity: Activity): Boolean {
        // prepare returns null once VPN consent has been granted; otherwise the consent screen
        // starts with request code 0 and its answer reaches the activity's onActivityResult.
        val intent = VpnService.prepare(activity)
        if (intent != null) {
            activity.startActivityForResult(intent, 0)
            return false
        }
        // A node chosen earlier wins; otherwise the head of the first group is used, and no groups
        // at all means no connect.
        val node = currentNode ?: getNodeGroups().firstOrNull()?.nodeList?.get(0) ?: return false
        currentNode = node
        // The new id makes any connect thread from an earlier tap stop, since it compares its id
        // with session before each tactic and before publishing.
        val id = ++session
        connectStatus = "STATUS_CONNECTING"
        notifyStatus(true)
        // The application context is used so the background thread does not hold the activity.
        val context = activity.applicationContext
        Thread { connect(node, tactics, context, id) }.start()
        return true
    }

    /**
     * One OpenVPN attempt per tactic, within connOvertime seconds each and connectMaxTimeLimit
     * seconds in all. strategyType 1 tries the node's udp ports, 2 its tcp ports, any other value
     * all of them. Without a config: one attempt on all ports, 10 s.
     */
    private fun connect(node: VpsNodeData.NodeDetail, tactics: ArrayList<*>, context: Context, id: Int) {
        val plan = tactics.filterIsInstance<ConfigData.ConnectType.TacticsConn>()
            .map { it.strategyType to it.connOvertime }.ifEmpty { listOf(0 to 10) }
        val maxTime = AppStateManager.loadConfig()?.connectMaxTimeLimit ?: 0
        // A connectMaxTimeLimit of 0 or less, or a missing config, gives a 30 s overall budget.
        val deadline = System.currentTimeMillis() + (if (maxTime > 0) maxTime else 30) * 1000L
        // For example, "udp:1194, tcp:443" becomes [udp, 1194] and [tcp, 443]; an entry without
        // exactly one colon is dropped.
        val ports = node.oports.split(",").map { it.trim().split(":") }.filter { it.size == 2 }
        val excluded = AppStateManager.instance.noVpnPackages + AppStateManager.getNoVpnConnectPackages()
        val noteList = ArrayList<UploadServerData.ServerInfo.UploadNode>()
        for ((index, tactic) in plan.withIndex()) {
            // Each attempt gets the smaller of its own timeout and the seconds left: with a 30 s
            // budget and 25 s spent, an 8 s tactic gets 5 s.
            val timeout = minOf(tactic.second, ((deadline - System.currentTimeMillis()) / 1000).toInt())
            // The loop also stops when a disconnect or a newer connect has changed session.
            if (timeout <= 0 || id != session) break
            val profile = VpnProfile(node.webAlias)
            profile.mUsername = node.vpName
            profile.mPassword = node.password
            profile.mAllowedAppsVpn.addAll(excluded)
            // Any port type other than udp counts as tcp here. If the filter leaves no port,
            // mConnections is empty and the poll below waits only 5 s.
            profile.mConnections = ports.filter { tactic.first !in 1..2 || (it[0] == "udp") == (tactic.first == 1) }
                .map { Connection().apply { mServerName = node.serverIp; mServerPort = it[1]; mUseUdp = it[0] == "udp"; mConnectTimeout = timeout } }
                .toTypedArray()
            val start = System.currentTimeMillis()
            // The queue is cleared right before launch so a state queued during an earlier attempt
            // is not read as this attempt's result.
            results.clear()
            VPNLaunchHelper.startOpenVpn(profile, context)
            // The wait covers every connection in turn plus 5 s: two ports at 8 s wait up to 21 s.
            // A null from a timed-out poll counts as failure.
            val ok = results.poll(timeout * profile.mConnections.size + 5L, TimeUnit.SECONDS) == true
            noteList.add(UploadServerData.ServerInfo.UploadNode(index, if (ok) 1 else 0, System.currentTimeMillis() - start, tactic.first))
            if (ok) break
            // This notification is skipped once the session has moved on, so a stale thread cannot
            // overwrite a newer status.
            if (id == session) notifyStatus(true)
        }
        // Only the last attempt can have succeeded, because the loop breaks on the first success.
        val won = noteList.lastOrNull()?.takeIf { it.joinStatus == 1 }
        // This block shares the lock with bindVpnService, so the session check and the publish
        // cannot interleave with a disconnect, and a disconnect that came first drops this result.
        synchronized(this) {
            if (id != session) return
            uploadServer = UploadServerData(AppStateManager.instance.location?.query ?: "", UploadServerData.ServerInfo(
                won?.linkCate ?: 0, node.ping, node.serverIp, node.countryS, node.webAlias, noteList))
            connectStatus = if (won != null) "STATUS_CONNECTED" else "STATUS_DISCONNECT"
            notifyStatus(false)
        }
        // The upload is reached only when the result was published, since a stale session returns
        // inside the lock.
        ActivityLauncher.getInstance().enqueueWorkAction(context, "upload_server")
    }

    //断开VPN：VpnStartTask绑定OpenVPNService，由VpnServiceConnection调用stopVPN。不通知监听者，调用方自己处理界面（发103）
    @Synchronized
    fun bindVpnService(context: Context) {
        // Bumping session makes a running connect thread stop before its next tactic and skip
        // publishing.
        session++
        VpnStartTask().run()
        connectStatus = "STATUS_DISCONNECT"
    }

    //断开VPN，通知监听者，并发103让VPN页显示未连接
    fun stopVpnService(context: Context = AppStateManager.instance.application) {
        bindVpnService(context)
        // isRunning false marks this as a final status.
        notifyStatus(false)
        EventPublisher.post(EventBusData.EVENT_STOP_VPN, null, EventBus.getDefault())
    }

    private fun notifyStatus(isRunning: Boolean) {
        for (listener in statusListeners) listener.onStatusChanged(connectStatus, isRunning)
    }

    companion object {
        /**
         * The shared instance, with its VpnStatus registration in init, is created under a lock on
         * the first read of instance.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VpnConnectManager() }

        val instance: VpnConnectManager get() = lazyInstance.value
    }
}
