/*
 * Shows a horizontal row of smart filter chips inside an outer Epoxy item. In bindView the holder
 * sets up a horizontal LinearLayoutManager, a smooth scroller and 8 dip spacing once per view.
 * bind then rebuilds the nested EpoxyRecyclerView's models from the view object, skipping entries
 * that are not TopSmartFilterVO, and passes the shared click callback to each chip. When the view
 * object carries a scroll position, the scroll is issued after the next model build, either
 * instantly or smoothly depending on its scroll mode.
 */
package com.meldalor.top.impl.fon.ui.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.data.ScrollMode
import com.meldalor.top.impl.fon.ui.vo.TopSmartFilterVO
import com.meldalor.top.impl.fon.ui.vo.TopSmartFiltersVO

abstract class TopSmartFiltersEpoxyModel : EpoxyModelWithHolder<TopSmartFiltersEpoxyModel.Holder>() {

    override fun getDefaultLayout() = R.layout.vh_top_smart_filters

    @field:EpoxyAttribute
    lateinit var viewObject: TopSmartFiltersVO

    @field:EpoxyAttribute
    lateinit var onSmartFilterClicked: (id: Int) -> Unit

    override fun bind(holder: Holder) = holder.bind(viewObject, onSmartFilterClicked)

    class Holder : KotlinEpoxyHolder() {

        private val smartFiltersRcv by bind<EpoxyRecyclerView>(R.id.smart_filters_rcv)

        // Both are lateinit and created in bindView, so bind must only run after bindView.
        lateinit var layoutManager: LinearLayoutManager
        lateinit var smoothScroller: RecyclerView.SmoothScroller

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            layoutManager = LinearLayoutManager(smartFiltersRcv.context, LinearLayoutManager.HORIZONTAL, false)
            smoothScroller = object : LinearSmoothScroller(smartFiltersRcv.context) {
                // SNAP_TO_ANY scrolls the target only as far as needed to bring it into view from
                // whichever side it lies on, rather than forcing it to the start or end.
                override fun getHorizontalSnapPreference() = SNAP_TO_ANY
            }
            with(smartFiltersRcv) {
                setHasFixedSize(true)
                layoutManager = this@Holder.layoutManager
                // With no item animator, model rebuilds swap chips without RecyclerView change
                // animations.
                itemAnimator = null
                addItemDecoration(
                    SimpleSpacingItemDecoration(
                        0,
                        dip(8)
                    )
                )
            }
        }

        fun bind(vo: TopSmartFiltersVO, onSmartFilterClicked: (id: Int) -> Unit) {
            smartFiltersRcv.withModels {
                val filters = vo.filters
                for (filter in filters) {
                    if (filter !is TopSmartFilterVO) continue

                    // Ids built from the filter id keep each chip's identity stable across
                    // rebuilds.
                    TopSmartFilterEpoxyModel_()
                        .id("smart_filter_${filter.id}")
                        .viewObject(filter)
                        .onSmartFilterClicked(onSmartFilterClicked)
                        .addTo(this)
                }

                if (vo.scrollToPosition != null) {
                    // The scroll waits for the next build so the position refers to the models
                    // just added. For example, scrollToPosition 3 with SMOOTH sets the scroller's
                    // target to 3 and starts it, while any other mode does nothing.
                    doOnNextBuild {
                        when (vo.scrollMode) {
                            ScrollMode.INSTANT -> layoutManager.scrollToPosition(vo.scrollToPosition)
                            ScrollMode.SMOOTH -> {
                                smoothScroller.targetPosition = vo.scrollToPosition
                                layoutManager.startSmoothScroll(smoothScroller)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
