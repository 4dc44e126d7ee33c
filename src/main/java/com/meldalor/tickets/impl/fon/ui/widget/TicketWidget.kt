/*
 * Binds one ticket summary to an inflated card and sends taps on it to the caller. acceptState
 * fills the caption rows, description, id, date, time and status indicator, then stores the
 * ticket. The click handler reads that stored ticket to choose which of the two caller callbacks
 * to invoke. acceptState must therefore run before the first tap, and callers set the callbacks
 * through the two setters.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.commons.ui.widget.ConcentricCirclesWidget
import com.meldalor.tickets.api.domain.TicketState
import com.meldalor.tickets.commons.ui.vo.TicketVO
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.widget.internal.showTicketState

internal class TicketWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val container: LinearLayout
    private val captionTv: TextView
    private val subCaptionTv: TextView
    private val textStatusIndicatorTv: TextView
    private val circleStatusIndicator: ConcentricCirclesWidget
    private val descriptionTv: TextView
    private val ticketIdTv: TextView
    private val ticketDateTv: TextView
    private val ticketTimeTv: TextView

    private var onPublishedTicketClickListener: ((String) -> Unit)? = null
    /**
     * Draft taps also carry the template id, so the caller can reopen the draft from its template.
     */
    private var onDraftTicketClickListener: ((id: String, templateId: String) -> Unit)? = null

    private lateinit var state: TicketVO

    init {
        inflate(context, R.layout.v_ticket, this)

        container = findViewById(R.id.container)
        captionTv = findViewById(R.id.caption_tv)
        subCaptionTv = findViewById(R.id.subcaption_tv)
        textStatusIndicatorTv = findViewById(R.id.text_status_indicator_tv)
        circleStatusIndicator = findViewById(R.id.circle_status_indicator)
        descriptionTv = findViewById(R.id.description_tv)
        ticketIdTv = findViewById(R.id.ticket_id_tv)
        ticketDateTv = findViewById(R.id.ticket_date_tv)
        ticketTimeTv = findViewById(R.id.ticket_time_tv)

        // state is lateinit, so a tap before acceptState throws; with no listener set for the
        // tapped kind, the tap does nothing.
        setOnClickListener {
            if (state.state == TicketState.DRAFT) {
                onDraftTicketClickListener?.invoke(state.id, state.templateId)
            } else {
                onPublishedTicketClickListener?.invoke(state.id)
            }
        }
    }

    /**
     * With no parent caption the ticket's own caption is the single heading; otherwise the parent
     * caption becomes the heading and the ticket caption moves to the subcaption row. For example,
     * parentCaption "Payments" and caption "Refund" show "Payments" above "Refund".
     */
    fun acceptState(state: TicketVO) {
        if (state.parentCaption == null) {
            captionTv.setTextOrMakeGone(state.caption)
            // The visibility is written only when the row is not already gone, so a row hidden by
            // an earlier bind is left alone.
            if (subCaptionTv.isGone().not()) {
                subCaptionTv.visibility = View.GONE
            }
        } else {
            captionTv.setTextOrMakeGone(state.parentCaption)
            subCaptionTv.setTextOrMakeGone(state.caption)
        }
        descriptionTv.setText(state.description)
        ticketIdTv.text = state.id
        ticketDateTv.setText(state.createdDate)
        ticketTimeTv.setText(state.createdTime)
        // The accent colours are reset on every bind before showTicketState runs, so anything that
        // call changes starts from the same defaults.
        circleStatusIndicator.setCircleColor(context.getColorAttr(R.attr.color_accent_key_100))
        circleStatusIndicator.setFillBackgroundColor(context.getColorAttr(R.attr.color_accent_key_20))
        showTicketState(
            ticketState = state.state,
            hasUnreadMessages = state.hasUnreadMessages,
            circleStatusIndicator = circleStatusIndicator,
            textStatusIndicator = textStatusIndicatorTv
        )

        // The ticket is stored last, after every view shows it, because the click handler reads
        // it.
        this.state = state
    }

    fun setOnPublishedTicketClickListener(onPublishedTicketClickListener: ((ticketId: String) -> Unit)?) {
        this.onPublishedTicketClickListener = onPublishedTicketClickListener
    }

    fun setOnDraftTicketClickListener(onDraftTicketClickListener: ((id: String, templateId: String) -> Unit)?) {
        this.onDraftTicketClickListener = onDraftTicketClickListener
    }
}
