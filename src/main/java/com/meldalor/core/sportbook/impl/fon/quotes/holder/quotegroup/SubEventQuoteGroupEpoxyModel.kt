/*
 * Shows a sub-event quote group as a horizontal, nested Epoxy list. The holder sets up its inner
 * EpoxyRecyclerView once, when the view is bound to the holder. Each bind of the outer model then
 * rebuilds the inner models from viewObject.items. Each single-title or multi-title item becomes
 * its own model, and every one of them receives this model's click listener.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.holder.quotegroup

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.MultiTitleQuoteGroupVO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SingleTitleQuoteGroupVO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SubEventQuoteGroupVO
import com.meldalor.core.sportbook.impl.fon.R

abstract class SubEventQuoteGroupEpoxyModel :
    EpoxyModelWithHolder<SubEventQuoteGroupEpoxyModel.Holder>() {

    /**
     * Setup done in bindView belongs to the inflated view rather than to each bind, so the
     * horizontal layout manager, the fixed size and the disabled item animator persist across
     * rebinds.
     */
    class Holder : KotlinEpoxyHolder() {
        val widget by bind<EpoxyRecyclerView>(R.id.widget)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            widget.setHasFixedSize(true)
            widget.overScrollMode = View.OVER_SCROLL_NEVER
            widget.itemAnimator = null
            widget.layoutManager = LinearLayoutManager(
                itemView.context, RecyclerView.HORIZONTAL, false
            )
        }
    }

    @EpoxyAttribute
    var onQuoteClickListener: ((quote: Quote) -> Unit)? = null
    @EpoxyAttribute
    lateinit var viewObject: SubEventQuoteGroupVO
    @EpoxyAttribute
    lateinit var pool: RecyclerView.RecycledViewPool

    override fun getDefaultLayout(): Int = R.layout.vh_sub_event_quote_group

    override fun bind(holder: Holder) {
        // The pool and the alpha are only assigned when they differ from the current values, so
        // rebinding the same view object does no redundant work.
        if (holder.widget.recycledViewPool != pool) {
            holder.widget.setRecycledViewPool(pool)
        }
        if (holder.widget.alpha != viewObject.alpha) {
            holder.widget.alpha = viewObject.alpha
        }
        // Inner models are rebuilt on every bind. Items of any other type fall through the when
        // and add no model. Each model is keyed by vo.id so the inner list can match models across
        // rebuilds.
        holder.widget.withModels {
            viewObject.items.forEach { vo ->
                when (vo) {
                    is SingleTitleQuoteGroupVO -> SingleTitleQuoteGroupEpoxyModel_()
                        .id(vo.id)
                        .onQuoteClickListener(this@SubEventQuoteGroupEpoxyModel.onQuoteClickListener)
                        .viewObject(vo)
                        .addTo(this)
                    is MultiTitleQuoteGroupVO -> MultiTitleQuoteGroupEpoxyModel_()
                        .id(vo.id)
                        .onQuoteClickListener(this@SubEventQuoteGroupEpoxyModel.onQuoteClickListener)
                        .viewObject(vo)
                        .addTo(this)
                }
            }
        }
    }
}
