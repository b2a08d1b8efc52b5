package com.example.selfinspection.ui.banner

object MergeListsFunction : (List<BannerItem>?, List<BannerItem>?) -> List<BannerItem> {
    /**
     * A null list counts as empty. Image items come before text items in a new list.
     */
    override fun invoke(img: List<BannerItem>?, text: List<BannerItem>?): List<BannerItem> {
        val merged = ArrayList<BannerItem>()
        if (img != null) {
            merged.addAll(img)
        }
        if (text != null) {
            merged.addAll(text)
        }
        return merged
    }
}
