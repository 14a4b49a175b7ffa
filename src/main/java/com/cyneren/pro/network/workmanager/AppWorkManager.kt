/*
 * Runs one background job each time WorkManager executes it, chosen by the action string in the
 * worker's input data: look up the device's IP location, fetch the app config, fetch the VPN node
 * list, or report the connected server. The config, node-list and upload requests all start from
 * the same device parameter map built by getDefaultParams. Results go into shared state on
 * AppStateManager, into SharedPrefs under "iron_config" and "app_node_list", and out as EventBus
 * events. When the node list cannot be fetched or is empty, the stored list is used, then one
 * built-in node.
 */
package com.cyneren.pro.network.workmanager

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.base.EventPublisher
import builder.RequestContext
import callback.StringCallback
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.common.VpnConnectManager
import com.cyneren.pro.entity.ConfigData
import com.cyneren.pro.entity.EventBusData
import com.cyneren.pro.entity.LocationData
import com.cyneren.pro.entity.ResultData
import com.cyneren.pro.entity.VpsNodeData
import com.cyneren.pro.network.ping.PingRunManage
import com.cyneren.pro.network.request.NetWorkRequest
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import http.HttpCallback
import http.HttpManager
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import io.reactivex.Observer as ResponseObserver
import app.tracking.JsonUtils
import app.tracking.SharedPrefs
import java.net.InetAddress
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AppWorkManager(
    val context: Context, workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Holds the start timestamp while the config request runs, then is overwritten with the
     * elapsed milliseconds when it succeeds or fails.
     */
    var appConfigTime: Long = 0
    /**
     * Same start-then-elapsed pattern as appConfigTime, for the node-list request.
     */
    var appVpsListTime: Long = 0

    /**
     * WORK_ACTION is the input-data key that doWork reads; the action constants are the values it
     * matches.
     */
    companion object {
        const val WORK_ACTION = "work_action"

        const val GET_APP_CONFIG = "get_app_config"
        const val GET_VPS_LIST = "get_vps_list"
        const val UPLOAD_SERVER = "upload_server"

        /**
         * Used as both address fields of the built-in fallback node.
         */
        const val INNER_IP = "node.vpn-gateway.example"

        const val GET_IP_LOCATION = "get_ip_location"

    }

    /**
     * Fills AppStateManager.nodeDetailList in two stages. First the node list last saved by
     * getVpsList replaces the current list. Only if the result is still empty is the single
     * built-in node used. For example, if the saved JSON has an empty freeLists, the list is first
     * set to empty and then replaced by the one-node fallback.
     */
    private fun getDefaultNode() {
        val detail = VpsNodeData.NodeDetail(
            "US New York",
            INNER_IP,
            "US",
            "US New York",
            5,
            INNER_IP,
            "23",
            "New York",
            "udp:118,udp:383,udp:126,tcp:443",
            "",
            "",
            "",
            "udp:118,udp:383,udp:126,tcp:443",
            VpsNodeData.TYPE_NODE
        )

        val nodeJson = SharedPrefs.get("", "app_node_list") as String
        // Skipped when nothing has been saved yet, so the list AppStateManager already holds is
        // kept.
        if (!TextUtils.isEmpty(nodeJson)) {
            val freeLists = JsonUtils.fromJson(nodeJson, VpsNodeData::class.java).freeLists
            AppStateManager.instance.nodeDetailList = freeLists
        }

        if (AppStateManager.instance.nodeDetailList.isEmpty()) {
            val arrayList = ArrayList<VpsNodeData.NodeDetail>()
            arrayList.add(detail)
            AppStateManager.instance.nodeDetailList = arrayList
        }
    }


    /**
     * Builds a fresh mutable map for each request, so callers can add their own keys without
     * changing other requests.
     */
    private fun getDefaultParams(): HashMap<String, Any> {
        val application = AppStateManager.instance.application

        //获取手机相关参数
        val (versionCode, installTime) = try {

            val packageInfo: PackageInfo = application.applicationContext.packageManager.getPackageInfo(
                application.applicationContext.packageName, 0
            )
            packageInfo.versionCode to packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()

            1 to 0L
        }

        val params = HashMap<String, Any>()

        // The location may still be null if getLocation has not finished; then "national" is sent
        // as an empty string.
        val location: LocationData? = AppStateManager.instance.location

        val manager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val phoneCode = Settings.System.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        params["package"] = application.packageName
        params["edition"] = versionCode
        params["phoneCode"] = phoneCode
        params["phoneSdk"] = Build.VERSION.SDK_INT
        params["productLang"] = Locale.getDefault().language
        params["adv_number"] = SharedPrefs.get("", "android_gaid") as String
        params["currentTime"] = System.currentTimeMillis()
        params["openAppTime"] = installTime
        params["national"] = location?.country ?: ""
        params["simCountry"] = manager.simCountryIso ?: ""
        params["network"] = manager.networkOperator ?: ""

        return params
    }


    private fun getLocation() {
        // onError posts the finish event with null data. onResponse posts the raw response before
        // parsing it, so listeners are told the lookup finished even when the JSON cannot be
        // parsed into LocationData.
        class LocationCallback : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                Log.i("Iron Proxy", "getLocation info e:$e")
                EventPublisher.post(EventBusData.EVENT_TO_GET_LOCATION_FINISH, null, EventBus.getDefault())
            }

            override fun onResponse(response: String, id: Int) {
                Log.i("Iron Proxy", "getLocation info :$response")
                EventBus.getDefault().post(EventBusData(EventBusData.EVENT_TO_GET_LOCATION_FINISH, response))
                try {
                    AppStateManager.instance.location = JsonUtils.fromJson(response, LocationData::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val requestContext = RequestContext()
        requestContext.tag = this
        val builder = Request.Builder()
        val str = "http://ip-api.com/json"
        // The URL starts with "http", so neither branch applies and url is str unchanged.
        var url = if (str.startsWith("ws:", true)) {
            "http:" + "p://ip-api.com/json"
        } else {
            if (str.startsWith("wss:", true)) "https:" + "://ip-api.com/json" else str
        }

        //解析url
        val httpUrl = url.toHttpUrl()
        builder.url(httpUrl)
        // Tags the request with this worker, matching the tag set on the request context.
        builder.tag(Any::class.java, this)

        val httpManager = HttpManager.getInstance()
        val baseCallback = LocationCallback()
        val request = builder.method("GET", null).build()
        val manager = HttpManager.getInstance()
        val client = httpManager.client
        val newCall = client.newCall(request)
        // onBefore is called before the call is queued, and id 0 is the value the callbacks later
        // receive.
        baseCallback.onBefore(request, 0)
        newCall.enqueue(HttpCallback(manager, baseCallback, 0))


    }


    /**
     * The start time is recorded before the request is built, so the elapsed time includes
     * building the parameters.
     */
    private fun getVpsList() {
        appVpsListTime = System.currentTimeMillis()
        val defaultParams = getDefaultParams()
        val vpsList = NetWorkRequest.getInstance().getVpsList(VpsNodeData::class.java, defaultParams)

        vpsList.subscribe(object : ResponseObserver<VpsNodeData> {
            override fun onSubscribe(d: Disposable) {}
            override fun onComplete() {}
            override fun onError(e: Throwable) {
                appVpsListTime = System.currentTimeMillis() - appVpsListTime
                // On failure the saved or built-in node list is used instead.
                getDefaultNode()
            }

            override fun onNext(t: VpsNodeData) {
                appVpsListTime = System.currentTimeMillis() - appVpsListTime
                Log.i("Iron Proxy", "VpsList is : ${JsonUtils.toJson(t)}")
                // The full response is saved before the list is checked, so a later getDefaultNode
                // reads this response even when its freeLists is empty.
                SharedPrefs.put(JsonUtils.toJson(t), "app_node_list")

                val detailList = t.freeLists
                Log.i("Iron Proxy", "detailList size is : ${detailList.size}")
                if (detailList.isNotEmpty()) {
                    AppStateManager.instance.nodeDetailList = detailList
                    //预处理
                    // Each node's server address gets its own ping task.
                    for (nodeDetail in detailList) {
                        //开始ping
                        ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>()).apply { allowCoreThreadTimeOut(true) }
                            .execute(PingRunManage(nodeDetail.serverIp, false, InetAddress::class.java))
                    }
                } else {
                    getDefaultNode()
                }
            }
        })
    }


    /**
     * Does nothing when VpnConnectManager has no uploadServer. Otherwise the default parameters
     * are extended with the client IP and server info, and the result is only logged.
     */
    private fun uploadServer() {
        val defaultParams = getDefaultParams()

        val uploadServer = VpnConnectManager.instance.uploadServer
        if (uploadServer != null) {
            defaultParams["clientIp"] = uploadServer.clientIp
            defaultParams["serv_info"] = uploadServer.serv_info
            NetWorkRequest.getInstance().uploadServer(ResultData::class.java, defaultParams)
                .subscribe(object : ResponseObserver<ResultData> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}
                    override fun onError(e: Throwable) {
                        Log.i("Iron Proxy", "upload server error is :$e")
                    }

                    override fun onNext(t: ResultData) {
                        Log.i("Iron Proxy", "upload server success")
                    }
                })
        }
    }


    /**
     * On success the config is saved under "iron_config", listeners are told to update, and the
     * next autoObtain is scheduled.
     */
    private fun getAppConfig() {

        appConfigTime = System.currentTimeMillis()
        val defaultParams = getDefaultParams()
        val configRequest = NetWorkRequest.getInstance().postConfig(ConfigData::class.java, defaultParams)

        configRequest.subscribe(object : ResponseObserver<ConfigData> {
            override fun onSubscribe(d: Disposable) {}
            override fun onComplete() {}
            override fun onError(e: Throwable) {
                Log.e("Iron Proxy", "e is :$e")
                appConfigTime = System.currentTimeMillis() - appConfigTime
                Log.i("Iron Proxy", "耗时 is :$appConfigTime")

            }

            override fun onNext(t: ConfigData) {
                Log.e("Iron Proxy", "AppConfig is :${JsonUtils.toJson(t)}")
                SharedPrefs.put(JsonUtils.toJson(t), "iron_config")
                appConfigTime = System.currentTimeMillis() - appConfigTime
                Log.i("Iron Proxy", "耗时 is :$appConfigTime")

                // Posted before the next fetch is scheduled. loadConfig is called after the new
                // config has been saved under "iron_config".
                EventPublisher.post(EventBusData.EVENT_TO_UPDATE_APP, null, EventBus.getDefault())
                val instance = AppStateManager.instance
                val config = AppStateManager.loadConfig()
                // The gap is in minutes and defaults to 60 when no config loads. For example, 60
                // gives 60 × 60 × 1000 = 3,600,000 ms, one hour.
                val gapTime = config?.getObtainGapTime ?: 60
                val delayTime = gapTime * 60 * 1000L
                instance.handler.postDelayed({ AppStateManager.instance.autoObtain() }, delayTime)

            }
        })
    }

    /**
     * Always returns success. It does not wait for any callback, and a missing or unrecognised
     * action simply does nothing.
     */
    override fun doWork(): Result {

        val action = inputData.getString(WORK_ACTION)

        action?.let {
            when (it) {
                GET_IP_LOCATION -> {
                    getLocation()
                }

                GET_APP_CONFIG -> {
                    getAppConfig()
                }

                UPLOAD_SERVER -> {
                    uploadServer()
                }

                GET_VPS_LIST -> {
                    getVpsList()
                }
            }
        }

        return Result.success()
    }
}
