/*
 * Binds each list item to one of two row layouts picked by its item type. Ad rows get a native ad
 * placed into their container. Node rows show the alias, a flag drawable found from the country
 * code, a colour-coded ping and a checkbox. The checkbox is read from selectedNode only at bind
 * time, so after changing selectedNode the list must be rebound to update it.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.adapter.MultiItemAdapter
import app.ads.AdBannerHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyneren.pro.R
import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.entity.VpsNodeData
import java.util.Locale

class VpsNodeAdapter(val context: Context) :
    MultiItemAdapter<VpsNodeData.NodeDetail>() {

    var selectedNode: VpsNodeData.NodeDetail? = null

    init {
        layouts.value.put(VpsNodeData.TYPE_NODE, R.layout.vps_item_layout)
        layouts.value.put(VpsNodeData.TYPE_AD, R.layout.item_vps_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: VpsNodeData.NodeDetail) {
        if (item.itemType == VpsNodeData.TYPE_AD) {
            val adContainer = holder.getView<FrameLayout>(R.id.native_ad_layout)
            // The adapter's context is cast to Activity here, so an adapter built with any other
            // context throws on the first ad row.
            AdBannerHelper.getInstance().showNavAd(context as Activity, adContainer, 3)
        } else if (item.itemType == VpsNodeData.TYPE_NODE) {
            val ivCountry = holder.getView<ImageView>(R.id.country_iv)
            val tvCountryName = holder.getView<TextView>(R.id.country_name)
            val tvPingSpeed = holder.getView<TextView>(R.id.tv_ping_speed)
            val cbChoice = holder.getView<CheckBox>(R.id.cb_choice)

            tvCountryName.text = item.webAlias
            val context = recyclerView.context
            val countryCode = item.countryS
            var resId = R.drawable.country_default_icon
            if (countryCode != null) {
                val mContext = AppStateManager.get().application
                // The lowercased country code is used as a drawable name, so "US" looks up
                // drawable "us". A result of 0 means no match, and the default icon is kept.
                val newResId = mContext.resources.getIdentifier(
                    countryCode.lowercase(Locale.ROOT), "drawable", mContext.packageName
                )
                if (newResId != 0) {
                    resId = newResId
                }
            }
            ivCountry.setImageResource(resId)
            tvPingSpeed.text = "Time delay:" + item.ping + "ms"
            // A ping under 200 uses the first colour, 200 to 399 the second, and 400 or more the
            // third; for example, 250 falls in the second band.
            if (item.ping < 200) {
                tvPingSpeed.setTextColor(context.resources.getColor(R.color.ff87ecaf))
            } else if (item.ping < 400) {
                tvPingSpeed.setTextColor(context.resources.getColor(R.color.fff4a760))
            } else {
                tvPingSpeed.setTextColor(context.resources.getColor(R.color.ffff5f5f))
            }
            // Nodes match by serverIp. With no selection, only an item whose serverIp is also null
            // is checked.
            cbChoice.isChecked = item.serverIp == selectedNode?.serverIp
        }
    }
}
