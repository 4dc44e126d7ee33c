/*
 * Renders the stake input area of the bet placement UI, turning each incoming input state into a
 * visible layout and a click action. Callers push BetInputManualStateVO values through
 * acceptInputState, and a show method maps each one onto one of four private State layouts.
 * updateState then renders that layout by toggling the input, button, label, icon and progress
 * views, resizing the button and swapping its background. The button's click runs whatever
 * actionListener the last render installed, and those listeners emit InternalBetPlaceUIEvent
 * values that callers read from rxUiEvents, merged with the input area's own events. The last
 * accepted state and any pending delayed work are shared across calls, so each new state cancels a
 * delayed warning that has not yet fired.
 */
package com.meldalor.betting.ui.widget.internal.betplace

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.BetMode
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetInputManualStateVO
import com.meldalor.betting.ui.vo.betplace.BetInputTheme
import com.meldalor.betting.ui.widget.internal.betplace.util.BetWidgetAnimUtils
import com.meldalor.core.ui.widget.moneyinput.BaseMoneyInputLabelWidget
import com.meldalor.core.ui.widget.moneyinput.BaseMoneyInputWidget
import com.meldalor.core.ui.widget.moneyinput.util.MoneyInputManualWidgetHelper
import com.meldalor.utils.getColorCompat
import com.meldalor.core.ui.listener.setOnClickListenerWithThrottle
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import java.util.WeakHashMap

/**
 * Extends BaseMoneyInputWidget by supplying the overridden child views from its own layout. Those
 * overrides are assigned in the constructor right after inflation, so they can be used only once
 * construction has finished.
 */
internal class BetInputManualWidget : BaseMoneyInputWidget {
    /**
     * Button backgrounds are cached per theme, with one map for the plain shape and one for the
     * cut-corner shape. Because the maps are weak-keyed, an entry lives only as long as its
     * BetInputTheme key is strongly reachable elsewhere, after which the next request builds a
     * fresh drawable.
     */
    private val normalButtonBackgroundsMap = WeakHashMap<BetInputTheme, Drawable>()
    private val normalButtonWithCutCornersBackgroundsMap = WeakHashMap<BetInputTheme, Drawable>()

    /**
     * Result backgrounds do not depend on the theme, so each is built once with the widget's
     * context at construction and reused for every success or error render.
     */
    private val successButtonBackground = MoneyInputManualWidgetHelper.createSuccessButtonBackground(context)
    private val failureButtonBackground = MoneyInputManualWidgetHelper.createFailureButtonBackground(context)

    /**
     * Holds events raised by this widget's own button. A PublishRelay keeps no history, so an
     * event accepted while nobody is subscribed to rxUiEvents is dropped.
     */
    private val _rxUiEvent: Relay<InternalBetPlaceUIEvent> = PublishRelay.create()
    /**
     * This is a getter, so each read builds a new merged Observable over the own relay and the
     * input area's events, mapped through BetInputManualWidgetRxUiEventsClosure. Two reads
     * therefore return different Observable instances.
     */
    val rxUiEvents: Observable<InternalBetPlaceUIEvent>
        get() = Observable.merge(
            _rxUiEvent,
            moneyInputEtArea.rxUiEvents.map(BetInputManualWidgetRxUiEventsClosure)
        )

    /**
     * The last state passed to acceptInputState, compared by equality to skip repeated renders. It
     * starts null, so the first state is always rendered.
     */
    private var state: BetInputManualStateVO? = null
    /**
     * The pending StakeBelowMinimumLimit update, if any. It is kept so that a newer state can
     * remove it from the view's message queue before it fires, and the runnable clears it itself
     * once it has run.
     */
    internal var delayedRunnable: Runnable? = null
    /**
     * The click action for the apply button, replaced by every render. It is null while a bet is
     * in progress, so taps then do nothing.
     */
    internal var actionListener: (() -> Unit)? = null
    /**
     * Read only when entering the in-progress layout, to decide whether the change to the button's
     * bounds is animated.
     */
    private var shouldEnableTransitions = true

