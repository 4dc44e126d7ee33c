/*
 * Hosts the superexpress bet panel, inflated from one layout: an info widget, a carousel, a bet
 * input, a sign-in prompt and an alert. Callers push each sub-state through the acceptState
 * overloads and register listeners, which are mostly handed straight to the child widget that owns
 * the event. The alert click is the exception and is kept here. Which children show comes from the
 * last bottom-sheet state combined with the restriction flag, so either
 * acceptState(SuperexpressBetBottomSheetState) or updateBetRestriction can trigger the recompute.
 * Height changes are published so the view underneath can offset itself.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.betting.commons.ui.vo.BetAlertVO
import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.betting.impl.ui.widget.AbstractBetBottomSheetWidget
import com.meldalor.betting.impl.ui.widget.BetInputWidget
import com.meldalor.betting.impl.ui.widget.IBetBottomSheetWidget
import com.meldalor.betting.impl.ui.widget.UserUnauthorizedWidget
import com.meldalor.core.uikit.widgets.alert.AlertWidget
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.restrictions.api.fon.ui.widget.IRestrictionWidgetContainerHost
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload
import com.meldalor.superexpress.impl.R
import java.math.BigDecimal

class SuperexpressBetBottomSheet @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : AbstractBetBottomSheetWidget(context, attrs, defStyleAttr), IBetBottomSheetWidget, IRestrictionWidgetContainerHost {

	/**
	 * Fed from onSizeChanged with the sheet height plus dip(16). For example, if dip(16) yields 32
	 * px, a 400 px sheet posts 432.
	 */
	private val _suggestedOffsetForUnderlyingView = MutableLiveData<Int>()
	val suggestedOffsetForUnderlyingView: LiveData<Int>
		get() = _suggestedOffsetForUnderlyingView

	private val superexpressBetInfoWidget: SuperexpressBetInfoWidget
	private val carouselWidget: SuperexpressBetCarouselWidget
	private val betInputWidget: BetInputWidget
	private val userUnauthorizedWidget: UserUnauthorizedWidget
	/**
	 * Required by IRestrictionWidgetContainerHost. Its id, like the alert's, is resolved through
	 * the betting module's R class rather than this module's.
	 */
	override val restrictionWidgetContainer: RestrictionWidgetContainer
	private val alertWidget: AlertWidget

	/**
	 * Null until the first bottom-sheet state; updateBetRestriction relies on that to skip the
	 * redraw on early calls.
	 */
	private var state: SuperexpressBetBottomSheetState? = null
	/**
	 * Stays false until updateBetRestriction is called, so until then the bet input is never
	 * hidden for restriction.
	 */
	private var isBettingRestricted: Boolean = false
	/**
	 * The default does nothing, so alert clicks before setOnAlertClickListener are dropped.
	 */
	private var alertClickListener: (BaseScreenPayload) -> Unit = {}

	init {
		// The layout is attached with this view as parent, which the findViewById lookups below
		// depend on.
		inflate(context, R.layout.v_superexpress_bet_bottom_sheet, this)
		orientation = LinearLayout.VERTICAL
		// A clickable view consumes touches, so taps on empty parts of the sheet do not fall
		// through to views behind it.
		isClickable = true

		superexpressBetInfoWidget = findViewById(R.id.superexpress_bet_info_widget)
		carouselWidget = findViewById(R.id.bet_carousel_widget)
		betInputWidget = findViewById(R.id.bet_input_widget)
		userUnauthorizedWidget = findViewById(R.id.user_unauthorized_widget)
		restrictionWidgetContainer = findViewById(com.meldalor.betting.impl.fon.R.id.restriction_widget_container)
		alertWidget = findViewById(com.meldalor.betting.impl.fon.R.id.alert_widget)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// postValue delivers on the main thread later, and rapid size changes collapse to the
		// latest one.
		_suggestedOffsetForUnderlyingView.postValue(h + dip(16))
	}

	fun acceptState(state: SuperexpressBetBottomSheetState) {
		// Reuses the stored restriction flag, so a restriction set earlier still hides the bet
		// input.
		updateState(state, isBettingRestricted)
	}

	fun acceptState(state: SuperexpressBetInfoState) {
		superexpressBetInfoWidget.acceptState(state)
	}

	fun acceptState(state: SuperexpressBetCarouselState) {
		carouselWidget.acceptState(state)
	}

	fun acceptState(state: BetInputStateVO) {
		betInputWidget.acceptState(state)
	}

	fun acceptState(betAlertVO: BetAlertVO) {
		alertWidget.setViewObject(betAlertVO.alertVO)
		// Each call replaces the click handler and captures this alert's payload. The handler
		// reads alertClickListener only at click time, so a listener set afterwards still receives
		// the click.
		alertWidget.setOverallWidgetClickListener { alertClickListener(betAlertVO.payload) }
	}

	fun updateBetRestriction(isBettingRestricted: Boolean) {
		// Stored first, so the next acceptState(SuperexpressBetBottomSheetState) keeps the
		// restriction even when it arrives before the first bottom-sheet state.
		this.isBettingRestricted = isBettingRestricted
		// Before the first bottom-sheet state arrives there is nothing to recompute.
		val state = this.state ?: return

		updateState(state, isBettingRestricted)
	}

	fun setOnCarouselItemClickListener(listener: ((SuperexpressCarouselItemPayload) -> Unit)) {
		carouselWidget.setOnItemClickListener(listener)
	}

	fun setOnMakeDepositClickListener(listener: () -> Unit) {
		carouselWidget.setOnMakeDepositClickListener(listener)
	}

	fun setOnValueChangedListener(listener: (bet: BigDecimal?, canPlaceBet: Boolean, isBetRequest: Boolean) -> Unit) {
		betInputWidget.setOnValueChangedListener(listener)
	}

	fun setOnHideBetListener(listener: () -> Unit) {
		betInputWidget.setOnHideBetListener(listener)
	}

	fun setOnPlaceBetListener(listener: () -> Unit) {
		betInputWidget.setOnPlaceBetListener(listener)
	}

	fun setOnBetResultAcknowledgedListener(listener: (isSuccess: Boolean) -> Unit) {
		betInputWidget.setOnBetResultAcknowledgedListener(listener)
	}

	fun setOnSignUpListener(listener: () -> Unit) {
		userUnauthorizedWidget.setOnSignUpListener(listener)
	}

	fun setOnSignInListener(listener: () -> Unit) {
		userUnauthorizedWidget.setOnSignInListener(listener)
	}

	fun setOnAlertClickListener(listener: (BaseScreenPayload) -> Unit) {
		// Stored instead of forwarded, because the payload is only known when
		// acceptState(BetAlertVO) arrives.
		alertClickListener = listener
	}

	/**
	 * Authorized with outcomes selected and restricted: info and carousel show, while input and
	 * sign-in are gone. Unauthorized: only the sign-in prompt shows. The alert follows hasAlert
	 * alone, whatever the auth state.
	 */
	private fun updateState(state: SuperexpressBetBottomSheetState, isBettingRestricted: Boolean) {
		updateWidgetsVisibility(
			isBetInfoWidgetVisible = state.isUserAuthorized,
			isCarouseWidgetVisible = state.isUserAuthorized,
			isBetInputWidgetVisible = state.areOutcomesSelected && state.isUserAuthorized && !isBettingRestricted,
			isUserUnauthorizedWidgetVisible = !state.isUserAuthorized,
			isAlertWidgetVisible = state.hasAlert,
		)

		// Saved after applying, so updateBetRestriction can redo this with the new flag.
		this.state = state
	}

	/**
	 * Visibility is only assigned when the widget is not already in the target state as reported
	 * by isVisible/isGone. Any other state, such as INVISIBLE, is switched to VISIBLE or GONE.
	 */
	private fun updateWidgetsVisibility(
		isBetInfoWidgetVisible: Boolean, isCarouseWidgetVisible: Boolean, isBetInputWidgetVisible: Boolean,
		isUserUnauthorizedWidgetVisible: Boolean, isAlertWidgetVisible: Boolean,
	) {
		if (isBetInfoWidgetVisible) {
			if (!superexpressBetInfoWidget.isVisible) superexpressBetInfoWidget.visibility = View.VISIBLE
		} else {
			if (!superexpressBetInfoWidget.isGone) superexpressBetInfoWidget.visibility = View.GONE
		}
		if (isCarouseWidgetVisible) {
			if (!carouselWidget.isVisible) carouselWidget.visibility = View.VISIBLE
		} else {
			if (!carouselWidget.isGone) carouselWidget.visibility = View.GONE
		}
		if (isBetInputWidgetVisible) {
			if (!betInputWidget.isVisible) betInputWidget.visibility = View.VISIBLE
		} else {
			if (!betInputWidget.isGone) betInputWidget.visibility = View.GONE
		}
		if (isUserUnauthorizedWidgetVisible) {
			if (!userUnauthorizedWidget.isVisible) userUnauthorizedWidget.visibility = View.VISIBLE
		} else {
			if (!userUnauthorizedWidget.isGone) userUnauthorizedWidget.visibility = View.GONE
		}
		if (isAlertWidgetVisible) {
			if (!alertWidget.isVisible) alertWidget.visibility = View.VISIBLE
		} else {
			if (!alertWidget.isGone) alertWidget.visibility = View.GONE
		}
	}

	/**
	 * Reports no peek height to the base class. Peek-height changes are ignored just below.
	 */
	override fun recalculatePeekHeight() = 0

	override fun onPeekHeightChanged(peekHeight: Int) {}

	// Nothing to do
	override fun scrollTo(y: Int) {}
}
