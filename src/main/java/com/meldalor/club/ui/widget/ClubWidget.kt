/*
 * Club card view that inflates its layout into itself and fills the address, schedule and distance
 * texts from a ClubState.
 */
package com.meldalor.club.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalor.R
import com.meldalor.club.ui.domain.ClubState

class ClubWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This must come before the view properties below, because Kotlin runs initializers in
     * declaration order and findViewById needs the inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_club, this, true)
    }

    private val addressTv: TextView = findViewById(R.id.address)
    private val scheduleTv: TextView = findViewById(R.id.schedule)
    private val stateTv: TextView = findViewById(R.id.state)
    private val distanceTv: TextView = findViewById(R.id.distance)

    fun acceptState(state: ClubState) {
        addressTv.text = state.address.get(context)
        scheduleTv.text = state.schedule.get(context)
        // A null distance leaves the distance text empty.
        distanceTv.text = state.distance?.get(context).orEmpty()
    }
}
