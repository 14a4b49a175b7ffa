package com.cyneren.pro.network.ping

import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.entity.EventBusData
import org.greenrobot.eventbus.EventBus
import java.net.InetAddress

/**
 * Pings one node (InetAddress reachability, timed) and stores the result with
 * AppStateManager.updatePing; an unreachable node gets FAILED_PING so it sorts last. When every node
 * of the current list has been pinged, event 111 is posted. lock guards the shared round counter.
 */
class PingRunManage(private val serverIp: String, flag: Boolean, private val lock: Any) : Runnable {

    override fun run() {
        val ping = try {
            val start = System.currentTimeMillis()
            if (InetAddress.getByName(serverIp).isReachable(TIMEOUT)) (System.currentTimeMillis() - start).toInt() else FAILED_PING
        } catch (e: Exception) {
            FAILED_PING
        }
        val manager = AppStateManager.instance
        manager.updatePing(ping, serverIp)
        synchronized(lock) {
            if (++finished < manager.nodeDetailList.size) return
            finished = 0
        }
        EventBus.getDefault().post(EventBusData(EventBusData.EVENT_TO_PING_FINISH, null))
    }

    companion object {
        const val TIMEOUT = 3000
        const val FAILED_PING = 9999
        private var finished = 0
    }
}
