/*
 * Holder for a favourite event that is gone. Binding picks a status message from the
 * subscription's line type and wires the delete button to publish an unsubscribe event to
 * rxEvents. The nested ViewCreator inflates the row layout, which the base ViewHolder constructor
 * receives. Clicks never change the list here; the consumer of rxEvents decides what happens.
 */
package com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.model.FullLineType
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO
import com.meldalor.line.tablet.ui.vo.TabletLineUIEvent
import com.meldalor.top.ui.adapter.IViewCreator

import io.reactivex.functions.Consumer

import org.jetbrains.anko.setTextResource

class GoneFavEventViewHolder(parent: ViewGroup, private val rxEvents: Consumer<TabletLineUIEvent>) : BaseViewHolder<TabletLineItemVO.GoneFavoriteEvent>(ViewCreator(parent)) {

    private val title: TextView = itemView.findViewById(R.id.eventTitle)
    private val status: TextView = itemView.findViewById(R.id.statusTitle)
    private val deleteButton: ImageView = itemView.findViewById(R.id.deleteButton)

    override fun bind(vo: TabletLineItemVO.GoneFavoriteEvent, payload: List<Any>) {
        super.bind(vo, payload)

        // The message depends on where the event was removed from: ANNOUNCEMENT and LIVE each have
        // their own text. Any other result of fromLineType falls back to the line message.
        status.setTextResource(when (FullLineType.fromLineType(vo.subscriptionData.lineType)) {
            FullLineType.ANNOUNCEMENT -> R.string.subscriptions_item_event_has_been_removed_from_announce
            FullLineType.LIVE -> R.string.subscriptions_item_event_has_been_removed_from_live
            else -> R.string.subscriptions_item_event_has_been_removed_from_line
        })

        // The listener is set again on every bind and captures this call's vo, so a recycled
        // holder reports the subscription it currently shows.
        deleteButton.setOnClickListener { rxEvents.accept(TabletLineUIEvent.OnEventUnsubscribed(vo.subscriptionData)) }
    }

    class ViewCreator(val parent: ViewGroup) : IViewCreator {

        override fun createView(): View {

            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_tablet_line_favorite_event, parent, false)

            return view

        }
    }
}
