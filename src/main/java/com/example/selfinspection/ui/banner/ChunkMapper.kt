package com.example.selfinspection.ui.banner

import com.example.selfinspection.http.bean.EpidemicBook
import io.reactivex.functions.Function
import kotlin.math.min

class ChunkMapper(private val viewModel: BannerViewModel) : Function<List<EpidemicBook>, List<List<EpidemicBook>>> {
    override fun apply(epidemicBooks: List<EpidemicBook>): List<List<EpidemicBook>> {
        // pageSize is the chunk size and must be positive, because a step of 0 or less throws.
        // With 7 books and pageSize 3, the chunks are 3, 3 and 1.
        val pageSize = viewModel.pageSize
        val result = ArrayList<List<EpidemicBook>>()
        val size = epidemicBooks.size
        for (start in 0 until size step pageSize) {
            // subList returns views backed by the source list, not copies.
            result.add(epidemicBooks.subList(start, min(start + pageSize, size)))
        }
        return result
    }
}
