package com.example.selfinspection.ui.banner

import com.example.selfinspection.http.bean.PicInfo
import io.reactivex.functions.Function

object PicInfoMapper : Function<List<PicInfo>, List<BannerItem>> {
    override fun apply(infos: List<PicInfo>): List<BannerItem> {
        val result = ArrayList<BannerItem>(infos.size)
        for (info in infos) {
            val item = BannerItem()
            // The URL goes into picUrl, and a non-blank picUrl makes viewType 1.
            item.picUrl = info.url
            result.add(item)
        }
        return result
    }
}
