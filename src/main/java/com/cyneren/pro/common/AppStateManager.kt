/*
 * Holds process-wide app state in one lazily created, thread-safe instance: the Application
 * reference, the user's IP location, the cached node list with per-node ping, and traffic samples.
 * Node details are parsed on demand from the saved "app_node_list" JSON and then updated in place
 * by updatePing. The companion helpers re-parse the saved "iron_config" JSON on every call.
 * IronApplication.onCreate must assign mApplication before anything reads application.
 */
package com.cyneren.pro.common

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import app.tracking.JsonUtils
import app.tracking.SharedPrefs
import com.alnonor.aescrypt.CryptTools
import com.cyneren.pro.entity.ConfigData
import com.cyneren.pro.entity.LocationData
import com.cyneren.pro.entity.VpsNodeData

//全局管理应用状态信息
class AppStateManager {
    /**
     * Reading application or calling autoObtain before IronApplication.onCreate assigns this
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mApplication: IronApplication
    val application: IronApplication get() = mApplication
    @JvmField var location: LocationData? = null//app存储用户ip信息的
    @JvmField
    var isVisible = false
    lateinit var noVpnPackages: HashSet<String>//不走VPN的应用
    @JvmField var nodeDetailList: ArrayList<VpsNodeData.NodeDetail> = ArrayList()
    /**
     * Handler() binds to the Looper of whichever thread first calls get(), and throws if that
     * thread has no Looper.
     */
    val handler: Handler = Handler()
    @JvmField
    var uploadSamples: ArrayList<Long> = ArrayList()
    @JvmField
    var downloadSamples: ArrayList<Long> = ArrayList()

    init {
        // noVpnPackages is lateinit, so this is where it first gets a value.
        noVpnPackages = HashSet()
        nodeDetailList = ArrayList()
    }


    fun getNodeDetailList(): ArrayList<VpsNodeData.NodeDetail> {
        val vpsString: String = SharedPrefs.get("", "app_node_list") as String
        if (this.nodeDetailList.isEmpty() && !TextUtils.isEmpty(vpsString)) {
            val vpsNodeData: VpsNodeData = JsonUtils.fromJson(
                vpsString, VpsNodeData::class.java
            )
            nodeDetailList = vpsNodeData.freeLists
        }
        return nodeDetailList
    }

    //更新对应节点的ping值
    @Synchronized
    fun updatePing(ping: Int, serverIP: String?) {
        try {
            // Only the first node with a matching serverIp is updated. A null serverIP matches
            // only a node whose serverIp is null, and any exception leaves the ping unchanged.
            for (detail in nodeDetailList) {
                if (serverIP == detail.serverIp) {
                    detail.ping = ping
                    break
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //定时重新获取配置（AppWorkManager在每次获取配置成功后按getObtainGapTime分钟安排）
    fun autoObtain() = ActivityLauncher.getInstance().enqueueWorkAction(application, "get_app_config")


    //--------------------------------------  config 配置方案  -------------------------------------------
    companion object {
        /*Kotlin companion object 为类中内嵌的单例对象*/
        @JvmStatic
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppStateManager() }

        @JvmStatic
        fun get(): AppStateManager { return lazyInstance.value }
        val instance: AppStateManager get() = lazyInstance.value

        fun loadConfig(): ConfigData? {
            val defaultConfig = CryptTools.getDefaultConfig()
            Log.i("iron_config", "defaultConfig is : $defaultConfig")
            val configJson = SharedPrefs.get(defaultConfig, "iron_config") as String?
            return JsonUtils.fromJson(configJson, ConfigData::class.java)
        }

        // Builds a new set on each call from the comma-separated noVpnConnectPackageName, without
        // trimming. For example, "com.a,com.b" gives {"com.a", "com.b"}, while a value of two
        // characters or fewer gives an empty set. The instance field noVpnPackages is left
        // untouched.
        @JvmStatic
        fun getNoVpnConnectPackages() : HashSet<String> {//不需要连接VPN的app
            val configData = loadConfig()
            val noVpnConnectPkgs: HashSet<String> = HashSet()
            if (configData != null) {
                val whiteList = configData.noVpnConnectPackageName
                if (whiteList != null && whiteList.length > 2) {
                    noVpnConnectPkgs.addAll(whiteList.split(","))
                }
            }
            return noVpnConnectPkgs

        }
        //需要连接VPN的连接方案解析。
        fun getTacticsConnections() : ArrayList<*> {
            // Falls back to an empty list when no config loads. Otherwise connctTypes must hold at
            // least one entry, and only the first entry's tacticsConn is returned.
            var connectType : ArrayList<*> = ArrayList<Any?>()
            val configData = loadConfig()
            if (configData != null) {
               connectType = configData.connctTypes[0].tacticsConn
            }
            return connectType

        }

    }

    //--------------------------------------  config 配置方案  -------------------------------------------

}
