/*
 * Single bet-type tab with no extra data. Selecting it recolors the label and shows the indicator.
 * Unselecting restores the non-selected color and removes the indicator with GONE. Disabling fades
 * the tab to half opacity.
 */
package com.meldalor.coupon.ui.widget.bettypetabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.utils.getColorCompat

import org.jetbrains.anko.textColor

class BetTypeSingleTab @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), IBetTypeTab {

	override var isSelectedTab = false

	// Inflate before looking up the child views
	init {
		LayoutInflater.from(context).inflate(R.layout.v_bet_type_tab_single, this, true)
	}

	private val labelTv: TextView = findViewById(R.id.label_tv)
	private val selectionIndicator: View = findViewById(R.id.selection_indicator)

	override fun getSelectedEvent() = CouponUIEvent.SelectBetType.Single

	override fun onTabSelected() {
		// On selection isSelectedTab is set first, and on unselection it is cleared last, the same
		// order the other tabs use.
		isSelectedTab = true
		labelTv.textColor = context.getColorCompat(R.color.bet_type_selected)

		// Visibility is written only when the extension check reports that it is not already
		// VISIBLE.
		if (!selectionIndicator.isVisible)
			selectionIndicator.visibility = View.VISIBLE
	}

	override fun onTabUnselected() {
		labelTv.textColor = context.getColorCompat(R.color.bet_type_non_selected)

		if (!selectionIndicator.isGone)
			selectionIndicator.visibility = View.GONE

		isSelectedTab = false
	}

	override fun onTabEnabled() {
		alpha = 1F
		isEnabled = true
	}

	override fun onTabDisabled() {
		alpha = 0.5F
		isEnabled = false
	}
}
