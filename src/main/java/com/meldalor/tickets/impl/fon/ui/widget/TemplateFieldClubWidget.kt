/*
 * Shows one club field of a ticket template, and acceptState both renders the given
 * TemplateFieldVO.Club and stores it. The kind of selected value decides whether the pick button,
 * a club id row or a full club card is shown. The button, the id row and the card all report the
 * stored fieldId to one pick listener, so acceptState must be called before any click.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO
import com.meldalor.tickets.impl.fon.R

class TemplateFieldClubWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_template_field_club, this)
    }

    /**
     * Assigned only at the end of acceptState, after the views are updated, and read by the click
     * handlers.
     */
    private lateinit var state: TemplateFieldVO.Club

    private val actionBtn: Button = findViewById(R.id.action_btn)
    private val clubIdContainer: ViewGroup = findViewById(R.id.club_id_container)
    private val clubIdTv: TextView = findViewById(R.id.club_id_tv)

    private val clubContainer: ViewGroup = findViewById(R.id.club_container)
    /**
     * These are looked up inside clubContainer, so they belong to the full club card.
     */
    private val addressTv: TextView = clubContainer.findViewById(R.id.address_tv)
    private val scheduleTv: TextView = clubContainer.findViewById(R.id.schedule_tv)
    private val stateTv: TextView = clubContainer.findViewById(R.id.state_tv)
    private val distanceTv: TextView = clubContainer.findViewById(R.id.distance_tv)

    fun acceptState(state: TemplateFieldVO.Club) {
        when (val selectedValue = state.value) {
            is TemplateFieldVO.Club.SelectedValue.Basic -> {
                // With a value selected the button is hidden, so picking again goes through a
                // click on the id row or the club card.
                if (actionBtn.isGone().not()) actionBtn.visibility = View.GONE
                if (clubIdContainer.isVisible().not()) clubIdContainer.visibility = View.VISIBLE
                if (clubContainer.isGone().not()) clubContainer.visibility = View.GONE
                clubIdTv.text = selectedValue.clubId.toString()
            }
            is TemplateFieldVO.Club.SelectedValue.Full -> {
                if (actionBtn.isGone().not()) actionBtn.visibility = View.GONE
                if (clubIdContainer.isGone().not()) clubIdContainer.visibility = View.GONE
                if (clubContainer.isVisible().not()) clubContainer.visibility = View.VISIBLE
                // The address is resolved against the context, while schedule and distance are
                // each passed to setTextOrMakeGone on their own row.
                addressTv.text = selectedValue.address.get(context)
                scheduleTv.setTextOrMakeGone(selectedValue.schedule)
                distanceTv.setTextOrMakeGone(selectedValue.distance)
            }
            // With nothing selected, only the pick button is shown, carrying the pick-club text.
            null -> {
                actionBtn.text = context.getString(R.string.ticket_template_pick_club)
                if (actionBtn.isVisible().not()) actionBtn.visibility = View.VISIBLE
                if (actionBtn.isVisible().not()) actionBtn.visibility = View.VISIBLE
                if (clubIdContainer.isGone().not()) clubIdContainer.visibility = View.GONE
                if (clubContainer.isGone().not()) clubContainer.visibility = View.GONE
            }
        }
        this.state = state
    }

    /**
     * Each call replaces the handlers on all three views, and a null listener leaves handlers that
     * do nothing. The fieldId is read at click time from the last accepted state.
     */
    fun setOnPickClubClickListener(listener: ((String) -> Unit)?) {
        actionBtn.setOnClickListener {
            listener?.invoke(state.fieldId)
        }
        clubIdContainer.setOnClickListener {
            listener?.invoke(state.fieldId)
        }
        clubContainer.setOnClickListener {
            listener?.invoke(state.fieldId)
        }
    }
}
