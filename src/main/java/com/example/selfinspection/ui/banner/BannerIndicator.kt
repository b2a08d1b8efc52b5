package com.example.selfinspection.ui.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

class BannerIndicator(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseIndicator(context, attrs, defStyleAttr) {
    //绘制的宽和高
    private var itemWidth = 0f
    private var itemHeight = 0f

    init {
        mPaint.style = Paint.Style.FILL
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val num = config.indicatorSize
        //显示一个时隐藏
        if (num <= 1) {
            return
        }
        //斜切画布，使每个指示器绘制为平行四边形
        canvas.skew(-1f, 0f)
        for (i in 0 until num) {
            //获取对应的颜色
            val color = if (config.currentPosition == i) config.selectedColor else config.normalColor
            mPaint.color = color
            // Each item starts one itemWidth plus indicatorSpace after the previous one. With itemWidth 20
            // and indicatorSpace 10, item 2 starts at 60.
            val start = (itemWidth + config.indicatorSpace) * i
            // The top-left corner sits itemHeight in from start. The -1 skew shifts the bottom row
            // left by itemHeight, so the bottom-left corner lands back on start.
            canvas.drawRect(RectF(start + itemHeight, 0f, start + itemWidth, itemHeight), mPaint)
        }
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val num = config.indicatorSize
        //显示一个时隐藏
        if (num <= 1) {
            return
        }
        // onDraw uses these sizes, so they stay 0 until a measure pass with more than one item.
        itemHeight = config.height.toFloat()
        itemWidth = config.selectedWidth.toFloat()
        // The width covers num items and num - 1 gaps. For example, 3 items of 20 with indicatorSpace 10 give
        // 80.
        setMeasuredDimension(((itemWidth * num + config.indicatorSpace * (num - 1))).toInt(), itemHeight.toInt())
    }
}
