/*
 * Stores each new shop list in the shared holder and shows it in the adapter.
 */
package com.example.selfinspection.ui.choose

import androidx.lifecycle.Observer
import com.example.selfinspection.http.bean.ShopInfo
import kotlin.jvm.internal.Ref

class ShopListObserver(private val listRef: Ref.ObjectRef<ArrayList<ShopInfo>>,private val adapter:ChooseAdapter) : Observer<List<ShopInfo>> {
    override fun onChanged(list: List<ShopInfo>?) {
        // The cast needs an ArrayList; any other List type, or null, throws.
        listRef.element = list as ArrayList<ShopInfo>
        adapter.setItems(list)
    }
}
