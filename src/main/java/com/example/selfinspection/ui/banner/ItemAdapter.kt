/*
 * Binds EpidemicBook rows into item_show_info with alternating backgrounds. Even layout positions
 * get item_bg_odd and odd positions get item_bg_even, so row 0 is item_bg_odd. The time cell joins
 * beginTime and endTime with a dash.
 */
package com.example.selfinspection.ui.banner

import com.example.selfinspection.R
import com.example.selfinspection.base.recyclerview.BaseRecyclerViewAdapter
import com.example.selfinspection.base.recyclerview.BaseViewHolder
import com.example.selfinspection.http.bean.EpidemicBook

class ItemAdapter(list:List<EpidemicBook>) : BaseRecyclerViewAdapter<EpidemicBook>(list) {

    override fun convert(holder: BaseViewHolder, item: EpidemicBook) {
        // layoutPosition, not the item, chooses the color, so the stripes follow on-screen order.
        val position = holder.layoutPosition
        val evenPosition = position%2==0
        val oddColor = context.resources.getColor(R.color.item_bg_odd)
        val evenColor = context.resources.getColor(R.color.item_bg_even)
        val color = if (evenPosition) oddColor else evenColor
        holder.itemView.setBackgroundColor(color)
        holder.setText(R.id.tv_name, item.missionName)
                .setText(R.id.tv_time, item.beginTime+"-"+item.endTime)
                .setText(R.id.tv_info, item.missionContent)
                .setText(R.id.tv_real_time, item.submitTime)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_show_info
    }
}
