/*
 * Builds the bet placement panel as a vertical LinearLayout that hosts child widgets: sign-in
 * prompt, bet type picker, event-count warning, stake carousel, manual stake input, success view
 * and hint. Callers push data in through the accept methods, and most of them simply forward to
 * one child. acceptState is the exception: it decides which children are shown from the sign-in
 * flag, the input state and the bet type. User actions flow back out as a single merged Observable
 * of the children's events. The last accepted state is kept so a compound bet type change can
 * re-render it, and so the success animation runs only when the input state changes.
 */
package com.meldalor.betting.ui.widget.core.betplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.transition.TransitionManager

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetHintVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.vo.betplace.BetSuccessStateVO
import com.meldalor.betting.ui.vo.betplace.CompoundBetType
import com.meldalor.betting.ui.vo.betplace.CompoundBetType.CART
import com.meldalor.betting.ui.vo.betplace.CouponBetWidgetStateVO
import com.meldalor.betting.ui.vo.betplace.util.InputManualStateMapper
import com.meldalor.betting.ui.widget.internal.betplace.BetHintWidget
import com.meldalor.betting.ui.widget.internal.betplace.BetInputCarouselWidget
import com.meldalor.betting.ui.widget.internal.betplace.BetInputManualWidget
import com.meldalor.betting.ui.widget.internal.betplace.BetPlaceUnauthorizedWidget
import com.meldalor.betting.ui.widget.internal.betplace.BetSuccessWidget
import com.meldalor.betting.ui.widget.internal.betplace.util.BetWidgetAnimUtils
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent
import com.meldalor.coupon.ui.vo.BetTypeVO
import com.meldalor.coupon.ui.vo.SystemInfoVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.coupon.ui.widget.BetTypePicker
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource

/**
 * A class representing coupon bet widget.
 */
class CouponBetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ICouponBetWidget {

    private val authContainer: BetPlaceUnauthorizedWidget
    private val betTypePicker: BetTypePicker
    private val couponItemsCountTooLowTv: TextView
    private val betInputCarouselWidget: BetInputCarouselWidget
    private val betInputManualWidget: BetInputManualWidget
    private val betSuccessWidget: BetSuccessWidget
    private val bottomMarginSpaceView: View
    private val hintWidget: BetHintWidget

    private val _rxUiEvent: Relay<InternalBetPlaceUIEvent> = PublishRelay.create<InternalBetPlaceUIEvent>()
    /**
     * The last state passed to acceptState, or null before the first call; while null,
     * acceptCompoundBetType only stores the type.
     */
    private var state: CouponBetWidgetStateVO? = null
    /**
     * Defaults to CART; any other value hides the bet type picker, the warning and the carousel in
     * the signed-in layout.
     */
    private var compoundBetType = CART
    private val shouldUseCustomKeyboard: Boolean
    /**
     * Read once from XML and never changed; it gates the success transition and is also passed to
     * the manual input widget.
     */
    private val shouldEnableTransitions: Boolean

    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout, and
        // the findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.v_coupon_bet, this, true)
        orientation = VERTICAL

        authContainer = findViewById(R.id.auth_container)
        betTypePicker = findViewById(R.id.bet_type_picker)
        couponItemsCountTooLowTv = findViewById(R.id.coupon_items_count_too_low_tv)
        betInputCarouselWidget = findViewById(R.id.bet_input_carousel_widget)
        betInputManualWidget = findViewById(R.id.bet_input_manual_widget)
        betSuccessWidget = findViewById(R.id.success_widget)
        bottomMarginSpaceView = findViewById(R.id.bottom_margin_space)
        hintWidget = findViewById(R.id.bet_hint_widget)
        betInputCarouselWidget.overScrollMode = OVER_SCROLL_NEVER

