package com.example.selfinspection.ui.banner

import com.example.selfinspection.http.bean.EpidemicBook
import io.reactivex.functions.Function

object ChunkToItemMapper : Function<List<List<EpidemicBook>>, List<BannerItem>> {
    override fun apply(t: List<List<EpidemicBook>>): List<BannerItem> {
        val result = ArrayList<BannerItem>(t.size)
        for (lists in t) {
            val item = BannerItem()
            // picUrl stays null, so viewType makes each chunk a notice-list item (2).
            item.epidemicBooks = lists
            result.add(item)
        }
        return result
    }
}