    override val moneyInputEtArea: BetMoneyInputEditTextWidget
    override val applyActionContainer: View
    override val applyActionIconIv: ImageView
    override val applyActionLabelWidget: BaseMoneyInputLabelWidget
    override val infoTv: TextView
    private val actionProgressWidget: View

    /**
     * JvmOverloads generates both the one-argument and the two-argument constructor, and layout
     * inflation uses the one taking an AttributeSet.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Inflating with attachToRoot set to true places the layout's views under this widget.
        // This must happen before the findViewById calls below, which would otherwise return null.
        LayoutInflater.from(context).inflate(R.layout.v_bet_money_input, this, true)

        moneyInputEtArea = findViewById(R.id.bet_et_area)
        applyActionContainer = findViewById(R.id.btn_apply_area_container)
        applyActionIconIv = findViewById(R.id.btn_apply_action_icon)
        applyActionLabelWidget = findViewById(R.id.btn_apply_action_label)
        infoTv = findViewById(R.id.tv_info)
        actionProgressWidget = findViewById(R.id.bet_progress_indicator)

        // The listener reads actionListener at click time rather than capturing it, so later
        // renders change what a click does without registering again.
        applyActionContainer.setOnClickListenerWithThrottle {
            actionListener?.invoke()
        }
    }

    fun acceptInputSource(source: BetInputSource) {
        moneyInputEtArea.acceptInputSource(source)
    }

    fun acceptPotentialWinAmount(amount: String?) {
        moneyInputEtArea.acceptPotentialWinAmount(amount)
    }

    /**
     * Entry point for new input states: equal states are ignored, any delayed minimum-stake
     * warning is cancelled, and the state is routed by type to its show method. For example,
     * typing 5 with a minimum of 10 yields StakeBelowMinimumLimit and schedules the warning. If
     * typing continues to 50 within 1.5 s, the resulting Ok state removes the pending runnable, so
     * the outdated warning never appears.
     */
    fun acceptInputState(state: BetInputManualStateVO) {
        if (this.state == state) {
            return
        }
        this.state = state

        // Cancelling must come before routing, because the BetArea path may store a new runnable
        // in delayedRunnable, and clearing afterwards would lose track of it.
        delayedRunnable?.let { removeCallbacks(it) }
        delayedRunnable = null

        when (state) {
            is BetInputManualStateVO.BetArea -> {
                showBetArea(state)
            }
            is BetInputManualStateVO.IsBlocked -> {
                showBlocked(state)
            }
            is BetInputManualStateVO.UnacceptedChanges -> {
                showUnacceptedChanges(state)
            }
            is BetInputManualStateVO.EventFinished -> {
                showEventFinished(state)
            }
            is BetInputManualStateVO.QuoteRemoved -> {
                showQuoteRemoved(state)
            }
            is BetInputManualStateVO.BetProcess -> {
                showBetProcess(state)
            }
            is BetInputManualStateVO.BetRestricted -> {}
        }
    }

    fun enableTransitions(isEnabled: Boolean) {
        shouldEnableTransitions = isEnabled
    }

    fun acceptIsVisibleToUser(isVisible: Boolean) {
    }

