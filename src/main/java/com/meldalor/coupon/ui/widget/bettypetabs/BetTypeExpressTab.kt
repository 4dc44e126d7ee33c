/*
 * Express bet-type tab: selecting it highlights the label and indicator, and it shows the express
 * coefficient only while selected and known. The last coefficient passed in is kept in
 * expressCoefficient. onTabSelected replays it through acceptExpressCoefficient, so re-selecting
 * the tab restores the number that onTabUnselected hid.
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
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.utils.getColorCompat

import org.jetbrains.anko.textColor

class BetTypeExpressTab @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IBetTypeTab {

	/**
	 * Last coefficient received. It is null until one arrives and is kept even while hidden.
	 */
	private var expressCoefficient: QuoteVO? = null

	override var isSelectedTab = false

	// Inflate before looking up the child views
	init {
		LayoutInflater.from(context).inflate(R.layout.v_bet_type_tab_express, this, true)
	}

	private val labelTv: TextView = findViewById(R.id.label_tv)
	private val coefficientTv: TextView = findViewById(R.id.coefficient_tv)
	private val selectionIndicator: View = findViewById(R.id.selection_indicator)

	fun acceptExpressCoefficient(expressCoefficient: QuoteVO?) {
		this.expressCoefficient = expressCoefficient

		if (expressCoefficient != null && isSelectedTab) {
			// A pending unaccepted value wins over the current one: a non-null unacceptedValue is
			// shown, and null falls back to value.
			coefficientTv.text = expressCoefficient.unacceptedValue ?: expressCoefficient.value

			if (!coefficientTv.isVisible)
				coefficientTv.visibility = View.VISIBLE
		} else {
			if (!coefficientTv.isGone)
				coefficientTv.visibility = View.GONE
		}

		invalidate()
		requestLayout()
	}

	override fun getSelectedEvent() = CouponUIEvent.SelectBetType.Express

	override fun onTabSelected() {
		// This must be set before the replay below, because acceptExpressCoefficient shows the
		// coefficient only for a selected tab.
		isSelectedTab = true
		labelTv.textColor = context.getColorCompat(R.color.bet_type_selected)

		acceptExpressCoefficient(expressCoefficient)

		if (!selectionIndicator.isVisible)
			selectionIndicator.visibility = View.VISIBLE
	}

	override fun onTabUnselected() {
		labelTv.textColor = context.getColorCompat(R.color.bet_type_non_selected)

		if (!coefficientTv.isGone)
			coefficientTv.visibility = View.GONE

		if (!selectionIndicator.isGone)
			selectionIndicator.visibility = View.GONE

		isSelectedTab = false
	}

	override fun onTabEnabled() {
		alpha = 1F
		isEnabled = true
	}

	override fun onTabDisabled() {
		// Half opacity together with isEnabled false marks the tab as not choosable.
		alpha = 0.5F
		isEnabled = false
	}
}
