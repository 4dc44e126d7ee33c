/*
 * Draws one discipline as a row that holds a horizontal nested EpoxyRecyclerView filled from the
 * header VO's mixed item list. The model's bind hands its three attributes to the Holder. The
 * Holder sets the shared view pool and rebuilds the inner models with withModels, mapping divider,
 * title and market VOs to their own models. The layout manager and animator are set once, when the
 * view is bound to the holder, before any data bind.
 */
package com.meldalor.top.ui.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.vh_top_discipline_header)
abstract class TopDisciplineHeaderEpoxyModel : EpoxyModelWithHolder<TopDisciplineHeaderEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TopDisciplineHeaderVO

    @EpoxyAttribute
    lateinit var onMarketClicked: (id: Int, disciplineName: String) -> Unit

    /**
     * The caller supplies this pool so nested lists can reuse one another's item views, and the
     * holder applies it on every bind.
     */
    @EpoxyAttribute
    lateinit var pool: RecyclerView.RecycledViewPool

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onMarketClicked, pool)
    }

    class Holder : KotlinEpoxyHolder() {
        private val marketsRcv by bind<EpoxyRecyclerView>(R.id.markets_rcv)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            marketsRcv.setLayoutManager(LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false))
            // With no item animator, rebuilding the inner list on a rebind plays no change
            // animations.
            marketsRcv.setItemAnimator(null)
        }

        /**
         * Inner ids join the discipline id and the item id, so discipline 7 with market 3 gives
         * market_7_3, which keeps rows stable across rebuilds. The title id uses only the
         * discipline id.
         */
        fun bind(vo: TopDisciplineHeaderVO, onMarketClicked: ((Int, String) -> Unit), pool: RecyclerView.RecycledViewPool) {
            marketsRcv.setRecycledViewPool(pool)
            marketsRcv.withModels {
                // Items of any other type match no branch and add no model.
                vo.items.forEach { item ->
                    when (item) {
                        is DividerVO -> DividerWidget_()
                            .id("divider_${vo.id}_${item.id}")
                            .acceptState(item)
                            .addTo(this)
                        is TopDisciplineTitleVO -> TopDisciplineTitleEpoxyModel_()
                            .id("discipline_header_${vo.id}")
                            .viewObject(item)
                            .addTo(this)
                        is TopMarketVO -> TopMarketEpoxyModel_()
                            .id("market_${vo.id}_${item.id}")
                            .onMarketClicked(onMarketClicked)
                            .viewObject(item)
                            .addTo(this)
                    }
                }
            }
        }

        /**
         * Scrolls the inner list back to its first item. bind never calls this, so the holder's
         * owner decides when to reset.
         */
        fun resetScrollPosition() {
            marketsRcv.scrollToPosition(0)
        }

    }
}