    /**
     * Maps each bet-area subtype to the info text to show and forwards the state to the input
     * area, then renders one State.BetArea with the subtype's submittable flag and theme. Ok and
     * StakeIsEmpty show the limits when present and hide the text when they are null. The limit,
     * funds and bonus cases pass true as the second InfoText argument, while the others pass
     * false.
     */
    private fun showBetArea(newState: BetInputManualStateVO.BetArea) {
        val infoText: InfoText
        when (newState) {
            is BetInputManualStateVO.BetArea.Ok -> {
                infoText = newState.limits?.let { InfoText.Shown(it, false) }
                    ?: InfoText.Hidden
                moneyInputEtArea.acceptInputState(newState)
            }
            is BetInputManualStateVO.BetArea.BetNotSubmittable -> {
                infoText = InfoText.Shown(newState.reason.get(context), false)
                moneyInputEtArea.acceptInputState(newState)
            }
            is BetInputManualStateVO.BetArea.StakeIsEmpty -> {
                infoText = newState.limits?.let { InfoText.Shown(it, false) }
                    ?: InfoText.Hidden
                moneyInputEtArea.acceptInputState(newState)
            }
            is BetInputManualStateVO.BetArea.StakeBelowMinimumLimit -> {
                // The button is still rendered at once through updateState below, using this
                // state's submittable flag and theme; only the text and the input area wait.
                infoText = InfoText.Intact
                // the warning and the input state are applied only after a delay
                val runnable = Runnable {
                    updateInfoText(InfoText.Shown(context.getString(R.string.warning_bet_under_min_limit, newState.minStake), true))
                    moneyInputEtArea.acceptInputState(newState)
                    delayedRunnable = null
                }
                delayedRunnable = runnable
                // The delay is 1_500 milliseconds, so the warning appears 1.5 s after this state
                // unless a different state arrives first and acceptInputState removes the
                // runnable. An equal state is skipped there and does not cancel it.
                postDelayed(runnable, 1_500)
            }
            is BetInputManualStateVO.BetArea.StakeOverMaximumLimit -> {
                infoText = InfoText.Shown(context.getString(R.string.warning_bet_over_max_limit, newState.maxStake), true)
                moneyInputEtArea.acceptInputState(newState)
            }
            is BetInputManualStateVO.BetArea.InsufficientFunds -> {
                infoText = InfoText.Shown(context.getString(R.string.insufficient_funds), true)
                moneyInputEtArea.acceptInputState(newState)
            }
            is BetInputManualStateVO.BetArea.BonusInapplicable -> {
                infoText = InfoText.Shown(newState.restriction.description.orEmpty(), true)
                moneyInputEtArea.acceptInputState(newState)
            }
        }
        // Runs after the when for every subtype, so each bet-area state ends in the same place-bet
        // layout, and only the text, the enabled flag and the theme differ.
        updateState(State.BetArea(newState.isBetSubmittable, infoText, newState.inputTheme))
    }

    /**
     * For a blocked item in single-bet mode, the button hides the bet widget and the info text
     * reports the block. In cart mode, the button removes every blocked item when no single quote
     * ID is given, or just the item with that ID, and the info text is hidden.
     */
    private fun showBlocked(newState: BetInputManualStateVO.IsBlocked) {
        val singleBetCouponItemCompositeQuoteID = newState.singleBetCouponItemCompositeQuoteID

        if (newState.mode == BetMode.SINGLE_BET) {
            updateState(State.BetAcknowledgementArea(
                context.getString(R.string.coupon_action_hide_bet_area),
                InternalBetPlaceUIEvent.HideBetWidget,
                InfoText.Shown(context.getString(R.string.coupon_item_blocked), true),
                newState.inputTheme
            ))
        } else if (newState.mode == BetMode.CART) {
            if (singleBetCouponItemCompositeQuoteID == null) {
                updateState(State.BetAcknowledgementArea(
                    context.getString(R.string.coupon_action_remove_all_blocked_items),
                    InternalBetPlaceUIEvent.RemoveAllBlockedItemsFromCart,
                    InfoText.Hidden,
                    newState.inputTheme
                ))
            } else {
                updateState(State.BetAcknowledgementArea(
                    context.getString(R.string.coupon_action_remove_single_blocked_item),
                    InternalBetPlaceUIEvent.RemoveItemFromCart(singleBetCouponItemCompositeQuoteID),
                    InfoText.Hidden,
                    newState.inputTheme
                ))
            }
        }
    }

