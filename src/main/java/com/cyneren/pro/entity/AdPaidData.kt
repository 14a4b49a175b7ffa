/*
 * Holds one paid-ad event's seven mutable fields; the data class generates equals, hashCode and
 * copy from all of them.
 */
package com.cyneren.pro.entity

data class AdPaidData(
    var serverIp: String,
    var adunit: String,
    var currencyUnit: String,
    var rateType: Int,
    var valueMicros: Long,
    var adPlatform: String,
    var adformat: String
) {
    /**
     * Wraps String properties in single quotes, unlike the generated toString.
     */
    override fun toString(): String {
        return "AdPaidData(serverIp='$serverIp', adunit='$adunit', currencyUnit='$currencyUnit', rateType=$rateType, valueMicros=$valueMicros, adPlatform='$adPlatform', adformat='$adformat')"
    }
}
