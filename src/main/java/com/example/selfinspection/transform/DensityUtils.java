/*
 * Converts dp to pixels using the application's display density.
 */
package com.example.selfinspection.transform;

import android.content.Context;
import android.util.DisplayMetrics;

import com.example.selfinspection.MyApplication;

/**
 * 用法:
 * int padding = DensityUtils.dpToPx(16)
 */
public class DensityUtils {
    //dp转像素的值
    public static int dpToPx(int dp) {
        Context context = MyApplication.getInstance();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 5 dp at density 1.5
        // is 7.5, which becomes 8.
        return (int) (displayMetrics.density * dp + 0.5);
    }
}