    /**
     * Unaccepted changes follow the same mode split, always with hidden info text. Single-bet mode
     * and a cart without a single quote ID both emit AcceptAllChanges and differ only in button
     * text, while a cart with an ID emits AcceptChanges for that ID.
     */
    private fun showUnacceptedChanges(newState: BetInputManualStateVO.UnacceptedChanges) {
        val singleBetCouponItemCompositeQuoteID = newState.singleBetCouponItemCompositeQuoteID

        if (newState.mode == BetMode.SINGLE_BET) {
            updateState(State.BetAcknowledgementArea(
                context.getString(R.string.coupon_action_accept_single_change),
                InternalBetPlaceUIEvent.AcceptAllChanges,
                InfoText.Hidden,
                newState.inputTheme
            ))
        } else if (newState.mode == BetMode.CART) {
            if (singleBetCouponItemCompositeQuoteID == null) {
                updateState(State.BetAcknowledgementArea(
                    context.getString(R.string.coupon_action_accept_all_changes),
                    InternalBetPlaceUIEvent.AcceptAllChanges,
                    InfoText.Hidden,
                    newState.inputTheme
                ))
            } else {
                updateState(State.BetAcknowledgementArea(
                    context.getString(R.string.coupon_action_accept_single_change),
                    InternalBetPlaceUIEvent.AcceptChanges(singleBetCouponItemCompositeQuoteID),
                    InfoText.Hidden,
                    newState.inputTheme
                ))
            }
        }
    }

    /**
     * A finished event uses the same split as showBlocked: the event-finished message in
     * single-bet mode, and the finished-item removal actions in cart mode.
     */
    private fun showEventFinished(newState: BetInputManualStateVO.EventFinished) {
        val singleBetCouponItemCompositeQuoteID = newState.singleBetCouponItemCompositeQuoteID

        if (newState.mode == BetMode.SINGLE_BET) {
            updateState(State.BetAcknowledgementArea(
                context.getString(R.string.coupon_action_hide_bet_area),
                InternalBetPlaceUIEvent.HideBetWidget,
                InfoText.Shown(context.getString(R.string.event_finished), true),
                newState.inputTheme
            ))
        } else if (newState.mode == BetMode.CART) {
            if (singleBetCouponItemCompositeQuoteID == null) {
                updateState(State.BetAcknowledgementArea(
                    context.getString(R.string.coupon_action_remove_all_finished_items),
                    InternalBetPlaceUIEvent.RemoveAllFinishedItemsFromCart,
                    InfoText.Hidden,
                    newState.inputTheme
                ))
            } else {
                updateState(State.BetAcknowledgementArea(
                    context.getString(R.string.coupon_action_remove_single_finished_item),
                    InternalBetPlaceUIEvent.RemoveItemFromCart(singleBetCouponItemCompositeQuoteID),
                    InfoText.Hidden,
                    newState.inputTheme
                ))
            }
        }
    }

    /**
     * For a removed quote, single-bet mode hides the widget and reports the removal. Cart mode
     * reuses the finished-item removal texts and events, choosing between all items and the one ID
     * as the other handlers do.
     */
    private fun showQuoteRemoved(newState: BetInputManualStateVO.QuoteRemoved) {
        val singleBetCouponItemCompositeQuoteID = newState.singleBetCouponItemCompositeQuoteID

        if (newState.mode == BetMode.SINGLE_BET) {
            updateState(State.BetAcknowledgementArea(
                context.getString(R.string.coupon_action_hide_bet_area),
                InternalBetPlaceUIEvent.HideBetWidget,
                InfoText.Shown(context.getString(R.string.coupon_item_removed), true),
                newState.inputTheme
            ))
        } else if (newState.mode == BetMode.CART) {
            if (singleBetCouponItemCompositeQuoteID == null) {
                updateState(State.BetAcknowledgementArea(
                    context.getString(R.string.coupon_action_remove_all_finished_items),
                    InternalBetPlaceUIEvent.RemoveAllFinishedItemsFromCart,
                    InfoText.Hidden,
                    newState.inputTheme
                ))
            } else {
                updateState(State.BetAcknowledgementArea(
                    context.getString(R.string.coupon_action_remove_single_finished_item),
                    InternalBetPlaceUIEvent.RemoveItemFromCart(singleBetCouponItemCompositeQuoteID),
                    InfoText.Hidden,
                    newState.inputTheme
                ))
            }
        }
    }

