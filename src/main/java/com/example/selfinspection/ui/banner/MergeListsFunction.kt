package com.example.selfinspection.ui.banner

object MergeListsFunction : (List<BannerItem>?, List<BannerItem>?) -> List<BannerItem> {
    /**
     * A null list counts as empty. Picture items come before notice items in a new list.
     */
    override fun invoke(pics: List<BannerItem>?, infos: List<BannerItem>?): List<BannerItem> {
        val merged = ArrayList<BannerItem>()
        if (pics != null) {
            merged.addAll(pics)
        }
        if (infos != null) {
            merged.addAll(infos)
        }
        return merged
    }
}
