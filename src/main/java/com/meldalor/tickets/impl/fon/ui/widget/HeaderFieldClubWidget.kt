/*
 * Shows a club header field either as the bare club id or as the club's address, depending on
 * whether the state carries info. acceptState applies the state at once, with no separate render
 * step.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO
import com.meldalor.tickets.impl.fon.R

class HeaderFieldClubWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation has to come before the property lookups below, because initializers run in
        // declaration order.
        inflate(context, R.layout.v_header_field_club, this)
    }

    private val clubIdContainer: ViewGroup = findViewById(R.id.club_id_container)
    private val clubIdTv: TextView = findViewById(R.id.club_id_tv)
    private val clubContainer: ViewGroup = findViewById(R.id.club_container)
    /**
     * The address view is looked up inside the club container, so hiding that container also hides
     * the address.
     */
    private val addressTv: TextView = clubContainer.findViewById(R.id.address_tv)

    fun acceptState(state: TicketFieldHeaderValueVO.Club) {
        // After each call, exactly one of the two containers is visible. Visibility is written
        // only when it changes. A null info shows clubId converted with toString; any other info
        // shows only its address.
        when (val info = state.info) {
            null -> {
                if (!clubIdContainer.isVisible) clubIdContainer.visibility = View.VISIBLE
                if (!clubContainer.isGone) clubContainer.visibility = View.GONE
                clubIdTv.text = state.clubId.toString()
            }
            else -> {
                if (!clubIdContainer.isGone) clubIdContainer.visibility = View.GONE
                if (!clubContainer.isVisible) clubContainer.visibility = View.VISIBLE
                addressTv.text = info.address
            }
        }
    }

}
