/*
 * Epoxy model for a button that, when clicked, hands the view object's ticket to a callback taking
 * a TicketPickResult. The view object and callback are Epoxy attributes, and the holder wires them
 * together on each bind.
 */
package com.meldalor.operations.impl.ui.holder

import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.operations.commons.ui.vo.CreateTicketButtonVO
import com.meldalor.operations.impl.R
import com.meldalor.tickets.api.ui.data.TicketPickResult

abstract class CreateTicketButtonEpoxyModel : EpoxyModelWithHolder<CreateTicketButtonEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: CreateTicketButtonVO

    @EpoxyAttribute
    lateinit var onClickListener: (TicketPickResult) -> Unit

    override fun getDefaultLayout() = R.layout.vh_create_ticket_button

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onClickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        val widget: Button by bind(R.id.redirect_btn)

        fun bind(state: CreateTicketButtonVO, onClickListener: (TicketPickResult) -> Unit) {
            // Only the click listener is set here; the button's text comes from the layout. Each
            // bind replaces the earlier listener, and the ticket is read from the state captured
            // at bind time.
            widget.setOnClickListener { onClickListener.invoke(state.ticket) }
        }
    }
}
