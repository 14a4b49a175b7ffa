/*
 * Groups nodes under one country and ranks groups by their minPing.
 */
package com.cyneren.pro.entity

/**
 * 相同国家对应的节点列表
 */
data class NodeGroupData(var country: String?, var minPing: Int, var nodeList:List<VpsNodeData.NodeDetail>):Comparable<NodeGroupData> {
    /**
     * Orders by minPing ascending: 40 against 80 gives -1, so sorting puts it first.
     */
    override fun compareTo(other: NodeGroupData): Int {
        if (minPing > other.minPing){
            return 1
        }else if(minPing == other.minPing){
            return 0
        }
        return -1
    }
}
