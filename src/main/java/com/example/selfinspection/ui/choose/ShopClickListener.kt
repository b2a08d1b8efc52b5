/*
 * Handles a tap on a shop row: toggles that shop, clears all others, redraws the list and asks the
 * view model to select the tapped shop.
 */
package com.example.selfinspection.ui.choose

import com.example.selfinspection.base.recyclerview.BaseViewHolder
import com.example.selfinspection.base.recyclerview.OnItemClickListener
import com.example.selfinspection.http.bean.ShopInfo
import kotlin.jvm.internal.Ref

class ShopClickListener(private val activity: ChooseActivity, private val listRef: Ref.ObjectRef<ArrayList<ShopInfo>>, private val adapter: ChooseAdapter) : OnItemClickListener<ShopInfo> {
    override fun onItemClick(holder: BaseViewHolder?, info: ShopInfo?, position: Int) {
        val list = listRef.element!!
        // A second tap on a selected shop unselects it, yet selectShop is still called.
        list[position].isSelected = !list[position].isSelected
        for (shop in list) {
            // Matching is by orgId, so other entries sharing the tapped orgId keep their state.
            if (shop.orgId != info!!.orgId) {
                shop.isSelected = false
            }
        }
        // The same list instance is passed back after being changed in place.
        adapter.setItems(list)
        activity.viewModel.selectShop(info!!)
    }
}
