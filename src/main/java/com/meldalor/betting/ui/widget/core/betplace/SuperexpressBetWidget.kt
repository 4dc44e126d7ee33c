/*
 * Builds a vertical bet-entry panel from a layout that holds a sign-in overlay, an outcomes-count
 * widget, a "not selected" view, a carousel input and a manual input. Stakes, keyboard events,
 * input source and carousel items are handed straight to the matching child. Sign-in status, input
 * state and outcomes count are kept as fields, and a change to any of them recomputes which
 * children are shown. Nothing is shown or hidden until both sign-in status and input state have
 * arrived. After each visibility update, a posted task sums the shown children's heights for use
 * by a bottom sheet.
 */
package com.meldalor.betting.ui.widget.core.betplace

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO
import com.meldalor.betting.ui.vo.betplace.util.InputManualStateMapper
import com.meldalor.betting.ui.widget.internal.betplace.BetInputCarouselWidget
import com.meldalor.betting.ui.widget.internal.betplace.BetInputManualWidget
import com.meldalor.betting.ui.widget.internal.betplace.BetPlaceUnauthorizedWidget
import com.meldalor.betting.ui.widget.internal.betplace.SuperexpressOutcomesCountWidget
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import org.jetbrains.anko.dip
import org.jetbrains.anko.setBackgroundColorResource

