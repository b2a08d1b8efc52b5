package com.example.selfinspection.ui.banner

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

//将服务器获取的图片信息添加到Banner中
class BannerListObserver(private val activity: BannerActivity, private val adapterRef: Ref.ObjectRef<ShowAdapter>) : Observer<List<BannerItem>> {
    /**
     * adapterRef.element must be set before the first list arrives, or the !! throws. The banner
     * goes back to its first page, and a new indicator is attached on every change.
     */
    override fun onChanged(t: List<BannerItem>) {
        adapterRef.element!!.setDatas(t)
        activity.binding.banner.setDatas(t)
        activity.binding.banner.setIndicator(BannerIndicator(activity))
    }
}
