/*
 * Lays items out horizontally, like a pager whose scrolling can be switched off and whose
 * neighbouring pages can be laid out ahead of time. A non-zero offscreen page limit is multiplied
 * by the page size, which is the width or height minus padding, and the product is used as extra
 * layout space on both sides. With the limit at zero, LinearLayoutManager's own calculation is
 * kept.
 */
package com.meldalor.event.impl.ui.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Горизонтальный LinearLayoutManager с поведением, похожим на ViewPager:
 * прокрутку можно отключить, а соседние страницы можно размечать заранее.
 */
internal open class EventHeaderLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    companion object {
        private const val OFFSCREEN_PAGE_LIMIT_DEFAULT = 0
    }

    /**
     * When false, horizontal scrolling is reported as unavailable through canScrollHorizontally().
     */
    var canScrollHorizontally : Boolean = true

    private var offscreenPageLimit: Int = OFFSCREEN_PAGE_LIMIT_DEFAULT

    private fun getPageSize(): Int = if (orientation == HORIZONTAL) {
        width - paddingLeft - paddingRight
    } else {
        height - paddingTop - paddingBottom
    }

    /**
     * Negative limits throw IllegalArgumentException.
     */
    fun setOffscreenPageLimit(limit: Int) {
        require(limit >= OFFSCREEN_PAGE_LIMIT_DEFAULT) { "Wrong limit value" }
        offscreenPageLimit = limit
    }

    /**
     * Example: a limit of 2 with width 1080 and 24 px of padding on each side gives 2 × 1032 =
     * 2064 px at the start and at the end.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        if (offscreenPageLimit == OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }

        // Одинаковое дополнительное пространство в начале и в конце
        extraLayoutSpace[1] = offscreenPageLimit * getPageSize()
        extraLayoutSpace[0] = extraLayoutSpace[1]
    }

    override fun canScrollHorizontally(): Boolean = canScrollHorizontally

    /**
     * Игнорирует удаление и появление элемента
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