    /**
     * Maps bet placement progress and outcome onto the in-progress, success or error layouts.
     * Every error-like outcome becomes State.ResultArea.Error with a message chosen here, and only
     * the success event carries subtype-specific data.
     */
    private fun showBetProcess(newState: BetInputManualStateVO.BetProcess) {
        when (newState) {
            is BetInputManualStateVO.BetProcess.InProgress -> {
                updateState(State.BetInProgressArea(newState.inputTheme))
            }
            is BetInputManualStateVO.BetProcess.Success -> {
                // The success click event carries as much subscription data as the subtype has.
                // RegularSingle passes its event ID, line type and marker, RegularNonSingle only
                // its marker, and Superexpress nothing, so the receiver gets nulls for whatever
                // does not apply.
                val onClickEvent = when (newState) {
                    is BetInputManualStateVO.BetProcess.Success.RegularSingle -> {
                        InternalBetPlaceUIEvent.TerminatePlaceBetProcess(
                            eventIdToSubscribe = newState.eventId,
                            eventLineType = newState.lineType,
                            markerToSubscribe = newState.marker
                        )
                    }
                    is BetInputManualStateVO.BetProcess.Success.RegularNonSingle -> {
                        InternalBetPlaceUIEvent.TerminatePlaceBetProcess(
                            eventIdToSubscribe = null,
                            eventLineType = null,
                            markerToSubscribe = newState.marker
                        )
                    }
                    is BetInputManualStateVO.BetProcess.Success.Superexpress -> {
                        InternalBetPlaceUIEvent.TerminatePlaceBetProcess(
                            eventIdToSubscribe = null,
                            eventLineType = null,
                            markerToSubscribe = null
                        )
                    }
                }
                updateState(State.ResultArea.Success(onClickEvent))
            }
            is BetInputManualStateVO.BetProcess.ResultUnknown -> {
                updateState(State.ResultArea.Error(InfoText.Shown(context.getString(R.string.err_bet_result_unknown), true)))
            }
            is BetInputManualStateVO.BetProcess.HasChanges -> {
                // The plural text is used only when more than one bet changed: a count of 2
                // selects the plural string, while 1, and also 0, select the singular one.
                val message = if (newState.changedBetsCount > 1)
                    context.getString(R.string.coupon_action_bet_failure_unaccepted_changes)
                else
                    context.getString(R.string.coupon_action_bet_failure_unaccepted_change)
                updateState(State.ResultArea.Error(InfoText.Shown(message, true)))
            }
            is BetInputManualStateVO.BetProcess.OutOfLimits -> {
                val message = context.getString(R.string.coupon_action_bet_failure_out_of_limits)
                updateState(State.ResultArea.Error(InfoText.Shown(message, true)))
            }
            is BetInputManualStateVO.BetProcess.TimeoutViolation -> {
                val message = context.getString(R.string.coupon_action_bet_failure_too_many_attempts)
                updateState(State.ResultArea.Error(InfoText.Shown(message, true)))
            }
            is BetInputManualStateVO.BetProcess.Error -> {
                val message = newState.errorData.getUiDescription(context)
                updateState(State.ResultArea.Error(InfoText.Shown(message, true)))
            }
        }
    }

    /**
     * Central renderer for all private states; every show path above ends here.
     */
    private fun updateState(newState: State) {
        // Ending any running transition first makes the in-progress ChangeBounds jump to its end
        // state. The next layout's visibility and size changes are then applied without being
        // animated together with it.
        TransitionManager.endTransitions(this)
        when (newState) {
            is State.BetArea -> showBetArea(newState)
            is State.BetAcknowledgementArea -> showBetAcknowledgementArea(newState)
            is State.BetInProgressArea -> showBetInProgressArea(newState)
            is State.ResultArea -> showResultArea(newState)
        }
    }

