/*
 * Binds a horizontal nested list of quote groups. The holder configures its EpoxyRecyclerView
 * once. Each bind then shares the given view pool, applies the alpha, and rebuilds the inner
 * models from the view object's items. Single- and multi-title items each get their own model,
 * with the outer click listener passed down to them, and items of any other type add nothing.
 */
package com.meldalor.line.ui.holder.quotegroup

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.vo.QuoteVO

@EpoxyModelClass(layout = R.layout.vh_quote_group_set)
abstract class QuoteGroupSetEpoxyModel : EpoxyModelWithHolder<QuoteGroupSetEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: QuoteGroupSetVO

    /**
     * This is left out of the hash, as the pool below is, so a new listener instance alone does
     * not mark the model as changed.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var onQuoteClickListener: (QuoteVO) -> Unit

    @EpoxyAttribute(DoNotHash)
    lateinit var pool: RecyclerView.RecycledViewPool

    override fun bind(holder: Holder) {
        // Sharing one pool across rows lets inner item views be reused between sets, and the pool
        // is only set when it differs.
        if (holder.widget.recycledViewPool != pool) {
            holder.widget.setRecycledViewPool(pool)
        }
        if (holder.widget.alpha != viewObject.alpha) {
            holder.widget.alpha = viewObject.alpha
        }
        // The inner model list is rebuilt on every bind, and each inner model takes its item's id
        // so Epoxy can diff the rebuilt list.
        holder.widget.withModels {
            for (item in viewObject.items) {
                when (item) {
                    is SingleTitleQuoteGroupVO -> SingleTitleQuoteGroupEpoxyModel_()
                        .id(item.id)
                        .onQuoteClickListener(this@QuoteGroupSetEpoxyModel.onQuoteClickListener)
                        .viewObject(item)
                        .addTo(this)
                    is MultiTitleQuoteGroupVO -> MultiTitleQuoteGroupEpoxyModel_()
                        .id(item.id)
                        .onQuoteClickListener(this@QuoteGroupSetEpoxyModel.onQuoteClickListener)
                        .viewObject(item)
                        .addTo(this)
                }
            }
        }
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<EpoxyRecyclerView>(R.id.widget)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            with(widget) {
                setHasFixedSize(true)
                overScrollMode = View.OVER_SCROLL_NEVER
                // With no item animator, inner rebuilds apply without change animations.
                itemAnimator = null
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }
}
