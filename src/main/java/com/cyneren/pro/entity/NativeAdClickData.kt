/*
 * Mutable pair of a first-seen timestamp and a click count.
 */
package com.cyneren.pro.entity

data class NativeAdClickData (
    var firstSeeTime: Long,//第一次看到NativeAd的时间
    var num:Int//到firstSeeTime为止点击的次数
)
