/*
 * Holds one banner page, either a picture URL or a list of EpidemicBook entries; viewType picks
 * the layout from picUrl alone.
 */
package com.example.selfinspection.ui.banner

import com.example.selfinspection.base.recyclerview.ViewTypeProvider
import com.example.selfinspection.http.bean.EpidemicBook

class BannerItem : ViewTypeProvider {

    var picUrl: String? = null
    var epidemicBooks: List<EpidemicBook>? = null

    override val viewType: Int
        get() {
            //没有图片地址时为通知列表类型(2)，否则为图片类型(1)
            return if (picUrl.isNullOrBlank()) {
                // Blank counts like null, so a picUrl of " " also gives type 2.
                2
            } else {
                1
            }
        }

}
