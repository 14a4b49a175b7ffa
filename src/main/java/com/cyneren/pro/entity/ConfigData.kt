/*
 * Holds a configuration tree: the data class carries ad settings, connection modes, update prompt
 * details and numeric limits and flags, with inner classes for list entries. Since AdConfig,
 * UpdateMessage and ConnectType are inner classes, each instance needs an enclosing ConfigData,
 * and AdvInner and TacticsConn need an enclosing AdConfig or ConnectType. The generated copy is
 * shallow, so a copy shares the same ArrayList instances.
 */
package com.cyneren.pro.entity

import java.util.ArrayList

data class ConfigData(
        var adConfigList: ArrayList<AdConfig>,
        var connctTypes: ArrayList<ConnectType>,
        var updateMessage: UpdateMessage,
        var noVpnConnectPackageName: String,
        var getObtainGapTime: Int,
        var launchTimeMaxLimit: Int,
        var serviceListBackAd: Boolean,
        var connectMaxTimeLimit: Int,
        var noShowNavAfterClick: Int,
        var firstOpenShowStartAd: Boolean,
        var fillterClickBackIntAd: Boolean,
        var noVpnpacakgeNum: Int,
        var connectFirstCountry: String,
        var reportBackAd: Boolean,
        var speedTestClickBackIntAd: Boolean,
        var checkClickBackIntAd: Boolean,
        var ReportServiceListIntAd: Boolean,
) {
    inner class AdConfig(var advInner: ArrayList<AdvInner>,
                         var closeSwitch: Boolean,
                         var localAd: String
    ) {
        /**
         * Ordering looks only at adWeight, so entries with equal weight compare as equal whatever
         * their ad_place or adClass.
         */
        inner class AdvInner(
                var closeSize: Int,
                var ad_place: String,
                var adWeight: Int,
                var adClass: String
        ) : Comparable<AdvInner> {
            // Higher weight sorts first
            override fun compareTo(advInner: AdvInner): Int {
                return if (this.adWeight > advInner.adWeight) {
                    -1
                } else if (this.adWeight == advInner.adWeight) {
                    // With 0 for ties, a stable sort such as List.sort keeps tied entries in list
                    // order: weights 5, 3, 5 sort to 5, 5, 3 with the two 5s in their original
                    // order.
                    0
                } else {
                    1
                }
            }
        }
    }

    inner class UpdateMessage(
            var mustForce: Boolean,
            var firstApp: Int,
            var maxVersion: Int,
            var updatePkgName: String,
            var title_upd: String,
            var dialogMessage: String
    )

    inner class ConnectType(var modeCode: Int,
                            var tacticsConn: ArrayList<TacticsConn>) {
        inner class TacticsConn(
                var strategyType: Int,
                var connOvertime: Int
        )
    }
}
