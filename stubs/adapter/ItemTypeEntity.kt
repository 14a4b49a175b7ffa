// Stand-in for the BRVAH list-adapter library's MultiItemEntity: an item that names its row type.
package adapter

interface ItemTypeEntity {
    val itemType: Int
}
