/*
 * Shows one club as a horizontal row. It inflates its own layout into itself and keeps references
 * to the child text views. acceptState then fills them from a ClubState, resolving each text
 * against the widget's context.
 */
package com.meldalor.feature.club.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.meldalor.feature.club.commons.ui.domain.ClubState
import com.meldalor.feature.club.impl.R

class ClubWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val addressTv: TextView
    private val scheduleTv: TextView
    private val stateTv: TextView
    private val distanceTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_club, this, true)

        addressTv = findViewById(R.id.address)
        scheduleTv = findViewById(R.id.schedule)
        stateTv = findViewById(R.id.state)
        distanceTv = findViewById(R.id.distance)

        orientation = HORIZONTAL
        // Only the gaps between children get the divider drawable, so nothing is drawn before the
        // first child or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_w_12)
    }

    fun acceptState(state: ClubState) {
        addressTv.text = state.address.get(context)
        scheduleTv.text = state.schedule.get(context)
        // A null distance sets empty text, so a value shown by an earlier state does not stay on
        // screen.
        distanceTv.text = state.distance?.get(context).orEmpty()
    }
}