    /**
     * In the place-bet layout, the input area and label are visible and the icon and progress view
     * are hidden. The button is enabled only when the bet is submittable, and it uses the
     * cut-corner background for the theme.
     */
    private fun showBetArea(newState: State.BetArea) {
        updateVisibility(
            isBetInputEtAreaVisible = true,
            isApplyActionContainerVisible = true,
            isApplyActionLabelWidgetVisible = true,
            isApplyActionIconVisible = false,
            isActionProgressWidgetVisible = false,
            infoText = newState.infoText
        )

        // Must follow updateVisibility, since the width choice reads the input area's visibility
        // that was just set.
        updateLayoutParams()

        updateApplyActionContainer(createNormalButtonWithCutCornersBackground(newState.theme), newState.isBetSubmittable)
        applyActionLabelWidget.showActionLabel(applyActionLabelWidget.context.getString(R.string.action_place_bet), true)
        applyActionLabelWidget.applyActionLabelColor(applyActionLabelWidget.context.getColorCompat(R.color.bet_input_default_text))

        // Every tap in this layout emits PlaceBet.
        actionListener = {
            _rxUiEvent.accept(InternalBetPlaceUIEvent.PlaceBet)
        }
    }

    /**
     * The acknowledgement layout serves the blocked, changed, finished and removed states. The
     * input is hidden so the button spans the row, the background is the plain themed one, the
     * button is always enabled, and a tap emits the event chosen by the calling handler.
     */
    private fun showBetAcknowledgementArea(newState: State.BetAcknowledgementArea) {
        updateVisibility(
            isBetInputEtAreaVisible = false,
            isApplyActionContainerVisible = true,
            isApplyActionLabelWidgetVisible = true,
            isApplyActionIconVisible = false,
            isActionProgressWidgetVisible = false,
            infoText = newState.infoText
        )

        updateLayoutParams()

        updateApplyActionContainer(getOrCreateNormalButtonBackground(newState.theme), true)
        applyActionLabelWidget.showActionLabel(newState.actionButtonText, false)
        applyActionLabelWidget.applyActionLabelColor(applyActionLabelWidget.context.getColorCompat(R.color.bet_input_default_text))

        actionListener = {
            _rxUiEvent.accept(newState.onClickEvent)
        }
    }

    /**
     * In the in-progress layout, the progress view replaces the label, the info text is hidden,
     * and the button is disabled with its click action removed.
     */
    private fun showBetInProgressArea(newState: State.BetInProgressArea) {
        if (shouldEnableTransitions) {
            // The delayed transition must begin before the visibility and width changes, so that
            // ChangeBounds records the button's starting bounds. It targets only the button, so if
            // the input area was visible, the button's widening from WRAP_CONTENT to MATCH_PARENT
            // is animated.
            TransitionManager.beginDelayedTransition(this, TransitionSet().also { set ->
                set.addTransition(
                    ChangeBounds().also { bounds ->
                        bounds.addTarget(applyActionContainer)
                    }
                )
            })
        }

        updateVisibility(
            isBetInputEtAreaVisible = false,
            isApplyActionContainerVisible = true,
            isApplyActionLabelWidgetVisible = false,
            isApplyActionIconVisible = false,
            isActionProgressWidgetVisible = true,
            infoText = InfoText.Hidden
        )

        updateLayoutParams()

        updateApplyActionContainer(getOrCreateNormalButtonBackground(newState.theme), false)

        actionListener = null
    }

    private fun showResultArea(newState: State.ResultArea) {
        when (newState) {
            is State.ResultArea.Success -> showResultSuccessArea(newState)
            is State.ResultArea.Error -> showResultErrorArea(newState)
        }
    }

    /**
     * In the success layout, the fixed success background replaces the themed one, and the label
     * and icon show the success text and drawable. A tap emits the termination event built in
     * showBetProcess.
     */
    private fun showResultSuccessArea(newState: State.ResultArea.Success) {
        updateVisibility(
            isBetInputEtAreaVisible = false,
            isApplyActionContainerVisible = true,
            isApplyActionLabelWidgetVisible = true,
            isApplyActionIconVisible = true,
            isActionProgressWidgetVisible = false,
            infoText = InfoText.Hidden
        )

        updateLayoutParams()

        updateApplyActionContainer(successButtonBackground, true)
        applyActionLabelWidget.showActionLabel(applyActionLabelWidget.context.getString(R.string.coupon_action_bet_success), false)
        applyActionLabelWidget.applyActionLabelColor(
            applyActionLabelWidget.context.getColorCompat(R.color.bet_input_success_text)
        )
        // The drawable is set after updateVisibility has already started the bounce animation on
        // this same view during this render.
        applyActionIconIv.setImageResource(R.drawable.ic_bet_input_success)

        actionListener = {
            _rxUiEvent.accept(newState.onClickEvent)
        }
    }

