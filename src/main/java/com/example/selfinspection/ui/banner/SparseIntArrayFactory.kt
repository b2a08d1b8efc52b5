/*
 * Supplies a new, empty SparseIntArray on every call, as a no-argument function.
 */
package com.example.selfinspection.ui.banner

import android.util.SparseIntArray

object SparseIntArrayFactory : () -> SparseIntArray {
    override fun invoke(): SparseIntArray {
        return SparseIntArray()
    }
}
