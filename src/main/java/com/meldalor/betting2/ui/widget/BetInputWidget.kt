/*
 * A compound view that shows a stake entry field with one submit button and error, bonus and
 * limits texts beneath it, and redraws itself for each BetInputStateVO variant. Callers push
 * states through acceptState, which dispatches to a per-variant method that reconfigures the
 * submittable layout and bottom texts and then picks currentClickListener. Only after that does
 * acceptState store the new state, so each variant method can compare against the previous one to
 * skip redundant work and to decide whether to animate. Every button click goes through
 * currentClickListener, and place-bet clicks are throttled against lastImportantClickMillis. Stake
 * edits flow back through internalInputListener, which keeps the stored Input state's stake and
 * the hint in step with the field.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welmedor.monetary.textwatcher.MonetaryFormatSpecification
import com.meldalor.R
import com.solrerix.ui.core.common.ext.makeGone
import com.solrerix.ui.core.common.ext.makeVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.domain.data.BetAction
import com.meldalor.betting2.domain.data.BetInputSource
import com.meldalor.betting2.domain.data.BonusBet
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.widget.submittable.SubmittableMonetaryInputAreaLayout
import com.meldalor.utils.setTextOrMakeGone
import java.math.BigDecimal
import java.util.Locale

class BetInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * acceptState removes this from the view's message queue and clears it, so a runnable stored
     * here does not run after a newer state has been accepted.
     */
    internal var delayedRunnable: Runnable? = null

    /**
     * Starts at 0, so the first place-bet click always passes the throttle. It is stamped by the
     * place-bet and result-acknowledged wrappers, so a place-bet tap within 1.5 s of acknowledging
     * a result is also ignored.
     */
    private var lastImportantClickMillis = 0L

    /**
     * This is the last accepted state, or null before the first acceptState or after resetState. A
     * null value here makes the next transition skip animation and reapply input formatting.
     */
    private var state: BetInputStateVO? = null

    internal var currentClickListener: () -> Unit = BetInputWidgetCurrentClickListenerClosure

    internal var placeBetListener: () -> Unit = BetInputWidgetPlaceBetListenerClosure

    private var hideBetListener: () -> Unit = BetInputWidgetHideBetListenerClosure

    private var acceptAllChangesListener: () -> Unit = BetInputWidgetAcceptAllChangesListenerClosure

    private var clearAllBlockedQuotesListener: () -> Unit = BetInputWidgetClearAllBlockedQuotesListenerClosure

    private var clearAllRemovedQuotesListener: () -> Unit = BetInputWidgetClearAllRemovedQuotesListenerClosure

    internal var betResultAcknowledgedListener: (Boolean) -> Unit = BetInputWidgetBetResultAcknowledgedListenerClosure

    /**
     * This reads betResultAcknowledgedListener at call time, so replacing it through
     * setOnBetResultAcknowledgedListener takes effect without rebuilding this lambda.
     */
    private val betSuccessAcknowledgedListener = { betResultAcknowledgedListener(true) }

    private val betFailureAcknowledgedListener = { betResultAcknowledgedListener(false) }

    private val submittableLayout: SubmittableMonetaryInputAreaLayout
    private val bonusBetTv: TextView
    private val limitsTv: TextView
    private val errorTv: TextView
    private val bonusBetIconIv: ImageView
    private val potentialWinAmountTv: TextView

    private val internalInputListener: (BigDecimal?, Boolean) -> Unit

    init {
        inflate(context, R.layout.v_bet_input, this)
        orientation = LinearLayout.VERTICAL

        submittableLayout = findViewById(R.id.bet_submittable_et_layout)
        bonusBetTv = findViewById(R.id.bonus_bet_tv)
        limitsTv = findViewById(R.id.limits_tv)
        errorTv = findViewById(R.id.error_tv)
        bonusBetIconIv = findViewById(R.id.bonus_bet_icon_iv)
        potentialWinAmountTv = findViewById(R.id.potential_win_amount_tv)

        // When requestFocus is true, this only moves the cursor to the end of the text and leaves
        // the stored state alone. Otherwise it copies the new stake into a stored Input state. In
        // both cases a null amount then hides the potential win and restores the hint.
        internalInputListener =
            { newAmount: BigDecimal?, requestFocus: Boolean ->

                if (requestFocus) {
                    val eT = submittableLayout.requireEditText()
                    val length = submittableLayout.requireEditText().text?.length ?: 0
                    eT.setSelection(length)
                } else when (val cs = state) {
                    is BetInputStateVO.Input -> {
                        // Keeping the stored stake in step with the field means that a later Input
                        // carrying the same stake fails the comparison in acceptInputState, so the
                        // value is not written back into the field.
                        state = when (cs) {
                            is BetInputStateVO.Input.Normal ->
                                cs.copy(stake = newAmount)
                            is BetInputStateVO.Input.Erroneous ->
                                cs.copy(stake = newAmount)
                        }
                    }
                    else -> Unit
                }


                if (newAmount == null) {
                    potentialWinAmountTv.makeGone()

                    val hint = context.getString(R.string.stake_input_hint)
                    submittableLayout.requireEditText().hint = hint
                } else {
                    submittableLayout.requireEditText().hint = null
                }
            }

        // This is registered at construction so state tracking works even if no external value
        // listener is ever set.
        submittableLayout.setValueListener(internalInputListener)

        // Repeated place-bet clicks within 1.5 s of the last important click are ignored
        submittableLayout.requireButton().setOnClickListener {
            val timeToPreviousImportantClick = System.currentTimeMillis() - lastImportantClickMillis
            // The listener comparison uses reference equality, so the throttle applies only while
            // currentClickListener holds the very lambda now in placeBetListener. For example,
            // with the last important click at 10,000 ms, a tap at 11,200 (1,200 elapsed) is
            // dropped and a tap at 11,600 (1,600 elapsed) is invoked.
            if (currentClickListener != placeBetListener || timeToPreviousImportantClick > 1_500) {
                currentClickListener.invoke()
            }
        }
    }

    fun setOnValueChangedListener(listener: (BigDecimal?, Boolean) -> Unit) {
        // The wrapper runs internalInputListener first, so the caller's listener sees the stored
        // state and hint already updated.
        submittableLayout.setValueListener { newAmount: BigDecimal?, requestFocus: Boolean ->

            internalInputListener(newAmount, requestFocus)

            listener(newAmount, requestFocus)
        }
    }

    fun setOnHideBetListener(listener: () -> Unit) {
        // This setter and the ones below only replace the field. A listener already copied into
        // currentClickListener stays in use until the next acceptState reassigns it.
        hideBetListener = listener
    }

    fun setOnAcceptAllChangesListener(listener: () -> Unit) {
        acceptAllChangesListener = listener
    }

    fun setOnClearAllBlockedQuotesListener(listener: () -> Unit) {
        clearAllBlockedQuotesListener = listener
    }

    fun setOnClearAllRemovedQuotesListener(listener: () -> Unit) {
        clearAllRemovedQuotesListener = listener
    }

    fun setOnPlaceBetListener(listener: () -> Unit) {
        // The wrapper stamps the time before delegating, which the click handler uses to throttle
        // repeats.
        placeBetListener = {
            lastImportantClickMillis = System.currentTimeMillis()

            listener()
        }
    }

    fun setOnBetResultAcknowledgedListener(listener: (Boolean) -> Unit) {
        betResultAcknowledgedListener = { betSuccess ->
            lastImportantClickMillis = System.currentTimeMillis()

            listener(betSuccess)
        }
    }

    /**
     * The variant methods read this.state as the previous state, so the assignment at the end must
     * come after the dispatch.
     */
    fun acceptState(state: BetInputStateVO) {
        // Cancel a pending delayed runnable, if any
        delayedRunnable?.let {
            removeCallbacks(it)
            delayedRunnable = null
        }

        when (state) {
            is BetInputStateVO.Input -> acceptInputState(state)
            is BetInputStateVO.ActionRequired -> acceptActionRequiredState(state)
            is BetInputStateVO.InputAndSubmitDisallowed ->
                acceptInputAndSubmitDisallowedState(state)
            is BetInputStateVO.BetInProgress -> acceptInProgressState(state)
            is BetInputStateVO.BetSuccess -> acceptBetSuccessState(state)
            is BetInputStateVO.BetFailure -> acceptBetFailureState(state)
        }.ensureExhaustive()

        this.state = state
    }

    /**
     * After a reset, the next acceptState behaves like the first one: formatting is reapplied,
     * nothing animates, and progress, success or failure are shown even if the same kind was shown
     * before.
     */
    fun resetState() {
        state = null
    }

    private fun acceptInputState(state: BetInputStateVO.Input) {
        val previousInput = this@BetInputWidget.state as? BetInputStateVO.Input

        // On the first Input, previousInput is null and the currency comparison is true, so the
        // format is built at least once. Later it is rebuilt only when the currency or fracSize
        // changes, for example when fracSize moves from 2 to 0.
        if (state.currency != previousInput?.currency || state.fracSize != previousInput.fracSize) {
            val locale = Locale.getDefault()
            val noThousandsSeparator = 0

            val currency = state.currency

            val format = currency.getNumberFormat(
                noThousandsSeparator,
                state.fracSize,
                true,
                locale
            )

            val formatSpecification =
                MonetaryFormatSpecification(format)

            // The current stake is passed with the format so the field shows it under the new
            // format.
            submittableLayout.setFormatSpecification(
                formatSpecification,
                state.stake
            )
        }

        if (state.stake != previousInput?.stake)
            submittableLayout.value = state.stake

        // A null potential win hides the text view. Otherwise the value is shown with an arrow
        // prefix.
        if (state.potentialWinAmount != previousInput?.potentialWinAmount) {
            potentialWinAmountTv.setTextOrMakeGone(
                state.potentialWinAmount?.get(context)?.let { "\u2192 $it" }
            )
        }

        val isBonusBet = state.betInputSource is BetInputSource.Bonus
        bonusBetIconIv.apply { if (isBonusBet) makeVisible() else makeGone() }

        when (state) {
            is BetInputStateVO.Input.Normal -> {
                // This is not invoked here. It is handed to showNormalInput as doFinally and
                // chooses the limits text for monetary input or the hint matching the bonus bet
                // type.
                val bottomTextsBuilder: () -> Unit = {
                    when (val bS = state.betInputSource) {
                        is BetInputSource.Monetary -> {
                            showBottomTexts(limits = state.limits?.get(context))
                        }
                        is BetInputSource.Bonus -> {
                            when (bS.payload) {
                                is BonusBet.FreeBet -> {
                                    showBottomTexts(bonusBet = resources.getString(R.string.bet_hint_free_bet))
                                }
                                is BonusBet.RiskFreeBet -> {
                                    showBottomTexts(bonusBet = resources.getString(R.string.bet_hint_risk_free_bet))
                                }
                                is BonusBet.UnsupportedBet -> {
                                    showBottomTexts(bonusBet = resources.getString(R.string.bet_hint_unsupported_bonus_bet))
                                }
                            }
                        }
                    }
                }

                // The place-bet button is enabled only when a stake is entered.
                val valueExists = state.stake != null

                // Bonus bets tint the button with the color_positive attribute; otherwise a null
                // tint override is passed.
                submittableLayout.showNormalInput(
                    revertButtonToDefaultState = true,
                    overrideIsEnabled = valueExists,
                    overrideText = resources.getString(R.string.action_place_bet),
                    overrideBackgroundTintList = if (isBonusBet)
                        ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_positive).get(context))
                    else null,
                    shouldAnimate = this@BetInputWidget.state != null,
                    doFinally = bottomTextsBuilder
                )
            }
            is BetInputStateVO.Input.Erroneous -> {
                val listener = BetInputWidgetAcceptInputStateClosure4(this, state)
                submittableLayout.showErroneousInput(true, false, false, listener)
            }
        }

        // This is set after both branches, so erroneous input also routes the button to
        // placeBetListener.
        currentClickListener = placeBetListener
    }

    private fun acceptActionRequiredState(state: BetInputStateVO.ActionRequired) {
        submittableLayout.showFullWidthButton(
            buttonText = state.buttonText.get(context),
            shouldAnimate = this@BetInputWidget.state != null
        )

        showBottomTexts(error = state.errorDescription?.get(context))

        // Each BetAction maps to the listener currently registered for it, captured at this
        // moment.
        currentClickListener = when (state.action) {
            BetAction.HideBet -> hideBetListener
            BetAction.AcceptAllChanges -> acceptAllChangesListener
            BetAction.ClearAllBlockedQuotes -> clearAllBlockedQuotesListener
            BetAction.ClearAllRemovedQuotes -> clearAllRemovedQuotesListener
        }
    }

    private fun acceptInputAndSubmitDisallowedState(state: BetInputStateVO.InputAndSubmitDisallowed) {
        submittableLayout.showFullWidthButton(
            buttonText = state.buttonText.get(context),
            shouldAnimate = this@BetInputWidget.state != null,
            isButtonEnabled = false
        )

        // The description is passed positionally as the error text, so the bonus and limits texts
        // are hidden.
        showBottomTexts(state.errorDescription?.get(context))

        currentClickListener = BetInputWidgetAcceptInputAndSubmitDisallowedStateClosure
    }

    private fun acceptInProgressState(state: BetInputStateVO.BetInProgress) {
        // A repeated BetInProgress is ignored, so the progress display is not restarted.
        if (this@BetInputWidget.state !is BetInputStateVO.BetInProgress) {
            currentClickListener = BetInputWidgetAcceptInProgressStateClosure
            submittableLayout.showProgress()
            showBottomTexts()
        }
    }

    private fun acceptBetSuccessState(state: BetInputStateVO.BetSuccess) {
        if (this@BetInputWidget.state !is BetInputStateVO.BetSuccess) {
            currentClickListener = betSuccessAcknowledgedListener
            val text = resources.getString(R.string.bet_success)
            // Both animation flags are false on the first state after construction or reset.
            submittableLayout.showSuccess(text, this@BetInputWidget.state != null, this@BetInputWidget.state != null)
            showBottomTexts()
        }
    }

    private fun acceptBetFailureState(state: BetInputStateVO.BetFailure) {
        // While already in failure, a new BetFailure is ignored entirely, including a different
        // errorDescription.
        if (this@BetInputWidget.state !is BetInputStateVO.BetFailure) {
            currentClickListener = betFailureAcknowledgedListener
            submittableLayout.showFailure(
                resources.getString(R.string.err_bet_failed),
                false,
                this@BetInputWidget.state != null
            )
            showBottomTexts(error = state.errorDescription.get(context))
        }
    }

    internal fun showBottomTexts(
        error: String? = null,
        bonusBet: String? = null,
        limits: String? = null
    ) {
        // When all three are null, the limits view stays visible with a single space, so one text
        // line stays reserved under the input.
        when {
            error == null && bonusBet == null && limits == null -> {
                errorTv.makeGone()
                bonusBetTv.makeGone()

                limitsTv.text = " "
                limitsTv.makeVisible()
            }
            else -> {
                // Each text is shown or hidden on its own. For example, showBottomTexts(error = x)
                // shows x and hides the bonus and limits texts.
                errorTv.setTextOrMakeGone(error)
                bonusBetTv.setTextOrMakeGone(bonusBet)
                limitsTv.setTextOrMakeGone(limits)
            }
        }
    }

}
