/*
 * Epoxy row model that renders a multi-title quote group on a MultiTitleQuoteGroupWidget. The
 * holder looks up the widget once and turns on outline clipping when the view is created. On every
 * bind, the model then pushes the view object's state, foreground drawable, click listener and
 * outline onto that widget.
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
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.MultiTitleQuoteGroupVO
import com.meldalor.core.sportbook.impl.fon.R
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.MultiTitleQuoteGroupWidget

@EpoxyModelClass
abstract class MultiTitleQuoteGroupEpoxyModel : EpoxyModelWithHolder<MultiTitleQuoteGroupEpoxyModel.Holder>() {

    /**
     * Must be assigned before bind runs, since it is lateinit.
     */
    @EpoxyAttribute lateinit var viewObject: MultiTitleQuoteGroupVO

    @EpoxyAttribute var onQuoteClickListener: ((Quote) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.vh_multi_title_quote_group

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject.state)
        (holder.itemView as FrameLayout).foreground =
                ContextCompat.getDrawable(holder.itemView.context, viewObject.backgroundRes)
        // A null listener is replaced with an empty lambda, so a recycled widget never keeps the
        // handler from its previous binding.
        holder.widget.onClickListener = onQuoteClickListener ?: {}
        // The provider is reassigned only when it differs, which avoids an outline invalidation
        // when the same outline is bound again.
        if (holder.widget.outlineProvider != viewObject.outline)
            holder.widget.outlineProvider = viewObject.outline
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<MultiTitleQuoteGroupWidget<Quote>>(R.id.widget)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Clipping makes the widget's content follow the outline that bind assigns from
            // viewObject.outline.
            widget.clipToOutline = true
        }
    }
}