    /**
     * The error layout is like the success one but uses the failure background, colour and icon,
     * with the message passed in as info text. A tap always emits TerminatePlaceBetProcess with
     * all three fields null, whatever the failure was.
     */
    private fun showResultErrorArea(newState: State.ResultArea.Error) {
        updateVisibility(
            isBetInputEtAreaVisible = false,
            isApplyActionContainerVisible = true,
            isApplyActionLabelWidgetVisible = true,
            isApplyActionIconVisible = true,
            isActionProgressWidgetVisible = false,
            infoText = newState.infoText
        )

        updateLayoutParams()

        updateApplyActionContainer(failureButtonBackground, true)
        applyActionLabelWidget.showActionLabel(applyActionLabelWidget.context.getString(R.string.coupon_action_bet_failure), false)
        applyActionLabelWidget.applyActionLabelColor(
            applyActionLabelWidget.context.getColorCompat(R.color.bet_input_failure_text)
        )
        applyActionIconIv.setImageResource(R.drawable.ic_bet_input_failure)

        actionListener = {
            _rxUiEvent.accept(InternalBetPlaceUIEvent.TerminatePlaceBetProcess(
                eventIdToSubscribe = null,
                eventLineType = null,
                markerToSubscribe = null
            ))
        }
    }

    /**
     * Applies one visibility per child, then the info text. Each view is written only when its
     * current visibility differs from the target, so repeated renders of the same layout leave
     * views already in place untouched. Hidden views use GONE, so they give up their space.
     */
    private fun updateVisibility(
        isBetInputEtAreaVisible: Boolean,
        isApplyActionContainerVisible: Boolean,
        isApplyActionLabelWidgetVisible: Boolean,
        isApplyActionIconVisible: Boolean,
        isActionProgressWidgetVisible: Boolean,
        infoText: InfoText
    ) {
        if (isBetInputEtAreaVisible) {
            if (!moneyInputEtArea.isVisible) moneyInputEtArea.visibility = View.VISIBLE
        } else {
            if (!moneyInputEtArea.isGone) moneyInputEtArea.visibility = View.GONE
        }

        if (isApplyActionContainerVisible) {
            if (!applyActionContainer.isVisible) applyActionContainer.visibility = View.VISIBLE
        } else {
            if (!applyActionContainer.isGone) applyActionContainer.visibility = View.GONE
        }

        if (isApplyActionLabelWidgetVisible) {
            if (!applyActionLabelWidget.isVisible) applyActionLabelWidget.visibility = View.VISIBLE
        } else {
            if (!applyActionLabelWidget.isGone) applyActionLabelWidget.visibility = View.GONE
        }

        if (isActionProgressWidgetVisible) {
            if (!actionProgressWidget.isVisible) actionProgressWidget.visibility = View.VISIBLE
        } else {
            if (!actionProgressWidget.isGone) actionProgressWidget.visibility = View.GONE
        }

        updateInfoText(infoText)

        // When the icon should show, no visibility is written here. Instead, the bounce animation
        // from BetWidgetAnimUtils is created and started on every call, so each success or error
        // render replays it.
        if (isApplyActionIconVisible) {
            BetWidgetAnimUtils.createActionIconBounceAnimation(applyActionIconIv).start()
        } else {
            if (!applyActionIconIv.isGone) applyActionIconIv.visibility = View.GONE
        }
    }

