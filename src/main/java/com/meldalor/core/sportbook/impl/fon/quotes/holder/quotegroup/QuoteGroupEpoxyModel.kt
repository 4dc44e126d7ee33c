/*
 * Epoxy row model that shows a quote group as a horizontal nested EpoxyRecyclerView. bind shares a
 * recycled view pool and applies the group's alpha. It then rebuilds the inner models from
 * viewObject.items, choosing a single- or multi-title child model for each item and passing the
 * same click listener to every child. The holder configures the inner list once, when the view is
 * created.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.holder.quotegroup

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.MultiTitleQuoteGroupVO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.QuoteGroupVO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SingleTitleQuoteGroupVO
import com.meldalor.core.sportbook.impl.fon.R

@EpoxyModelClass
abstract class QuoteGroupEpoxyModel : EpoxyModelWithHolder<QuoteGroupEpoxyModel.Holder>() {

    /**
     * Supplied from outside so that nested lists built by this model can share child views; being
     * lateinit, it must be set before bind.
     */
    @EpoxyAttribute lateinit var pool: RecyclerView.RecycledViewPool

    @EpoxyAttribute lateinit var viewObject: QuoteGroupVO

    @EpoxyAttribute var onQuoteClickListener: ((Quote) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.vh_quote_group

    override fun bind(holder: Holder) {
        // The pool is replaced only when a different one is supplied, so rebinding with the same
        // pool leaves the list untouched.
        if (holder.widget.recycledViewPool != pool)
            holder.widget.setRecycledViewPool(pool)
        if (holder.widget.alpha != viewObject.alpha)
            holder.widget.alpha = viewObject.alpha
        // Inside withModels the receiver is the inner controller, so the outer listener needs the
        // qualified this@QuoteGroupEpoxyModel, and addTo(this) adds each child to that controller.
        // Each child is keyed by its item's id for diffing.
        holder.widget.withModels {
            viewObject.items.forEach {
                // An item that is neither of these two types matches no branch and adds no model.
                when (it) {
                    is SingleTitleQuoteGroupVO ->
                        SingleTitleQuoteGroupEpoxyModel_()
                            .id(it.id)
                            .onQuoteClickListener(this@QuoteGroupEpoxyModel.onQuoteClickListener)
                            .viewObject(it)
                            .addTo(this)
                    is MultiTitleQuoteGroupVO ->
                        MultiTitleQuoteGroupEpoxyModel_()
                            .id(it.id)
                            .onQuoteClickListener(this@QuoteGroupEpoxyModel.onQuoteClickListener)
                            .viewObject(it)
                            .addTo(this)
                }
            }
        }
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<EpoxyRecyclerView>(R.id.widget)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Declares that adapter changes do not alter the list's own size.
            widget.setHasFixedSize(true)
            widget.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)
            // With no item animator, model changes are applied without animation.
            widget.itemAnimator = null
            // Children are laid out left to right, in the order of viewObject.items.
            widget.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        }
    }
}
