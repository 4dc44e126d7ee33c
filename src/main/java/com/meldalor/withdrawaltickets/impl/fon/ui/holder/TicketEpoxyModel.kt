package com.meldalor.withdrawaltickets.impl.fon.ui.holder

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.withdrawaltickets.impl.fon.R

/**
 * One withdrawal request row of the list; a tap reports the row's view object to the listener.
 */
@EpoxyModelClass
abstract class TicketEpoxyModel : EpoxyModelWithHolder<TicketEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TicketVO

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onClickListener: (TicketVO) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_withdrawal_tickets_item

    override fun bind(holder: Holder) {
        // The listener is set on every bind, so a recycled row never reports a previous ticket.
        holder.itemView.setOnClickListener { onClickListener(viewObject) }
        holder.name.setText(viewObject.name)
        holder.summ.setTextOrMakeGone(viewObject.summ)
        holder.ticketId.setText(viewObject.ticketId)
        holder.type.setText(viewObject.type)
        holder.date.setText(viewObject.date)
        holder.time.setText(viewObject.time)
        holder.unreadIndicator.visibility = if (viewObject.hasUnreadMessages) View.VISIBLE else View.GONE
    }

    class Holder : KotlinEpoxyHolder() {
        val name: TextView by bind(R.id.name)
        val summ: TextView by bind(R.id.summ)
        val ticketId: TextView by bind(R.id.ticket_id)
        val type: TextView by bind(R.id.type)
        val date: TextView by bind(R.id.date)
        val time: TextView by bind(R.id.time)
        val unreadIndicator: View by bind(R.id.unread_indicator)
    }
}
