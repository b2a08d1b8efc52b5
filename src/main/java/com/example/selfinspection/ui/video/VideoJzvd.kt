/*
 * JzvdStd player that keeps its own playlist and, whenever a video completes, plays the next
 * entry, wrapping from the last back to the first, so the list loops.
 */
package com.example.selfinspection.ui.video

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JZDataSource
import cn.jzvd.JzvdStd

class VideoJzvd @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    JzvdStd(context, attrs) {
    private var currentIndex = 0
    /**
     * setData replaces this reference; playCurrent needs it non-empty.
     */
    private var playList = ArrayList<JZDataSource>()

    fun disableContainerClick() {
        textureViewContainer.isClickable = false
    }

    fun playCurrent() {
        val source = getList()[currentIndex]
        setUp(source, SCREEN_NORMAL)
        startVideo()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        // With three sources, completions at index 0 and 1 advance; at index 2 it resets to 0.
        if (currentIndex < getList().size - 1) {
            currentIndex++
            playCurrent()
        } else {
            // 全部播放完记得把currentIndex恢复0
            currentIndex = 0
            playCurrent()
        }
    }

    fun getList(): ArrayList<JZDataSource> {
        return playList
    }

    fun setData(sources: ArrayList<JZDataSource>) {
        playList = sources
    }
}
