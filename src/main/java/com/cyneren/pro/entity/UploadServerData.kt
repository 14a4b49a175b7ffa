/*
 * Bundles a client IP with one ServerInfo, which carries connection, ping, proxy and country
 * values plus a list of per-node UploadNode records.
 */
package com.cyneren.pro.entity

/**
 * ip验证
 */

data class UploadServerData(
    var clientIp: String,
    var serv_info: ServerInfo

) {
    /**
     * Printing serv_info calls ServerInfo.toString, which in turn prints each UploadNode.
     */
    override fun toString(): String {
        return "UploadServerData(clientIp='$clientIp', serv_info=$serv_info)"
    }

    /**
     * Plain nested classes, not data or inner classes, so they get no equals or copy and hold no
     * reference to the outer object.
     */
    class ServerInfo(
        var linkProt: Int,
        var pingValue: Int,
        var proxIp: String,
        var webCountry: String,
        var alissName: String,
        var noteList: ArrayList<UploadNode>
    ) {
        override fun toString(): String {
            return "ServerInfo(linkProt=$linkProt, pingValue=$pingValue, proxIp='$proxIp', webCountry='$webCountry', alissName='$alissName', noteList=$noteList)"
        }

        class UploadNode(
            var noteNum: Int,//节点编号
            var joinStatus: Int,//加入状态
            var elapsed: Long,//耗时
            var linkCate: Int//连接类别
        ) {
            /**
             * The label reads NodeInfo rather than UploadNode, so log output shows NodeInfo.
             */
            override fun toString(): String {
                return "NodeInfo(noteNum=$noteNum, joinStatus=$joinStatus, elapsed=$elapsed, linkCate=$linkCate)"
            }
        }
    }
}
