/*
 * Carries an event as an integer code with an optional untyped payload, and the companion lists
 * the codes. Since an event is known by its code, each constant needs its own value; the eighteen
 * listed use 101 through 118 once each. The payload is nullable Any, so a receiver must null-check
 * it and cast it to the type it expects.
 */
package com.cyneren.pro.entity

data class EventBusData(
        var code: Int,
        var objects: Any?
) {
    /**
     * Codes are not declared in numeric order; the next unused value is 119.
     */
    companion object {
        /*********************************************广告相关********************************************************/
        const val EVENT_OPEN_AD_SHOW = 106  // 开屏广告展示
        const val EVENT_HOME_NATIVE_HAS_LOAD = 101  // 首页原生广告加载成功

        const val EVENT_OPEN_AD_FINISH = 105   // 打开广告界面完成
        const val EVENT_FINISH_AD_CLOSE = 113   // 推出广告界面（点击广告界面返回相关）

        const val EVENT_OPEN_AD_LOAD_SUCCEED = 108  // 开屏页广告加载成功
        const val EVENT_OPEN_AD_LOAD_FAILED = 107   // 开屏页广告加载失败

        const val EVENT_FINISH_AD_LOAD_SUCCEED = 110  // 自定义广告加载成功
        const val EVENT_FINISH_AD_LOAD_FAILED = 109   // 自定义广告加载失败

        const val EVENT_NATIVE_LOAD_SUCCESS = 114     // 广告原生加载成功

        const val EVENT_TO_GET_LOCATION_FINISH = 112    // 获取自己位于那个国家完成
        const val EVENT_TO_PING_FINISH = 111  // ping节点完成

        const val EVENT_TO_UPDATE_APP = 102    // 版本升级

        const val EVENT_APP_COME_HOME = 104     // app的应用从 后台回到前台
        const val EVENT_STOP_VPN = 103        // 停止VPN

        const val EVENT_VPN_CONNECTED = 116     // 已经连接通知
        const val EVENT_VPS_LIST_BACK = 115     // Vps返回

        const val EVENT_HIDE_GUIDE_BG = 117     // 隐藏引导背景

        const val EVENT_TO_HOME_TOOL_PAGE = 118     // 跳转到首页工具页

    }
}