@SuppressLint("ViewConstructor")
class SuperexpressBetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs),
    ISuperexpressBetWidget {

    private val _rxUiEvent: Relay<InternalBetPlaceUIEvent> = PublishRelay.create()
    /**
     * The getter builds a new merged Observable on every read. A subscriber receives events from
     * this widget's own relay and from the three child widgets in one stream.
     */
    override val superexpressUiEvent: Observable<InternalBetPlaceUIEvent>
        get() = Observable.merge(
            listOf(
                _rxUiEvent,
                authContainer.rxUiEvents,
                betInputCarouselWidget.rxUiEvents,
                betInputManualWidget.rxUiEvents
            )
        )

    private val superexpressOutcomesCountWidget: SuperexpressOutcomesCountWidget
    private val superexpressOutcomesNotSelected: View
    private val authContainer: BetPlaceUnauthorizedWidget
    private val betInputCarouselWidget: BetInputCarouselWidget
    private val betInputManualWidget: BetInputManualWidget

    /**
     * Read once from the styled attributes and passed to the manual input widget during
     * construction, and not changed afterwards.
     */
    private val shouldUseCustomKeyboard: Boolean

    /**
     * Stays null until the first visibility update's posted task has run. After that it holds the
     * sum of the heights of the children that were visible at the time.
     */
    var shrunkHeightIfUsedInBottomSheet: Int? = null
        private set

    init {
        // The layout is attached to this view as its root, so its children become direct children
        // of this LinearLayout. The findViewById lookups below depend on this inflation having
        // already happened.
        LayoutInflater.from(context).inflate(R.layout.v_superexpress_bet, this, true)
        orientation = VERTICAL

        superexpressOutcomesCountWidget = findViewById(R.id.superexpress_outcomes_count_widget)
        superexpressOutcomesNotSelected = findViewById(R.id.superexpress_outcomes_not_selected_tv)
        authContainer = findViewById(R.id.auth_container)
        betInputCarouselWidget = findViewById(R.id.bet_input_carousel_widget)
        betInputManualWidget = findViewById(R.id.bet_input_manual_widget)


        betInputCarouselWidget.overScrollMode = View.OVER_SCROLL_NEVER

        // Values are read by raw index into R.styleable.SuperexpressBetWidget. The meaning of 0, 1
        // and 2 therefore follows the order of attributes in that styleable, not the order they
        // are read here.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SuperexpressBetWidget, 0, 0)

        val shouldIconifySubmit = a.getBoolean(0, false)
        shouldUseCustomKeyboard = a.getBoolean(2, false)

        // Falls back to transparent, so the sign-in overlay has no tint when the attribute is not
        // set.
        val authOverlayColor = a.getResourceId(
            1,
            android.R.color.transparent
        )

        betInputManualWidget.shouldIconifySubmit(shouldIconifySubmit)
        betInputManualWidget.shouldUseCustomKeyboard(shouldUseCustomKeyboard)

        authContainer.setBackgroundColorResource(authOverlayColor)

        // All values were copied into locals or fields before this point. This matters because the
        // TypedArray must not be used after it is recycled.
        a.recycle()
    }

    override fun acceptVisibility(visibility: Int) {
        this.visibility = visibility
    }

    /**
     * Null means the sign-in status has not arrived yet, and transitionToNextState returns early
     * until it has.
     */
    private var isSignedIn: Boolean? = null

    override fun acceptIsSignedIn(isSignedIn: Boolean) {
        this.isSignedIn = isSignedIn
        transitionToNextState(isSignedIn, outcomesCount, state)
    }

    override fun acceptStake(stake: MoneyInputVO) {
        betInputManualWidget.acceptStake(stake)
    }

    override fun acceptKeyboardUiEvent(uiEvent: MoneyInputKeyboardUiEvent) {
        betInputManualWidget.acceptKeyboardUiEvent(uiEvent)
    }

    private var state: SuperexpressBetInputStateVO? = null

    override fun acceptInputState(state: SuperexpressBetInputStateVO) {
        this.state = state
        // The manual widget receives the mapped state before the visibility pass. It is updated
        // even while it is hidden.
        betInputManualWidget.acceptInputState(InputManualStateMapper.mapBetInputState(state))
        transitionToNextState(isSignedIn, outcomesCount, state)
    }

    override fun acceptInputSource(source: BetInputSource) {
        betInputManualWidget.acceptInputSource(source)
    }

    override fun acceptCarouselItems(items: List<BetCarouselItemVO>) {
        betInputCarouselWidget.acceptCarouselItems(items)
    }

    /**
     * Forwarded to both input widgets whether or not they are currently shown.
     */
    override fun acceptIsVisibleToUser(isVisible: Boolean) {
        betInputCarouselWidget.acceptIsVisibleToUser(isVisible)
        betInputManualWidget.acceptIsVisibleToUser(isVisible)
    }

    /**
     * Starts at 0, so the first visibility pass shows the "not selected" view until a positive
     * count arrives.
     */
    private var outcomesCount: Int = 0

    override fun acceptOutcomesCount(outcomesCount: Int) {
        this.outcomesCount = outcomesCount
        superexpressOutcomesCountWidget.acceptOutcomesCount(outcomesCount)
        transitionToNextState(isSignedIn, outcomesCount, state)
    }

    private fun transitionToNextState(
        isSignedIn: Boolean?,
        outcomesCount: Int,
        state: SuperexpressBetInputStateVO?
    ) {
        // For example, if acceptOutcomesCount(3) arrives before any input state, only the count
        // widget is updated. The next acceptInputState or acceptIsSignedIn then applies the stored
        // count of 3.
        if (isSignedIn == null || state == null) return
        // A count of 0 or less shows the "not selected" view and hides the count widget. The two
        // are always set to opposite values.
        val isSuperexpressOutcomesNotSelectedVisible = outcomesCount <= 0
        when {
            // When signed in, a BetRestricted state hides both input widgets, and any other state
            // shows them when outcomes are selected. When signed out, the state type is not
            // examined.
            isSignedIn -> {
                when (state) {
                    is SuperexpressBetInputStateVO.BetRestricted ->
                        showBettingRestrictedState(isSuperexpressOutcomesNotSelectedVisible)

                    else -> showSignedInState(isSuperexpressOutcomesNotSelectedVisible)
                }
            }

            else -> {
                showSignedOutState(isSuperexpressOutcomesNotSelectedVisible)
            }
        }
    }

    /**
     * Only the count widget or the "not selected" view remains, with no overlay and no inputs.
     */
    private fun showBettingRestrictedState(isSuperexpressOutcomesNotSelectedVisible: Boolean) {
        updateVisibility(
            isAuthContainerVisible = false,
            isSuperexpressOutcomesCountWidgetVisible = !isSuperexpressOutcomesNotSelectedVisible,
            isSuperexpressOutcomesNotSelectedVisible = isSuperexpressOutcomesNotSelectedVisible,
            isBetCarouselWidgetVisible = false,
            isBetManualWidgetVisible = false
        )
    }

    /**
     * The sign-in overlay is shown together with the count or the hint, and both inputs are
     * hidden.
     */
    private fun showSignedOutState(isSuperexpressOutcomesNotSelectedVisible: Boolean) {
        updateVisibility(
            isAuthContainerVisible = true,
            isSuperexpressOutcomesCountWidgetVisible = !isSuperexpressOutcomesNotSelectedVisible,
            isSuperexpressOutcomesNotSelectedVisible = isSuperexpressOutcomesNotSelectedVisible,
            isBetCarouselWidgetVisible = false,
            isBetManualWidgetVisible = false
        )
    }

    /**
     * The carousel and manual input appear only when the count is above 0. With a count of 0, only
     * the "not selected" view is visible.
     */
    private fun showSignedInState(isSuperexpressOutcomesNotSelectedVisible: Boolean) {
        updateVisibility(
            isAuthContainerVisible = false,
            isSuperexpressOutcomesCountWidgetVisible = !isSuperexpressOutcomesNotSelectedVisible,
            isSuperexpressOutcomesNotSelectedVisible = isSuperexpressOutcomesNotSelectedVisible,
            isBetCarouselWidgetVisible = !isSuperexpressOutcomesNotSelectedVisible,
            isBetManualWidgetVisible = !isSuperexpressOutcomesNotSelectedVisible
        )
    }

    private fun updateVisibility(
        isAuthContainerVisible: Boolean,
        isSuperexpressOutcomesCountWidgetVisible: Boolean,
        isSuperexpressOutcomesNotSelectedVisible: Boolean,
        isBetCarouselWidgetVisible: Boolean,
        isBetManualWidgetVisible: Boolean
    ) {
        // Visibility is written only when the extension checks report that it differs from the
        // target, so repeated passes with the same flags change nothing. Only VISIBLE and GONE are
        // ever assigned.
        authContainer.run {
            when {
                isAuthContainerVisible && !isVisible() -> visibility = View.VISIBLE
                !isAuthContainerVisible && !isGone() -> visibility = View.GONE
            }
        }
        superexpressOutcomesCountWidget.run {
            when {
                isSuperexpressOutcomesCountWidgetVisible && !isVisible() -> visibility =
                    View.VISIBLE

                !isSuperexpressOutcomesCountWidgetVisible && !isGone() -> visibility = View.GONE
            }
        }
        superexpressOutcomesNotSelected.run {
            when {
                isSuperexpressOutcomesNotSelectedVisible && !isVisible() -> visibility =
                    View.VISIBLE

                !isSuperexpressOutcomesNotSelectedVisible && !isGone() -> visibility = View.GONE
            }
        }
        betInputCarouselWidget.run {
            when {
                isBetCarouselWidgetVisible && !isVisible() -> visibility = View.VISIBLE
                !isBetCarouselWidgetVisible && !isGone() -> visibility = View.GONE
            }
        }
        betInputManualWidget.run {
            when {
                isBetManualWidgetVisible && !isVisible() -> visibility = View.VISIBLE
                !isBetManualWidgetVisible && !isGone() -> visibility = View.GONE
            }
        }

        // The extra 8dp is only added when the manual input widget is visible. Heights are read after
        // the next layout, and the redraw lets the sheet's pre-draw listener pick up the new value.
        post {
            // For example, with the overlay gone, count widget 40px, hint gone, carousel 60px and
            // manual 100px, the result is 40 + 60 + 100 + dip(8). If the manual widget is gone,
            // its term is 0 and no extra space is added.
            shrunkHeightIfUsedInBottomSheet =
                getVisibleHeight(authContainer) +
                        getVisibleHeight(superexpressOutcomesCountWidget) +
                        getVisibleHeight(superexpressOutcomesNotSelected) +
                        getVisibleHeight(betInputCarouselWidget) +
                        (getVisibleHeight(betInputManualWidget).takeIf { it != 0 }
                            ?.let { manualHeight ->
                                manualHeight + context.dip(8)
                            } ?: 0)
            invalidate()
        }
    }

    /**
     * Uses the height from the last layout pass. A view that is INVISIBLE counts as 0, the same as
     * one that is GONE.
     */
    private fun getVisibleHeight(view: View): Int =
        if (view.visibility == VISIBLE) view.height else 0

}
