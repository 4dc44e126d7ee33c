/*
 * Shows a row of quote groups as a nested horizontal list. On each bind it attaches the shared
 * view pool, copies the row's alpha and rebuilds the inner models from the view object's items.
 * The holder sets up the inner list once, when its view is bound.
 */
package com.meldalor.line.ui.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.vo.QuoteVO
import com.meldalor.line.ui.holder.quotegroup.MultiTitleQuoteGroupEpoxyModel_
import com.meldalor.line.ui.holder.quotegroup.MultiTitleQuoteGroupVO
import com.meldalor.line.ui.holder.quotegroup.SingleTitleQuoteGroupEpoxyModel_
import com.meldalor.line.ui.holder.quotegroup.SingleTitleQuoteGroupVO

@EpoxyModelClass(layout = R.layout.vh_line_sub_event_quote_group)
abstract class LineSubEventQuoteGroupEpoxyModel : EpoxyModelWithHolder<LineSubEventQuoteGroupEpoxyModel.Holder>() {

  @EpoxyAttribute lateinit var pool: RecyclerView.RecycledViewPool

  @EpoxyAttribute lateinit var viewObject: LineSubEventQuoteGroupVO

  @EpoxyAttribute lateinit var onQuoteClickListener: (quote: QuoteVO) -> Unit

  override fun bind(holder: Holder) {
    // Only swaps the pool when it differs, so rebinding with the same shared pool skips the call.
    holder.widget.takeIf { holder.widget.recycledViewPool != pool }?.setRecycledViewPool(pool)

    holder.widget.takeIf { holder.widget.alpha != viewObject.alpha }?.alpha = viewObject.alpha

    // Child models are rebuilt from scratch on every bind, and each keeps its item's own id so
    // Epoxy can diff against the previous set.
    holder.widget.withModels {
      // Items that match neither group type add no model and are dropped.
      viewObject.items.forEach { item ->
        if (item is SingleTitleQuoteGroupVO) {
          SingleTitleQuoteGroupEpoxyModel_()
              .id(item.id)
              .onQuoteClickListener(onQuoteClickListener)
              .viewObject(item)
              .addTo(this@withModels)
        }

        if (item is MultiTitleQuoteGroupVO) {
          MultiTitleQuoteGroupEpoxyModel_()
              .id(item.id)
              .onQuoteClickListener(onQuoteClickListener)
              .viewObject(item)
              .addTo(this@withModels)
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
        // With no animator, the rebuilt child list updates without change animations.
        itemAnimator = null
        layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
      }
    }
  }
}
