// Stand-in for the BRVAH list-adapter library's BaseMultiItemQuickAdapter: each item's itemType
// picks the row layout registered for it in layouts.
package app.adapter

import adapter.ItemAdapter
import adapter.ItemTypeEntity
import android.util.SparseIntArray
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class MultiItemAdapter<T : ItemTypeEntity> : ItemAdapter<T, BaseViewHolder>(0, null) {
    protected val layouts: Lazy<SparseIntArray> = lazy(LazyThreadSafetyMode.NONE) { SparseIntArray() }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun getLayoutId(viewType: Int): Int = layouts.value.get(viewType)
}