        // No default style attribute or resource is given, so any attribute missing from XML takes
        // the fallback passed to each getter; every read has to happen before recycle() at the end
        // of the block.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CouponBetWidget,
            0,
            0
        ).run {
            val shouldIconifySubmit = getBoolean(R.styleable.CouponBetWidget_iconify_submit, false)
            shouldUseCustomKeyboard =
                getBoolean(R.styleable.CouponBetWidget_use_custom_keyboard, false)
            shouldEnableTransitions =
                getBoolean(R.styleable.CouponBetWidget_enable_transitions, true)
            // This is applied through backgroundColorResource, so the attribute is expected to
            // name a color resource; it falls back to transparent.
            val widgetBackgroundResId = getResourceId(
                R.styleable.CouponBetWidget_unauthorized_widget_bgd_color,
                android.R.color.transparent
            )
            // The default of 0 collapses the bottom spacer view.
            val bottomMarginHeight = getDimensionPixelSize(
                R.styleable.CouponBetWidget_bottom_margin_height,
                0
            )

            // The manual widget is configured here, before it receives any input state through
            // acceptState.
            betInputManualWidget.shouldIconifySubmit(shouldIconifySubmit)
            betInputManualWidget.shouldUseCustomKeyboard(shouldUseCustomKeyboard)

            authContainer.backgroundColorResource = widgetBackgroundResId

            bottomMarginSpaceView.updateLayoutParams { height = bottomMarginHeight }

            recycle()
        }
        betInputManualWidget.enableTransitions(shouldEnableTransitions)
    }

    /**
     * Each call builds a new merged stream, so every subscriber gets events from all six sources
     * interleaved as they happen; the picker's events are wrapped in CouponEvent to fit the common
     * event type.
     */
    override fun getCouponBetUiEvent(): Observable<InternalBetPlaceUIEvent> = Observable.merge(
        listOf(
            _rxUiEvent,
            authContainer.rxUiEvents,
            betTypePicker.rxUiEvents.map { InternalBetPlaceUIEvent.CouponEvent(it) },
            betInputCarouselWidget.rxUiEvents,
            betInputManualWidget.rxUiEvents,
            betSuccessWidget.rxUiEvents
        )
    )

    /**
     * Stores the type and then re-renders the last state so that visibility follows the new type;
     * before any state arrives, nothing is redrawn.
     */
    override fun acceptCompoundBetType(compoundBetType: CompoundBetType) {
        this.compoundBetType = compoundBetType
        state?.also { acceptState(it) }
    }

    override fun acceptKeyboardUiEvent(uiEvent: MoneyInputKeyboardUiEvent) =
        betInputManualWidget.acceptKeyboardUiEvent(uiEvent)

    override fun acceptSystemInfo(systemInfo: SystemInfoVO) =
        betTypePicker.acceptSystemInfo(systemInfo)

    /**
     * Children receive their input state first, and then visibility is chosen. When signed in, a
     * restricted state leaves only the hint visible, a success state shows the manual and success
     * widgets, and any other state shows controls by bet type. When signed out, the hint is always
     * hidden. The state is stored last so that showSuccessState can compare the incoming input
     * state with the previous one.
     */
    override fun acceptState(state: CouponBetWidgetStateVO) {
        betTypePicker.selectBetType(state.betType)
        betInputManualWidget.acceptInputState(InputManualStateMapper.mapBetInputState(state.state))
        // Only a single-bet success maps to RegularSingleBet; every other state, successful or
        // not, maps to RegularNonSingleBet.
        betSuccessWidget.acceptInputState(
            when (state.state) {
                is BetInputStateVO.BetProcess.Success.Single -> BetSuccessStateVO.RegularSingleBet
                else -> BetSuccessStateVO.RegularNonSingleBet
            }
        )

        if (state.isSignedIn) {
            when (state.state) {
                is BetInputStateVO.BetRestricted -> showBettingRestrictedState(
                    state.state.hint
                )
                is BetInputStateVO.BetProcess.Success -> {
                    showSuccessState(state.state as BetInputStateVO.BetProcess.Success)
                }
                else -> showSignedInState(state.betType, state.state.hint)
            }
        } else {
            // The state's own hint is ignored here; signed-out users never see the hint widget.
            showSignedOutState(state.betType, state.couponItemsCount, BetHintVO.Hidden)
        }

        this.state = state
    }

    override fun acceptExpressCoefficent(expressCoefficient: QuoteVO?) =
        betTypePicker.acceptExpressCoefficent(expressCoefficient)

    override fun acceptStake(stake: MoneyInputVO) = betInputManualWidget.acceptStake(stake)

    override fun acceptInputSource(source: BetInputSource) =
        betInputManualWidget.acceptInputSource(source)

    override fun acceptPotentialWinAmount(amount: String?) =
        betInputManualWidget.acceptPotentialWinAmount(amount)

    override fun acceptCarouselItems(items: List<BetCarouselItemVO>) {
        betInputCarouselWidget.acceptCarouselItems(items)
    }

    override fun scrollCarouselToStart() {
        betInputCarouselWidget.scrollToStart()
    }

    override fun acceptIsVisibleToUser(isVisible: Boolean) {
        betInputCarouselWidget.acceptIsVisibleToUser(isVisible)
        betInputManualWidget.acceptIsVisibleToUser(isVisible)
    }

    override fun acceptEventSubscriptionEnabled(isEnabled: Boolean) =
        betSuccessWidget.acceptEventSubscriptionEnabled(isEnabled)

    override fun acceptCouponSubscriptionEnabled(isEnabled: Boolean) =
        betSuccessWidget.acceptCouponSubscriptionEnabled(isEnabled)

    override fun acceptBackgroundResource(resource: Int) {
        backgroundResource = resource
    }

    /**
     * Returns the warning for a bet type that has too few or too many events, and null when the
     * type is valid; for example, Express.NotEnoughEvents gives the combo warning, while Single
     * always gives null.
     */
    private fun getCouponItemCountTooLowText(betType: BetTypeVO): String? {
        return when (betType) {
            is BetTypeVO.Single -> null
            is BetTypeVO.Express -> when (betType) {
                BetTypeVO.Express.Ok -> null
                BetTypeVO.Express.NotEnoughEvents -> context.getString(R.string.warning_not_sufficient_events_in_combo)
                BetTypeVO.Express.TooManyEvents -> context.getString(R.string.warning_too_many_events_in_combo)
            }
            is BetTypeVO.System -> when (betType) {
                is BetTypeVO.System.Ok -> null
                BetTypeVO.System.NotEnoughEvents -> context.getString(R.string.warning_not_sufficient_events_in_system)
                BetTypeVO.System.TooManyEvents -> context.getString(R.string.warning_too_many_events_in_system)
            }
        }
    }

    /**
     * The sign-in prompt is always shown, and the three input areas are always hidden; the picker
     * and its warning depend only on the coupon item count.
     */
    private fun showSignedOutState(
        betType: BetTypeVO,
        couponItemsCount: Int?,
        hint: BetHintVO
    ) {
        val isUnauthorizedVisible = true
        // A count of 3 shows the picker; a count of 0 or null hides both the picker and the
        // warning, and the warning text is left unchanged.
        val isBetTypePickerVisible = couponItemsCount != null && couponItemsCount > 0
        var isCouponItemsCountTooLowVisible = false

        if (isBetTypePickerVisible) {
            val text = getCouponItemCountTooLowText(betType)
            // orEmpty clears any warning left over from an earlier bet type when the current type
            // is valid.
            couponItemsCountTooLowTv.text = text.orEmpty()
            isCouponItemsCountTooLowVisible = text != null
        }

        updateVisibility(
            isUnauthorizedVisible,
            isBetTypePickerVisible,
            isCouponItemsCountTooLowVisible,
            false,
            false,
            false,
            hint
        )
    }

    /**
     * The picker and warning appear only for CART. The input widgets appear only when the bet type
     * is valid, and the carousel additionally requires CART.
     */
    private fun showSignedInState(betType: BetTypeVO, hint: BetHintVO) {
        val isAuthContainerVisible = false
        val isBetTypePickerVisible = compoundBetType == CART
        var isCouponItemsCountTooLowVisible = false
        var isBetInputCarouselWidgetVisible = false
        var isBetInputManualWidgetVisible = false

        if (isBetTypePickerVisible) {
            val text = getCouponItemCountTooLowText(betType)
            couponItemsCountTooLowTv.text = text.orEmpty()
            isCouponItemsCountTooLowVisible = text != null
        }

        // For example, Express.TooManyEvents under CART shows the picker and warning but hides
        // both inputs; Single under a type other than CART shows only the manual input.
        when (betType) {
            is BetTypeVO.Single -> {
                isBetInputCarouselWidgetVisible = compoundBetType == CART
                isBetInputManualWidgetVisible = true
            }
            is BetTypeVO.Express -> when (betType) {
                BetTypeVO.Express.Ok -> {
                    isBetInputCarouselWidgetVisible = compoundBetType == CART
                    isBetInputManualWidgetVisible = true
                }
                BetTypeVO.Express.NotEnoughEvents -> Unit
                BetTypeVO.Express.TooManyEvents -> Unit
            }
            is BetTypeVO.System -> when (betType) {
                is BetTypeVO.System.Ok -> {
                    isBetInputCarouselWidgetVisible = compoundBetType == CART
                    isBetInputManualWidgetVisible = true
                }
                BetTypeVO.System.NotEnoughEvents -> Unit
                BetTypeVO.System.TooManyEvents -> Unit
            }
        }

        updateVisibility(
            isAuthContainerVisible,
            isBetTypePickerVisible,
            isCouponItemsCountTooLowVisible,
            isBetInputCarouselWidgetVisible,
            isBetInputManualWidgetVisible,
            false,
            hint
        )
    }

    /**
     * Hides all six child views, so only the hint can remain visible.
     */
    private fun showBettingRestrictedState(hint: BetHintVO) {
        updateVisibility(false, false, false, false, false, false, hint)
    }

    private fun showSuccessState(state: BetInputStateVO.BetProcess.Success) {
        // The check also passes on the first render, when the stored state is null. endTransitions
        // stops any running transition on this view so the new one starts from the current layout.
        // beginDelayedTransition must come before updateVisibility so that it records the
        // visibility changes.
        if (shouldEnableTransitions && this.state?.state != state) {
            TransitionManager.endTransitions(this)
            TransitionManager.beginDelayedTransition(
                this,
                BetWidgetAnimUtils.createBetSuccessTransition(
                    betInputManualWidget,
                    betSuccessWidget,
                    authContainer,
                    betTypePicker,
                    couponItemsCountTooLowTv,
                    betInputCarouselWidget
                )
            )
        }

        // The manual input stays visible next to the success widget.
        updateVisibility(false, false, false, false, true, true, state.hint)
    }

    /**
     * Every call sets all six children and the hint, so no view keeps a visibility from an earlier
     * state.
     */
    @Suppress("LongParameterList")
    private fun updateVisibility(
        isAuthContainerVisible: Boolean,
        isBetTypePickerVisible: Boolean,
        isCouponItemsCountTooLowTvVisible: Boolean,
        isBetCarouselWidgetVisible: Boolean,
        isBetManualWidgetVisible: Boolean,
        isBetSuccessWidgetVisible: Boolean,
        hint: BetHintVO
    ) {
        authContainer.updateVisibility(isAuthContainerVisible)
        betTypePicker.updateVisibility(isBetTypePickerVisible)
        couponItemsCountTooLowTv.updateVisibility(isCouponItemsCountTooLowTvVisible)
        betInputCarouselWidget.updateVisibility(isBetCarouselWidgetVisible)
        betInputManualWidget.updateVisibility(isBetManualWidgetVisible)
        betSuccessWidget.updateVisibility(isBetSuccessWidgetVisible)
        updateHint(hint)
    }

    private fun updateHint(hint: BetHintVO) {
        when (hint) {
            is BetHintVO.Shown -> {
                // The hint content is set before the widget is made visible.
                hintWidget.acceptHint(hint)
                hintWidget.updateVisibility(true)
            }
            BetHintVO.Hidden -> hintWidget.updateVisibility(false)
        }
    }
}

/**
 * Switches the view between visible and gone, touching visibility only when it actually changes.
 */
private inline fun View.updateVisibility(shouldBeVisible: Boolean) {
    if (shouldBeVisible) {
        if (!isVisible) {
            visibility = View.VISIBLE
        }
    } else if (!isGone) {
        visibility = View.GONE
    }
}
