/*
 * Response envelope whose untyped respData readers must cast themselves.
 */
package com.cyneren.pro.entity

data class ResultData(
    val respCode: Int,
    val respMessage: String,
    val respData: Any
)
