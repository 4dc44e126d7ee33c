/*
 * System bet-type tab: shows a label and a selection indicator. When system info is enabled and
 * the tab is selected, it also shows a clickable system-type text. setSelectedSystemType records
 * availability and the latest bets-in-system count. onTabSelected and onTabUnselected use that
 * state to show or hide the container, and getSelectedEvent reports the count.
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
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.vo.SystemInfoVO
import com.meldalor.utils.getColorCompat

import org.jetbrains.anko.textColor

class BetTypeSystemTab @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
	IBetTypeTab {

	private var isAvailable = false

	/**
	 * Sent by getSelectedEvent before any Enabled info arrives. It stays unchanged when info
	 * switches to a non-Enabled state.
	 */
	private var lastKnownBetsInSystem: Int = 2

	override var isSelectedTab = false

	// Inflate before looking up the child views
	init {
		LayoutInflater.from(context).inflate(R.layout.v_bet_type_tab_system, this, true)
	}

	private val labelTv: TextView = findViewById(R.id.label_tv)
	private val systemTypeContainer: View = findViewById(R.id.system_type_container)
	private val systemTypeTv: TextView = findViewById(R.id.system_type_tv)
	private val selectionIndicator: View = findViewById(R.id.selection_indicator)

	fun setOnToggleSystemPickerListener(listener: () -> Unit) {
		// Each call replaces the previous click listener on the system-type text.
		systemTypeTv.setOnClickListener { listener() }
	}

	fun setSelectedSystemType(systemTypeVO: SystemInfoVO) {
		if (systemTypeVO is SystemInfoVO.Enabled) {
			// Formats bet_system_type with betsInSystem and then couponItemsCount, for example 2
			// and 3.
			systemTypeTv.text = context.getString(
				R.string.bet_system_type,
				systemTypeVO.betsInSystem,
				systemTypeVO.couponItemsCount
			)

			// An unselected tab only records availability here, and onTabSelected shows the
			// container later.
			if (isSelectedTab && !systemTypeContainer.isVisible)
				systemTypeContainer.visibility = View.VISIBLE

			lastKnownBetsInSystem = systemTypeVO.betsInSystem

			isAvailable = true

			requestLayout()
		} else {
			if (!systemTypeContainer.isGone)
				systemTypeContainer.visibility = View.GONE

			isAvailable = false
		}
	}

	override fun getSelectedEvent() = CouponUIEvent.SelectBetType.System(lastKnownBetsInSystem)

	override fun onTabSelected() {
		isSelectedTab = true
		labelTv.textColor = context.getColorCompat(R.color.bet_type_selected)

		if (!selectionIndicator.isVisible)
			selectionIndicator.visibility = View.VISIBLE

		if (isAvailable && !systemTypeContainer.isVisible)
			systemTypeContainer.visibility = View.VISIBLE
	}

	override fun onTabUnselected() {
		labelTv.textColor = context.getColorCompat(R.color.bet_type_non_selected)

		if (!selectionIndicator.isInvisible)
			// Set to INVISIBLE rather than GONE, unlike the other tabs, so the indicator keeps its
			// layout space.
			selectionIndicator.visibility = View.INVISIBLE

		if (!systemTypeContainer.isGone)
			systemTypeContainer.visibility = View.GONE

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
