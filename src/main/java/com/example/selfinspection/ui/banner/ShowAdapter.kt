/*
 * Banner adapter with page kinds chosen by each BannerItem's viewType. Type 1 inflates item_image
 * and loads picUrl with Glide. Other types get a nested RecyclerView filled by an ItemAdapter over
 * epidemicBooks. The context is captured in onCreateHolder, so onBindView depends on a holder
 * having been created first.
 */
package com.example.selfinspection.ui.banner

import android.content.Context
import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.selfinspection.R
import com.example.selfinspection.base.recyclerview.BaseViewHolder
import com.example.selfinspection.base.recyclerview.MyDivider
import com.youth.banner.adapter.BannerAdapter

class ShowAdapter(images: List<BannerItem>) : BannerAdapter<BannerItem, BaseViewHolder>(images) {

    private lateinit var context: Context


    private val layouts by lazy<SparseIntArray>(SparseIntArrayFactory)

    protected fun putLayout(viewType: Int, @LayoutRes layoutId: Int) {
        layouts.put(viewType, layoutId)
    }

    override fun getItemViewType(position: Int): Int {
        // getRealData turns the adapter position, which can include loop copies, into a data
        // index.
        return getRealData(position).viewType
    }

    /**
     * This block runs after the layouts delegate is declared, and the first putLayout creates the
     * lazy map.
     */
    init {
        putLayout(1, R.layout.item_image)
        putLayout(2, R.layout.item_infos)
    }


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        context = parent!!.context
        return BaseViewHolder.create(context, parent, layouts.get(viewType))
    }

    override fun onBindView(holder: BaseViewHolder, data: BannerItem?, position: Int, size: Int) {

        if (holder.itemViewType == 1) {
            // Loading with the application context ties the request to the application rather than
            // to the activity.
            Glide.with(context.applicationContext)
                    .load(data!!.picUrl)
                    .into(holder.findView<ImageView>(R.id.iv))
        } else {
            // Pages that are not images must carry non-null epidemicBooks, or this throws
            // NullPointerException.
            val books = data!!.epidemicBooks!!
            // Each bind builds a fresh ItemAdapter, which replaces the previous one on a recycled
            // RecyclerView.
            val adapter = ItemAdapter(books)
            val color = context.resources.getColor(R.color.divider)
            val divider = MyDivider(context,DividerItemDecoration.VERTICAL,color)
            val rv = holder.findView<RecyclerView>(R.id.rv)
            // A recycled holder keeps its divider, so only a new list gets one.
            if (rv.itemDecorationCount == 0) rv.addItemDecoration(divider)
            rv.adapter = adapter
        }
    }
}