    // the button wraps its content next to the input area and fills the row without it
    private fun updateLayoutParams() {
        // Only the place-bet layout leaves the input area VISIBLE. Assigning layoutParams back
        // makes the view pick up the changed width on its next layout pass.
        if (moneyInputEtArea.visibility == View.VISIBLE) {
            applyActionContainer.layoutParams = applyActionContainer.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            applyActionContainer.layoutParams = applyActionContainer.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Returns a theme attribute ID, not a colour; callers resolve it against the context through
     * ColorVO.Attribute. FreeBet and RiskFreeBet share color_positive, while Default and
     * UnsupportedBet share color_700.
     */
    private fun retrieveEnabledColorForTheme(theme: BetInputTheme): Int {
        return when (theme) {
            BetInputTheme.Default -> {
                R.attr.color_700
            }
            BetInputTheme.FreeBet -> {
                R.attr.color_positive
            }
            BetInputTheme.RiskFreeBet -> {
                R.attr.color_positive
            }
            BetInputTheme.UnsupportedBet -> {
                R.attr.color_700
            }
        }
    }

    /**
     * The disabled counterpart of the enabled colour, with the same grouping of themes: FreeBet
     * and RiskFreeBet use color_positive_a20, while Default and UnsupportedBet use color_500_a40.
     */
    private fun retrieveDisabledColorForTheme(theme: BetInputTheme): Int {
        return when (theme) {
            BetInputTheme.Default -> {
                R.attr.color_500_a40
            }
            BetInputTheme.FreeBet -> {
                R.attr.color_positive_a20
            }
            BetInputTheme.RiskFreeBet -> {
                R.attr.color_positive_a20
            }
            BetInputTheme.UnsupportedBet -> {
                R.attr.color_500_a40
            }
        }
    }

    /**
     * Looks the theme up in the plain-shape cache. Only on a miss does it resolve both colours,
     * build a new background with the cut-corner flag false and store it, so the same Drawable
     * instance is reused each time this theme is rendered while the entry lasts.
     */
    private fun getOrCreateNormalButtonBackground(theme: BetInputTheme): Drawable {
        return normalButtonBackgroundsMap[theme] ?: MoneyInputManualWidgetHelper.createNormalButtonBackground(
            context,
            false,
            ColorVO.Attribute(retrieveEnabledColorForTheme(theme)).get(context),
            ColorVO.Attribute(retrieveDisabledColorForTheme(theme)).get(context)
        ).also { background ->
            normalButtonBackgroundsMap[theme] = background
        }
    }

    /**
     * Uses the same caching as getOrCreateNormalButtonBackground, but with the cut-corner flag
     * true and its own map, so a theme can hold one drawable of each shape. Despite its name, it
     * also returns the cached drawable when one exists.
     */
    private fun createNormalButtonWithCutCornersBackground(theme: BetInputTheme): Drawable {
        return normalButtonWithCutCornersBackgroundsMap[theme] ?: MoneyInputManualWidgetHelper.createNormalButtonBackground(
            context,
            true,
            ColorVO.Attribute(retrieveEnabledColorForTheme(theme)).get(context),
            ColorVO.Attribute(retrieveDisabledColorForTheme(theme)).get(context)
        ).also { background ->
            normalButtonWithCutCornersBackgroundsMap[theme] = background
        }
    }

    /**
     * The layouts the widget can render. The show handlers build them anew for each incoming state
     * and updateState consumes them at once; they are never stored or compared.
     */
    private sealed class State {
        data class BetArea(
            val isBetSubmittable: Boolean,
            val infoText: InfoText,
            val theme: BetInputTheme
        ) : State()

        data class BetAcknowledgementArea(
            val actionButtonText: String,
            val onClickEvent: InternalBetPlaceUIEvent,
            val infoText: InfoText,
            val theme: BetInputTheme
        ) : State()

        data class BetInProgressArea(val theme: BetInputTheme) : State()

        /**
         * The result layouts share one dispatch in showResultArea. Success keeps its click event,
         * while Error keeps only its message, because the error click event is fixed.
         */
        sealed class ResultArea : State() {
            data class Success(val onClickEvent: InternalBetPlaceUIEvent) : ResultArea()
            data class Error(val infoText: InfoText) : ResultArea()
        }
    }

}
