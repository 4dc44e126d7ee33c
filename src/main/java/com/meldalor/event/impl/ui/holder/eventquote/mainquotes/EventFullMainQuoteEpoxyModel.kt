/*
 * Binds one view object into a card of six fixed title and quote slots. bind sets the card's
 * alpha, then fills each slot from the same index of the title and quote lists and gives every
 * slot the shared click listener. set shows a slot only when both its title and quote exist, and
 * colours the title to match the quote's blocked state. The holder clips the card to a rounded
 * outline.
 */
package com.meldalor.event.impl.ui.holder.eventquote.mainquotes

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuoteWidget
import com.meldalor.event.commons.ui.vo.eventquote.mainquotes.EventFullMainQuoteVO
import com.meldalor.event.impl.R

abstract class EventFullMainQuoteEpoxyModel : EpoxyModelWithHolder<EventFullMainQuoteEpoxyModel.Holder>() {

    /**
     * Excluded from hashing, so changing only the listener does not by itself
     * make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var onQuoteClickListener: (Quote) -> Unit

    /**
     * Hashed, unlike the listener, so a changed view object makes Epoxy see the model as changed.
     */
    @EpoxyAttribute
    lateinit var viewObject: EventFullMainQuoteVO

    override fun getDefaultLayout(): Int = R.layout.vh_event_full_main_quote

    /**
     * Slot order is fixed at indices 0 to 5; getOrNull yields null past either list's end, so
     * lists with three entries leave the last three slots hidden.
     */
    override fun bind(holder: Holder) {
        with(holder.widget) {
            // Alpha applies to the whole container, so every slot fades together.
            alpha = viewObject.alpha
        }
        with(holder.quote1) {
            // Every slot gets the listener, including slots that set then hides.
            onClickListener = onQuoteClickListener
            set(viewObject.titles.getOrNull(0), viewObject.quotes.getOrNull(0), holder.title1, holder.quote1)
        }
        with(holder.quoteX) {
            onClickListener = onQuoteClickListener
            set(viewObject.titles.getOrNull(1), viewObject.quotes.getOrNull(1), holder.titleX, holder.quoteX)
        }
        with(holder.quote2) {
            onClickListener = onQuoteClickListener
            set(viewObject.titles.getOrNull(2), viewObject.quotes.getOrNull(2), holder.title2, holder.quote2)
        }
        with(holder.quote1X) {
            onClickListener = onQuoteClickListener
            set(viewObject.titles.getOrNull(3), viewObject.quotes.getOrNull(3), holder.title1X, holder.quote1X)
        }
        with(holder.quote12) {
            onClickListener = onQuoteClickListener
            set(viewObject.titles.getOrNull(4), viewObject.quotes.getOrNull(4), holder.title12, holder.quote12)
        }
        with(holder.quoteX2) {
            onClickListener = onQuoteClickListener
            set(viewObject.titles.getOrNull(5), viewObject.quotes.getOrNull(5), holder.titleX2, holder.quoteX2)
        }
    }

    // Shows the title and quote for the given state, or hides both when either is missing.
    private fun set(titleName: IStringVO?, state: QuoteWidgetState<Quote>?, title: TextView, quote: QuoteWidget<Quote>) {
        // A slot needs both entries: with six titles and four quotes, slots 4 and 5 hide, so a
        // title never shows without its quote.
        if (titleName == null || state == null) {
            // The visibility checks skip writing a state the view already reports.
            if (!title.isGone) {
                title.visibility = View.GONE
            }
            if (!quote.isGone) {
                quote.visibility = View.GONE
            }
            return
        }
        if (!title.isVisible) {
            title.visibility = View.VISIBLE
        }
        if (!quote.isVisible) {
            quote.visibility = View.VISIBLE
        }
        // Title colour comes from the quote widget's own style pack, so a blocked title matches
        // its quote.
        if (state.isBlocked) {
            title.setTextColor(quote.quoteStylePack.textValueBlocked)
        } else {
            title.setTextColor(quote.quoteStylePack.textValueNormal)
        }
        // The title string is resolved with the view's context at bind time.
        title.text = titleName.get(title.context)
        quote.acceptState(state)
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<FrameLayout>(R.id.widget)

        val title1 by bind<TextView>(R.id.title1)
        val titleX by bind<TextView>(R.id.titleX)
        val title2 by bind<TextView>(R.id.title2)
        val title1X by bind<TextView>(R.id.title1X)
        val title12 by bind<TextView>(R.id.title12)
        val titleX2 by bind<TextView>(R.id.titleX2)

        val quote1 by bind<QuoteWidget<Quote>>(R.id.quote1)
        val quoteX by bind<QuoteWidget<Quote>>(R.id.quoteX)
        val quote2 by bind<QuoteWidget<Quote>>(R.id.quote2)
        val quote1X by bind<QuoteWidget<Quote>>(R.id.quote1X)
        val quote12 by bind<QuoteWidget<Quote>>(R.id.quote12)
        val quoteX2 by bind<QuoteWidget<Quote>>(R.id.quoteX2)

        /**
         * Runs the parent view binding first, then sets up clipping on the item view.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            with(itemView) {
                // Clipping to the outline below trims the card and its children to rounded
                // corners.
                clipToOutline = true
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        // The outline uses the view's current width and height with a 6 dp corner
                        // radius.
                        outline.setRoundRect(0, 0, view.width, view.height, itemView.context.dip(6).toFloat())
                    }
                }
            }
        }
    }
}
