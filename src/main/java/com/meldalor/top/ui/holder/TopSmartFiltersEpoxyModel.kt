/*
 * Renders a horizontal row of smart filter chips in a nested EpoxyRecyclerView. bindView
 * configures the inner list once and keeps its layout manager and smooth scroller in fields. Each
 * bind rebuilds the chips from the view object. When a scroll target is set, each bind then
 * scrolls to it, instantly or smoothly, once the new models are applied.
 */
package com.meldalor.top.ui.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.top.ui.viewmodel.data.ScrollMode

@Suppress("EpoxyModelWithoutHolder")
abstract class TopSmartFiltersEpoxyModel : EpoxyModelWithHolder<TopSmartFiltersEpoxyModel.Holder>() {

    /**
     * Both properties must be assigned before bind runs, because reading an unset lateinit
     * property throws.
     */
    lateinit var viewObject: TopSmartFiltersVO
    lateinit var onSmartFilterClicked: (tab: Int) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onSmartFilterClicked)
    }

    class Holder : KotlinEpoxyHolder() {
        private val smartFiltersRcv by bind<EpoxyRecyclerView>(R.id.smart_filters_rcv)
        private lateinit var layoutManager: LinearLayoutManager
        private lateinit var smoothScroller: RecyclerView.SmoothScroller

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // Kept in a field so that bind can scroll through it.
            layoutManager = LinearLayoutManager(smartFiltersRcv.context, LinearLayoutManager.HORIZONTAL, false)
            smoothScroller = object : LinearSmoothScroller(smartFiltersRcv.context) {
                // SNAP_TO_ANY ends the smooth scroll once the target chip is fully visible,
                // without aligning it to either edge.
                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_ANY
                }
            }
            smartFiltersRcv.setHasFixedSize(true)
            smartFiltersRcv.layoutManager = layoutManager
            smartFiltersRcv.itemAnimator = null

            // Added here rather than in bind, since each addItemDecoration call stacks another
            // decoration.
            smartFiltersRcv.addItemDecoration(SimpleSpacingItemDecoration(0, smartFiltersRcv.dip(8)))
        }

        fun bind(vo: TopSmartFiltersVO, onSmartFilterClicked: (tab: Int) -> Unit) {
            smartFiltersRcv.withModels {
                // Only TopSmartFilterVO entries become chips, and any other view object in the
                // list is skipped.
                vo.filters.forEach { filterVO ->
                    when (filterVO) {
                        is TopSmartFilterVO -> {
                            // The id comes from the filter id, so filter 5 becomes smart_filter_5,
                            // which lets Epoxy match chips across rebuilds.
                            TopSmartFilterEpoxyModel_()
                                    .id("smart_filter_${filterVO.id}")
                                    .viewObject(filterVO)
                                    .onSmartFilterClicked(onSmartFilterClicked)
                                    .addTo(this)
                        }
                    }
                }

                // Scroll only after the new models have been applied
                if (vo.scrollToPosition != null) {
                    doOnNextBuild {
                        when (vo.scrollMode) {
                            ScrollMode.INSTANT -> layoutManager.scrollToPosition(vo.scrollToPosition)
                            ScrollMode.SMOOTH -> {
                                // The shared scroller is given its new target before each start.
                                smoothScroller.targetPosition = vo.scrollToPosition
                                layoutManager.startSmoothScroll(smoothScroller)
                            }
                            // With no mode, the target position is ignored.
                            null -> Unit
                        }
                    }
                }
            }
        }
    }
}
