/*
 * Shop selection screen: shows shops from ChooseViewModel in a vertical RecyclerView, sends a
 * tapped shop to the view model, and moves to ShowInfoActivity once selection succeeds. One
 * Ref.ObjectRef holder is shared by ShopListObserver, which replaces its list when data arrives,
 * and ShopClickListener, which reads it on each tap, so both always see the same list.
 */
package com.example.selfinspection.ui.choose

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.selfinspection.R
import com.example.selfinspection.base.BaseBindingActivity
import com.example.selfinspection.databinding.ActivityChooseBinding
import com.example.selfinspection.http.bean.ShopInfo
import kotlin.jvm.internal.Ref

/**
 * 选择商户界面
 */
class ChooseActivity : BaseBindingActivity<ActivityChooseBinding, ChooseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_choose
    }

    override fun createViewModel(): ChooseViewModel {
        // A null factory makes ViewModelProviders use its default factory.
        return ViewModelProviders.of(this, null).get(ChooseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val list = Ref.ObjectRef<ArrayList<ShopInfo>>()
        // Starts with an empty list so the holder is never null before the first shop list
        // arrives.
        list.element = ArrayList()
        // The adapter starts empty; ShopListObserver fills it.
        val adapter = ChooseAdapter(emptyList())
        binding.rvShop.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvShop.adapter = adapter
        viewModel.shopList.observe(this, ShopListObserver(list, adapter))

        adapter.setOnItemClickListener(ShopClickListener(this, list, adapter))

        // Navigation waits for the select request's result, not for the click itself.
        viewModel.selectResult.observe(this, ChooseFinishObserver(this))
    }
}
