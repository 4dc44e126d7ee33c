/*
 * Epoxy row model that renders a single-title quote group on a SingleTitleQuoteGroupWidget. When
 * the view is created, the holder resolves the widget and enables outline clipping. Each bind
 * copies the view object's state, foreground drawable, click listener and outline onto the widget.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.holder.quotegroup

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SingleTitleQuoteGroupVO
import com.meldalor.core.sportbook.impl.fon.R
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.SingleTitleQuoteGroupWidget

@EpoxyModelClass
abstract class SingleTitleQuoteGroupEpoxyModel : EpoxyModelWithHolder<SingleTitleQuoteGroupEpoxyModel.Holder>() {

    /**
     * This is lateinit, so it has to be assigned before bind reads it.
     */
    @EpoxyAttribute lateinit var viewObject: SingleTitleQuoteGroupVO

    @EpoxyAttribute var onQuoteClickListener: ((Quote) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.vh_single_title_quote_group

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject.state)
        (holder.itemView as FrameLayout).foreground =
                ContextCompat.getDrawable(holder.itemView.context, viewObject.backgroundRes)
        // A missing listener becomes a no-op lambda, which overwrites any handler left on a
        // recycled widget.
        holder.widget.onClickListener = onQuoteClickListener ?: {}
        // The assignment is skipped when the same provider is already set, which saves an outline
        // invalidation.
        if (holder.widget.outlineProvider != viewObject.outline)
            holder.widget.outlineProvider = viewObject.outline
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<SingleTitleQuoteGroupWidget<Quote>>(R.id.widget)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Needed so that the outline assigned in bind actually clips the widget's drawing.
            widget.clipToOutline = true
        }
    }
}
