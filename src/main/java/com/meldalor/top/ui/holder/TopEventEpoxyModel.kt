/*
 * Binds one top-event row in an Epoxy list: the model carries the event view object, a clock, a
 * scheduler provider and two click callbacks, and hands them to its Holder on bind. The holder
 * fills the event, misc and quotes containers, wires clicks and sets the padding and subevent
 * title. The misc container gets init on every bind and releaseResources on unbind, so the two
 * calls pair up across recycling.
 */
package com.meldalor.top.ui.holder

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.controller.contract.IClock
import com.meldalor.top.ui.widget.TopEventContainer
import com.meldalor.top.ui.widget.TopEventMiscView
import com.meldalor.top.ui.widget.TopEventQuotesContainer

import org.jetbrains.anko.dip

abstract class TopEventEpoxyModel : EpoxyModelWithHolder<TopEventEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TopEventVO

    @EpoxyAttribute
    lateinit var clock: IClock

    @EpoxyAttribute
    lateinit var schedulerProvider: ISchedulerProvider

    /**
     * DoNotHash keeps the callbacks out of Epoxy's model diffing, so a new lambda instance alone
     * does not make the model count as changed; the other three attributes do count.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var onEventClickListener: (Int) -> Unit

    // eventId, subeventId, quoteId, hasFlexParam
    @EpoxyAttribute(DoNotHash)
    lateinit var onQuoteClickListener: (Int, Int?, Int, Boolean?) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(viewObject, clock, schedulerProvider, onEventClickListener, onQuoteClickListener)
    }

    override fun unbind(holder: Holder) {
        holder.unbind()
    }

    class Holder : KotlinEpoxyHolder() {

        private val eventArea: View by bind(R.id.vh_top_event_event_area)
        private val eventContainer: TopEventContainer by bind(R.id.vh_top_event_main_container)
        private val miscContainer: TopEventMiscView by bind(R.id.vh_top_event_misc_container)
        private val subeventTitle: TextView by bind(R.id.vh_top_event_subevent_title)
        private val quotesContainer: TopEventQuotesContainer by bind(R.id.vh_top_event_quotes_container)

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // Runs when the holder's views are bound rather than on each bind. It builds a ripple
            // in the color_ripple colour over solid color_100 content, with no mask.
            val colorStateList = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_ripple).get(eventArea.context))
            val rippleColor = ColorDrawable(ColorVO.Attribute(R.attr.color_100).get(eventArea.context))
            eventArea.background = RippleDrawable(colorStateList, rippleColor, null)
        }

        fun bind(
            vo: TopEventVO,
            clock: IClock,
            schedulerProvider: ISchedulerProvider,
            onEventClickListener: (Int) -> Unit,
            onQuoteClickListener: (Int, Int?, Int, Boolean?) -> Unit
        ) {
            // The container is initialised before updateTopEvent on every bind, because unbind
            // releases its resources when the row is recycled.
            miscContainer.init(clock, schedulerProvider)
            eventContainer.updateTopEvent(vo)
            miscContainer.updateTopEvent(vo)
            quotesContainer.updateTopEvent(vo) { topQuote ->
                onQuoteClickListener(topQuote.eventId, topQuote.subeventId, topQuote.id, topQuote.hasFlexParam)
            }
            // The listener is replaced on each bind, so a recycled row reports the id of the event
            // it now shows.
            eventArea.setOnClickListener {
                onEventClickListener(vo.id)
            }
            // A null or empty title adds the 12dp top padding, matching updateSubeventTitle, which
            // hides the title view for empty as well as null.
            if (vo.subeventTitle.isNullOrEmpty()) {
                eventArea.setPadding(eventArea.paddingLeft, itemView.context.dip(12), eventArea.paddingRight,
                        eventArea.paddingBottom)
            } else {
                // Both branches set the top padding because a recycled view keeps the previous
                // row's padding. For example, a titled event bound after an untitled one would
                // otherwise keep 12dp.
                eventArea.setPadding(eventArea.paddingLeft, 0, eventArea.paddingRight, eventArea.paddingBottom)
            }
            updateSubeventTitle(vo)
        }

        fun unbind() {
            miscContainer.releaseResources()
        }

        /**
         * Shows the title with the new text when it is non-empty and hides it otherwise.
         * Visibility is assigned only when it differs from the target state.
         */
        private fun updateSubeventTitle(vo: TopEventVO) {
            if (vo.subeventTitle.isNullOrEmpty()) {
                if (!subeventTitle.isGone) {
                    subeventTitle.visibility = View.GONE
                }
            } else {
                subeventTitle.text = vo.subeventTitle
                if (!subeventTitle.isVisible) {
                    subeventTitle.visibility = View.VISIBLE
                }
            }
        }

    }
}
