/*
 * Binds each ShopInfo to an item_shop row, showing orgName in tv_name and marking cl_shop selected
 * when isSelected is true.
 */
package com.example.selfinspection.ui.choose

import com.example.selfinspection.R
import com.example.selfinspection.base.recyclerview.BaseRecyclerViewAdapter
import com.example.selfinspection.base.recyclerview.BaseViewHolder
import com.example.selfinspection.http.bean.ShopInfo

class ChooseAdapter(list: List<ShopInfo>) : BaseRecyclerViewAdapter<ShopInfo>(list) {

    override fun getLayoutId(): Int {
        return R.layout.item_shop
    }

    override fun convert(holder: BaseViewHolder?, info: ShopInfo?) {
        holder?.setText(R.id.tv_name, info?.orgName)
        // A null holder skips the call, but a null info makes the !! throw NullPointerException.
        holder?.setSelected(R.id.cl_shop, info!!.isSelected)
    }
}
