/*
 * Hosts a single bet's view: it inflates the child widgets, takes state from a caller through
 * ISingleBetWidget, and merges the children's events into one stream for that caller. Most values
 * go straight to one child. Sign-in status and input state are also stored in two fields and
 * combined by transitionToNextState to choose which children are shown. That choice waits until
 * sign-in status is known and re-runs when either value changes, so the two may arrive in any
 * order. Only the success state animates the change.
 */
package com.meldalor.betting.ui.widget.core.betplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.meldalor.betting.ui.vo.betplace.util.InputManualStateMapper
import com.meldalor.betting.ui.widget.internal.betplace.BetHintWidget
import com.meldalor.betting.ui.widget.internal.betplace.BetInputCarouselWidget
import com.meldalor.betting.ui.widget.internal.betplace.BetInputManualWidget
import com.meldalor.betting.ui.widget.internal.betplace.BetPlaceUnauthorizedWidget
import com.meldalor.betting.ui.widget.internal.betplace.BetSuccessWidget
import com.meldalor.betting.ui.widget.internal.betplace.SingleBetInfoWidget
import com.meldalor.betting.ui.widget.internal.betplace.util.BetWidgetAnimUtils
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class SingleBetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLinearLayout(context, attrs), ISingleBetWidget {

    /**
     * A PublishRelay replays nothing, so a subscriber sees only events pushed after it subscribes.
     */
    private val _rxUiEvent: Relay<InternalBetPlaceUIEvent> = PublishRelay.create<InternalBetPlaceUIEvent>()

    private val singleBetInfo: SingleBetInfoWidget
    private val authContainer: BetPlaceUnauthorizedWidget
    private val betInputCarouselWidget: BetInputCarouselWidget
    private val betInputManualWidget: BetInputManualWidget
    private val betSuccessWidget: BetSuccessWidget
    private val bottomMarginSpaceView: View
    private val hintWidget: BetHintWidget

    //view state
    private var isSignedIn: Boolean? = null
    /**
     * Kept so that a later sign-in change can redraw with the latest input state, and the other
     * way round.
     */
    private var state: BetInputStateVO? = null

    /**
     * Each read builds a new merged Observable over this relay and four child streams. The
     * children are assigned in init, so this must be read only after construction.
     */
    override val uiEvent: Observable<InternalBetPlaceUIEvent>
        get() = Observable.merge(
            listOf(
                _rxUiEvent,
                authContainer.rxUiEvents,
                betInputCarouselWidget.rxUiEvents,
                betInputManualWidget.rxUiEvents,
                betSuccessWidget.rxUiEvents
            )
        )

    init {
        // Attaching to this layout adds the inflated children to it, which the findViewById calls
        // below depend on.
        LayoutInflater.from(context).inflate(R.layout.v_single_bet, this, true)
        orientation = VERTICAL

        singleBetInfo = findViewById(R.id.single_bet_info_widget)
        authContainer = findViewById(R.id.auth_container)
        betInputCarouselWidget = findViewById(R.id.bet_input_carousel_widget)
        betInputManualWidget = findViewById(R.id.bet_input_manual_widget)
        betSuccessWidget = findViewById(R.id.success_widget)
        bottomMarginSpaceView = findViewById(R.id.bottom_margin_space)
        hintWidget = findViewById(R.id.bet_hint_widget)

        betInputCarouselWidget.overScrollMode = View.OVER_SCROLL_NEVER

        // With no attrs, or with the attribute absent, the default of 0 makes the bottom space
        // zero pixels tall.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SingleBetWidget, 0, 0)
        // first attribute of the styleable: height of the extra bottom space
        val addedSpaceHeight = typedArray.getDimensionPixelSize(0, 0)
        // The layout params are reassigned rather than only mutated, so the view is told to lay
        // out again with the new height.
        bottomMarginSpaceView.apply {
            val params = layoutParams
            params.height = addedSpaceHeight
            layoutParams = params
        }
        // The TypedArray is recycled only after its value has been read.
        typedArray.recycle()
    }

    override fun acceptSingleBetInfo(info: CouponItemVO) {
        singleBetInfo.acceptSingleBetInfo(info, typefaceFactory)
    }

    /**
     * Passes the stored state too, so an input state that arrived first is applied now.
     */
    override fun acceptIsSignedIn(isSignedIn: Boolean) {
        this.isSignedIn = isSignedIn
        transitionToNextState(isSignedIn, state)
    }

    override fun acceptStake(stake: MoneyInputVO) {
        betInputManualWidget.acceptStake(stake)
    }

    override fun acceptInputState(state: BetInputStateVO) {
        this.state = state
        transitionToNextState(isSignedIn, state)
        // The manual widget gets every state, whatever the sign-in status, through
        // InputManualStateMapper.
        betInputManualWidget.acceptInputState(InputManualStateMapper.mapBetInputState(state))
        // Only Success.Single maps to RegularSingleBet. Any other Success subtype, and every
        // non-success state, maps to RegularNonSingleBet.
        betSuccessWidget.acceptInputState(
            when (state) {
                is BetInputStateVO.BetProcess.Success.Single -> BetSuccessStateVO.RegularSingleBet
                is BetInputStateVO.BetProcess.Success -> BetSuccessStateVO.RegularNonSingleBet
                else -> BetSuccessStateVO.RegularNonSingleBet
            }
        )
    }

    override fun acceptInputSource(source: BetInputSource) {
        betInputManualWidget.acceptInputSource(source)
    }

    override fun acceptPotentialWinAmount(amount: String?) {
        betInputManualWidget.acceptPotentialWinAmount(amount)
    }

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

    override fun acceptEventSubscriptionEnabled(isEnabled: Boolean) {
        betSuccessWidget.acceptEventSubscriptionEnabled(isEnabled)
    }

    override fun acceptCouponSubscriptionEnabled(isEnabled: Boolean) {
        betSuccessWidget.acceptCouponSubscriptionEnabled(isEnabled)
    }

    /**
     * Chooses a layout from the two stored values. For example, a BetRestricted state followed by
     * acceptIsSignedIn(false) gives the signed-out layout, because the signed-out branch uses only
     * the state's hint.
     */
    private fun transitionToNextState(isSignedIn: Boolean?, state: BetInputStateVO?) {
        // Until sign-in status is known, nothing is shown or hidden, even if an input state has
        // come in.
        if (isSignedIn == null) return
        // Ends any running transition on this container first, so an unfinished success animation
        // does not play against the new visibilities.
        TransitionManager.endTransitions(this)
        when (isSignedIn) {
            // Restricted and success states use their own hint as it is. Every other state, and a
            // missing state, falls back to Hidden when there is no hint.
            true ->
                when (state) {
                    is BetInputStateVO.BetRestricted -> showBettingRestrictedState(state.hint)
                    is BetInputStateVO.BetProcess.Success -> showSuccessState(state.hint)
                    else -> showSignedInState(state?.hint ?: BetHintVO.Hidden)
                }
            false -> showSignedOutState(state?.hint ?: BetHintVO.Hidden)
        }
    }

    /**
     * Signed out: bet info and the auth container show, and all input and success views are
     * hidden.
     */
    private fun showSignedOutState(hint: BetHintVO?) {
        updateVisibility(
            isSingleBetInfoVisible = true,
            isAuthContainerVisible = true,
            isBetCarouselWidgetVisible = false,
            isBetManualWidgetVisible = false,
            isBetSuccessWidgetVisible = false,
            hint
        )
    }

    /**
     * Signed in and able to bet: both input methods show next to the bet info.
     */
    private fun showSignedInState(hint: BetHintVO?) {
        updateVisibility(
            isSingleBetInfoVisible = true,
            isAuthContainerVisible = false,
            isBetCarouselWidgetVisible = true,
            isBetManualWidgetVisible = true,
            isBetSuccessWidgetVisible = false,
            hint
        )
    }

    /**
     * Restricted: only the bet info stays, and the hint is the only other content.
     */
    private fun showBettingRestrictedState(hint: BetHintVO?) {
        updateVisibility(
            isSingleBetInfoVisible = true,
            isAuthContainerVisible = false,
            isBetCarouselWidgetVisible = false,
            isBetManualWidgetVisible = false,
            isBetSuccessWidgetVisible = false,
            hint
        )
    }

    private fun showSuccessState(hint: BetHintVO?) {
        // Must run before the visibility changes below, so those changes are animated with this
        // transition. The array names the three views this state hides.
        TransitionManager.beginDelayedTransition(
            this,
            BetWidgetAnimUtils.createBetSuccessTransition(
                betInputManualWidget,
                betSuccessWidget,
                arrayOf(singleBetInfo, authContainer, betInputCarouselWidget)
            )
        )
        // The manual input stays visible beside the success widget, while bet info, auth and
        // carousel are hidden.
        updateVisibility(
            isSingleBetInfoVisible = false,
            isAuthContainerVisible = false,
            isBetCarouselWidgetVisible = false,
            isBetManualWidgetVisible = true,
            isBetSuccessWidgetVisible = true,
            hint
        )
    }

    /**
     * Each flag maps one child to VISIBLE or GONE. A child's visibility is written only when the
     * isVisible or isGone check shows it differs, so children already in place are left as they
     * are.
     */
    private fun updateVisibility(
        isSingleBetInfoVisible: Boolean,
        isAuthContainerVisible: Boolean,
        isBetCarouselWidgetVisible: Boolean,
        isBetManualWidgetVisible: Boolean,
        isBetSuccessWidgetVisible: Boolean,
        hint: BetHintVO?
    ) {
        singleBetInfo.apply {
            if (isSingleBetInfoVisible) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
        authContainer.apply {
            if (isAuthContainerVisible) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
        betInputCarouselWidget.apply {
            if (isBetCarouselWidgetVisible) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
        betInputManualWidget.apply {
            if (isBetManualWidgetVisible) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
        betSuccessWidget.apply {
            if (isBetSuccessWidgetVisible) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
        // The hint is updated on every layout change, after the five children.
        updateHint(hint)
    }

    /**
     * Hidden hides the widget, and Shown passes the hint in before showing it. A null hint matches
     * neither branch and leaves the hint widget as it was.
     */
    private fun updateHint(hint: BetHintVO?) {
        if (hint == BetHintVO.Hidden) {
            hintWidget.apply {
                if (!isGone) visibility = View.GONE
            }
        } else if (hint is BetHintVO.Shown) {
            hintWidget.apply {
                acceptHint(hint)
                if (!isVisible) visibility = View.VISIBLE
            }
        }
    }
}
