/*
 * Holds two lists of server node entries, kept apart as free nodes and pro nodes, with each entry
 * carrying connection and location fields plus a list item type. Entries compare by a measured
 * ping value set after construction, so sorting a list puts lower-ping nodes first.
 */
package com.cyneren.pro.entity

import adapter.ItemTypeEntity

import java.util.ArrayList

data class VpsNodeData(
    var freeLists: ArrayList<NodeDetail>,
    var serverPro: ArrayList<NodeDetail>
) {

    /**
     * 服务器节点信息，带列表条目类型
     */
    class NodeDetail(
        var webAlias: String = "",
        var serverIp: String = "",
        var countryS: String = "",
        var serverCity: String = "",
        var loadBalance: Int = 0,
        var clusterName: String = "",
        var vpCost: String = "",
        var web_cou: String = "",
        var oports: String = "",
        var serveriks: String = "",
        var vpName: String = "",
        var password: String = "",
        var p_crypt: String = "",
        override val itemType: Int = 0
        ) : Comparable<NodeDetail>, ItemTypeEntity {
        //自定义属性，按此排序
        var ping: Int = 0

        /**
         * Orders ascending by ping: a node with ping 40 against one with 120 returns -1 and sorts
         * ahead of it, and equal pings return 0.
         */
        override fun compareTo(other: NodeDetail): Int {
            return if (ping > other.ping) {
                1
            } else if (ping == other.ping) {
                0
            } else {
                -1
            }
        }
        /**
         * Includes ping even though it is not a constructor parameter, so the printed value
         * reflects whatever was assigned after creation.
         */
        override fun toString(): String {
            return "NodeDetail(webAlias='$webAlias', serverIp='$serverIp', countryS='$countryS', serverCity='$serverCity', loadBalance=$loadBalance, clusterName='$clusterName', vpCost='$vpCost', web_cou='$web_cou', oports='$oports', serveriks='$serveriks', vpName='$vpName', password='$password', p_crypt='$p_crypt', ping=$ping)"
        }
    }

    override fun toString(): String {
        return "VpsNodeData(freeLists=$freeLists, serverPro=$serverPro)"
    }
    /**
     * TYPE_NODE matches the itemType default of 0, so a NodeDetail built without an explicit
     * itemType counts as a node entry, while TYPE_AD marks entries of type 1.
     */
    companion object{
        const val TYPE_NODE = 0
        const val TYPE_AD = 1
    }
}
