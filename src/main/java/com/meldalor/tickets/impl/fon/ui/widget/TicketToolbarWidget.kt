/*
 * Builds the ticket screen's toolbar: a fixed section title, the ticket id, date, time and a
 * status indicator. acceptState takes a nullable TicketToolbarStateVO; a null state hides the id,
 * date and time and passes a null status with no unread messages to showTicketState. The indicator
 * colors are set again on every call.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.commons.ui.widget.ConcentricCirclesWidget
import com.meldalor.tickets.commons.ui.vo.TicketToolbarStateVO
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.widget.internal.showTicketState

internal class TicketToolbarWidget(context: Context) : LinearLayout(context) {

    // The layout must be inflated before the views below are looked up
    init {
        // The layout is attached to this view, which then stacks its children vertically with the
        // space_h_4 drawable between them.
        LayoutInflater.from(context).inflate(R.layout.v_ticket_toolbar, this, true)
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_h_4)
    }

    private val titleTv: TextView = findViewById(R.id.title_tv)
    private val ticketIdTv: TextView = findViewById(R.id.ticket_id_tv)
    private val ticketDateTv: TextView = findViewById(R.id.ticket_date_tv)
    private val ticketTimeTv: TextView = findViewById(R.id.ticket_time_tv)
    private val textStatusIndicatorTv: TextView = findViewById(R.id.text_status_indicator_tv)
    private val circleStatusIndicator: ConcentricCirclesWidget = findViewById(R.id.circle_status_indicator)

    init {
        // Set once here, since acceptState never changes the title.
        titleTv.text = resources.getString(R.string.section_ticket)
    }

    fun acceptState(state: TicketToolbarStateVO?) {

        // A present id is formatted into the support_tickets_ticket_id string, and a null id or
        // state hides the line.
        ticketIdTv.setTextOrMakeGone(state?.ticketId?.let {
            resources.getString(R.string.support_tickets_ticket_id, it)
        })
        ticketDateTv.setTextOrMakeGone(state?.date)
        ticketTimeTv.setTextOrMakeGone(state?.time)
        // The marker colors are read from theme attributes on each call.
        circleStatusIndicator.setCircleColor(context.getColorAttr(R.attr.color_nav_icon_marker_100))
        circleStatusIndicator.setFillBackgroundColor(context.getColorAttr(R.attr.color_nav_icon_marker_20))
        showTicketState(
            state?.state,
            state?.hasUnreadMessages ?: false,
            circleStatusIndicator,
            textStatusIndicatorTv
        )
    }
}
