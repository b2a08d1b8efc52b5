/*
 * Divider decoration that draws the given solid color in place of the theme's default divider
 * drawable.
 */
package com.example.selfinspection.base.recyclerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.DividerItemDecoration;

public class MyDivider extends DividerItemDecoration {
    public MyDivider(Context context, int orientation, @ColorInt int color) {
        super(context, orientation);
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(color);
        setDrawable(colorDrawable);
    }
}
