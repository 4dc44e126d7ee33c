/*
 * Renders a bet stake input, its single action button and the texts below it, all driven by the
 * BetInputStateVO values passed to acceptState. acceptState cancels any pending delayedRunnable,
 * sends each state to a matching accept* method and only then stores it, so each accept* method
 * can compare against the previous state to skip redundant view updates. The button calls
 * whichever lambda is held in currentClickListener, which each state swaps. Typed stakes are
 * copied back into the cached Input state. Place-bet clicks are throttled by a timestamp that the
 * place-bet and result-acknowledgement listeners update.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.data.BetAction
import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.BonusBet
import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableInputAreaLayout
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableMonetaryInputAreaLayout
import com.meldalor.core.uikit.widgets.monetary.textwatcher.MonetaryFormatSpecification
import com.meldalor.tax.api.domain.ui.vo.BetTaxInfoVO
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

internal class BetInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val submittableLayout: SubmittableMonetaryInputAreaLayout
    private val bonusBetTv: TextView
    private val limitsTv: TextView
    private val errorTv: TextView
    private val bonusBetIconIv: ImageView
    private val potentialWinAmountTv: TextView
    private val taxInfoTv: TextView

    /**
     * Set once in init and also run first inside any listener given to setOnValueChangedListener,
     * so the cached stake and hint stay updated either way.
     */
    private val internalInputListener: (BigDecimal?, Boolean, Boolean) -> Unit

    /**
     * The last accepted state, or null before the first state and after resetState; the accept*
     * methods read it as the previous state.
     */
    private var state: BetInputStateVO? = null

    /**
     * Public so other code can store a posted runnable here; acceptState removes it from this
     * view's queue before applying a new state.
     */
    var delayedRunnable: Runnable? = null

    private var currentClickListener: () -> Unit = {}
    private var placeBetListener: () -> Unit = {}
    private var hideBetListener: () -> Unit = {}
    private var acceptAllChangesListener: () -> Unit = {}
    private var clearAllBlockedQuotesListener: () -> Unit = {}
    private var clearAllRemovedQuotesListener: () -> Unit = {}
    private var requestRestrictionFreeCouponListener: () -> Unit = {}
    /**
     * The wrapped acknowledgement listener; the two lambdas below pass it a fixed success flag so
     * either one can be stored in currentClickListener.
     */
    private var betResultAcknowledgedListener: (Boolean) -> Unit = {}
    private var manuallyUpdateCouponListener: () -> Unit = {}

    private val betSuccessAcknowledgedListener: () -> Unit = {
        betResultAcknowledgedListener(true)
    }

    private val betFailureAcknowledgedListener: () -> Unit = {
        betResultAcknowledgedListener(false)
    }

    /**
     * Epoch millis of the last place-bet or result-acknowledgement call, used by the 1500 ms click
     * throttle in init.
     */
    private var lastImportantClickMillis = 0L

    init {
        // Inflation must come first: the findViewById calls below can only find these views once
        // the layout is attached to this view.
        inflate(context, R.layout.v_bet_input, this)
        orientation = VERTICAL

        submittableLayout = findViewById(R.id.bet_submittable_et_layout)
        bonusBetTv = findViewById(R.id.bonus_bet_tv)
        limitsTv = findViewById(R.id.limits_tv)
        errorTv = findViewById(R.id.error_tv)
        bonusBetIconIv = findViewById(R.id.bonus_bet_icon_iv)
        potentialWinAmountTv = findViewById(R.id.potential_win_amount_tv)
        taxInfoTv = findViewById(R.id.tax_info_tv)

        // Only a plain edit (skipErrors and useCash both false) writes the stake into the cached
        // Input state, keeping the Normal or Erroneous subtype through copy; any other Input
        // therefore keeps its cached stake unchanged.
        internalInputListener = { stake, useCash, skipErrors ->
            if (!skipErrors && !useCash) {
                val notNullState = state as? BetInputStateVO.Input

                notNullState?.let { holdState ->
                    state = when (holdState) {
                        is BetInputStateVO.Input.Normal -> holdState.copy(
                            stake = stake
                        )
                        is BetInputStateVO.Input.Erroneous -> holdState.copy(
                            stake = stake
                        )
                    }
                }
            } else {
                // Otherwise the cursor is moved to the end of the current text, or to 0 when the
                // text is null.
                submittableLayout.requireEditText().setSelection(submittableLayout.requireEditText().text?.length ?: 0)
            }

            if (stake == null) {
                // An empty stake hides the potential win line and shows the hint; a non-null stake
                // clears the hint.
                if (!potentialWinAmountTv.isGone()) {
                    potentialWinAmountTv.visibility = View.GONE
                }

                submittableLayout.requireEditText().hint = context.getString(R.string.stake_input_hint)
            } else {
                submittableLayout.requireEditText().hint = null
            }
        }

        // Installed as the default listener; setOnValueChangedListener replaces it with a wrapper
        // that still calls it first.
        submittableLayout.setValueListener(internalInputListener)
        submittableLayout.requireButton().setOnClickListener {
            // Example: an acknowledgement at t=10000 followed by a place-bet click at 11200 gives
            // delta 1200 and is dropped; a click at 11600 gives 1600 and runs. The check compares
            // lambda references, so only the instance stored in placeBetListener is throttled.
            val delta = System.currentTimeMillis() - lastImportantClickMillis

            // Place-bet clicks are ignored for a short time after the last important click
            if (currentClickListener != placeBetListener || delta > 1500) {
                currentClickListener()
            }
        }
    }

    fun setOnValueChangedListener(listener: (BigDecimal?, Boolean, Boolean) -> Unit) {
        // The internal listener runs before the caller's, so the cached state already holds the
        // new stake when the caller is notified.
        submittableLayout.setValueListener { stake, useCash, skipErrors ->
            internalInputListener(stake, useCash, skipErrors)

            listener(stake, useCash, skipErrors)
        }
    }

    fun setOnHideBetListener(listener: () -> Unit) {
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

    fun setOnRequestRestrictionFreeCouponListener(listener: () -> Unit) {
        requestRestrictionFreeCouponListener = listener
    }

    fun setOnManuallyUpdateCouponListener(listener: () -> Unit) {
        manuallyUpdateCouponListener = listener
    }

    fun setOnPlaceBetListener(listener: () -> Unit) {
        // The wrapper records the click time before calling the caller, which starts the throttle
        // window in init.
        placeBetListener = {
            lastImportantClickMillis = System.currentTimeMillis()
            listener()
        }
    }

    fun setOnBetResultAcknowledgedListener(listener: (isSuccess: Boolean) -> Unit) {
        // Acknowledging a success or a failure also restarts the throttle window, so a quick
        // second tap right after acknowledging is not taken as a new place-bet click.
        betResultAcknowledgedListener = {
            lastImportantClickMillis = System.currentTimeMillis()
            listener(it)
        }
    }

    fun setOnTaxInfoClickListener(listener: (BetTaxInfoVO) -> Unit) {
        taxInfoTv.setOnClickListener {
            // Copied to a local so the smart casts below hold; the state is read at click time,
            // and in any non-Input state the click does nothing.
            val state = state

            if (state is BetInputStateVO.Input.Normal) {
                listener(state.taxInfoVO)
            } else if (state is BetInputStateVO.Input.Erroneous) {
                listener(state.taxInfoVO)
            }
        }
    }

    fun acceptState(state: BetInputStateVO) {
        delayedRunnable?.let {
            removeCallbacks(it)

            delayedRunnable = null
        }

        // Calling ensureExhaustive on the result makes this when an expression, so the compiler
        // rejects it if a BetInputStateVO subtype is left out. The last three states change no
        // views but are still stored below.
        when (state) {
            is BetInputStateVO.Input -> acceptInputState(state)
            is BetInputStateVO.ActionRequired -> acceptActionRequiredState(state)
            is BetInputStateVO.InputAndSubmitDisallowed -> acceptInputAndSubmitDisallowedState(state)
            is BetInputStateVO.BetInProgress -> acceptInProgressState(state)
            is BetInputStateVO.BetSuccess -> acceptBetSuccessState(state)
            is BetInputStateVO.BetFailure -> acceptBetFailureState(state)
            is BetInputStateVO.InsufficientFunds -> Unit
            is BetInputStateVO.StakeOutOfLimits -> Unit
            is BetInputStateVO.BetError -> Unit
        }.ensureExhaustive()

        // Stored last on purpose: the accept* methods above read this.state as the previous state.
        this.state = state
    }

    /**
     * With no previous state, the next acceptInputState reapplies format and stake, and the next
     * success animates.
     */
    fun resetState() {
        state = null
    }

    private fun acceptInputState(state: BetInputStateVO.Input) {
        val notNullOldState = this.state as? BetInputStateVO.Input

        // currency is compared against a safe-call result, so with no previous Input state the
        // first check is true; that is also why fracSize can be read without a safe call. The
        // format is rebuilt only on a currency or fraction-size change, passing the stake as its
        // default value.
        if (state.currency != notNullOldState?.currency || state.fracSize != notNullOldState.fracSize) {
            submittableLayout.setFormatSpecification(
                specification = MonetaryFormatSpecification(
                    numberFormat = state.currency.createNumberFormat(
                        minFractionDigits = 0,
                        maxFractionDigits = state.fracSize,
                        withCurrencySymbol = true,
                        locale = Locale.getDefault(),
                    )
                ),
                defaultValue = state.stake
            )
        }

        // A null stake is always pushed, so an empty field is reset even when the previous stake
        // was also null.
        if (state.stake != notNullOldState?.stake || state.stake == null) {
            submittableLayout.value = state.stake
        }

        if (state.potentialWinAmount != notNullOldState?.potentialWinAmount) {
            // A resolved text such as 12.50 is shown as "→ 12.50"; a null amount or a null
            // resolved text gives null to setTextOrMakeGone.
            val message = state.potentialWinAmount?.let {
                it.get(context)?.let { text -> "→ $text" }
            }

            potentialWinAmountTv.setTextOrMakeGone(message)
        }

        // Each bonus payload picks an icon, with UnsupportedBet using the bonus balance one;
        // visibility is written only when it would change.
        if (state.betInputSource is BetInputSource.Bonus) {
            val resId = when ((state.betInputSource as BetInputSource.Bonus).payload) {
                is BonusBet.FreeBet -> {
                    R.drawable.ic_free_bet
                }

                is BonusBet.RiskFreeBet -> {
                    R.drawable.ic_risk_free_bet
                }

                is BonusBet.UnsupportedBet -> {
                    R.drawable.ic_bonus_balance
                }
            }

            bonusBetIconIv.setImageResource(resId)

            if (!bonusBetIconIv.isVisible()) {
                bonusBetIconIv.visibility = View.VISIBLE
            }
        } else {
            if (!bonusBetIconIv.isGone()) {
                bonusBetIconIv.visibility = View.GONE
            }
        }

        when (state) {
            is BetInputStateVO.Input.Normal -> {
                val buttonText = if (state.useBettingTermsV2) {
                    resources.getString(R.string.action_place_bet_2)
                } else {
                    resources.getString(R.string.action_place_bet)
                }
                // Bonus stakes tint the button from a theme attribute, with UnsupportedBet reusing
                // the free-bet colour; a null tint list is passed for other sources.
                val colorStateList = if (state.betInputSource is BetInputSource.Bonus) {
                    val attr = when (state.betInputSource.payload) {
                        is BonusBet.FreeBet -> R.attr.color_accent_spec_freebet_100
                        is BonusBet.RiskFreeBet -> R.attr.color_accent_spec_win_win_100
                        is BonusBet.UnsupportedBet -> R.attr.color_accent_spec_freebet_100
                    }
                    ColorStateList.valueOf(IColorVO.Attribute(attr).get(context))
                } else {
                    null
                }

                submittableLayout.showNormalInput(
                    overrideIsEnabled = true,
                    overrideText = buttonText,
                    overrideBackgroundTintList = colorStateList,
                    doFinally = BetInputWidgetAcceptInputState2(state, this)
                )
            }

            is BetInputStateVO.Input.Erroneous -> {
                val buttonText = if (state.useBettingTermsV2) {
                    resources.getString(R.string.action_place_bet_2)
                } else {
                    resources.getString(R.string.action_place_bet)
                }

                submittableLayout.showErroneousInput(
                    overrideIsEnabled = true,
                    overrideText = buttonText,
                    doFinally = BetInputWidgetAcceptInputState3(state, this)
                )
            }
        }

        // Set for both Input subtypes, so the button places a bet even when the input is
        // erroneous.
        currentClickListener = placeBetListener
    }

    private fun acceptActionRequiredState(state: BetInputStateVO.ActionRequired) {
        submittableLayout.showFullWidthButton(
            buttonText = state.buttonText.get(context),
            isButtonEnabled = true,
        )

        // The other bottom texts default to null and so are cleared along with the error.
        showBottomTexts(error = state.errorDescription?.get(context))

        // The button is rendered enabled and the click target is switched to the listener
        // matching the required action.
        currentClickListener = when (state.action) {
            BetAction.HideBet -> hideBetListener
            BetAction.AcceptAllChanges -> acceptAllChangesListener
            BetAction.ClearAllBlockedQuotes -> clearAllBlockedQuotesListener
            BetAction.ClearAllRemovedQuotes -> clearAllRemovedQuotesListener
            BetAction.RequestRestrictionFreeCoupon -> requestRestrictionFreeCouponListener
            BetAction.ManuallyUpdateCoupon -> manuallyUpdateCouponListener
        }
    }

    /**
     * The button is disabled and its click target is a no-op lambda, so even a stray click does
     * nothing.
     */
    private fun acceptInputAndSubmitDisallowedState(state: BetInputStateVO.InputAndSubmitDisallowed) {
        submittableLayout.showFullWidthButton(
            buttonText = state.buttonText.get(context),
            isButtonEnabled = false,
        )

        showBottomTexts(
            error = state.errorDescription?.get(context),
        )

        currentClickListener = {}
    }

    private fun acceptInProgressState(state: BetInputStateVO.BetInProgress) {
        // Progress restarts only on entering this state or on a changed delay: 5000 then 5000 is
        // skipped, while 5000 then 3000 restarts it with 3000 ms.
        val wasAlreadyInProgress = this.state is BetInputStateVO.BetInProgress
        val stateDetectedAsDifferent = wasAlreadyInProgress &&
            (this.state as BetInputStateVO.BetInProgress).betDelayMillis != state.betDelayMillis

        if (stateDetectedAsDifferent || !wasAlreadyInProgress) {
            currentClickListener = {}
            submittableLayout.showProgress(remainTimeMillis = state.betDelayMillis)
            showBottomTexts()
        }
    }

    private fun acceptBetSuccessState(state: BetInputStateVO.BetSuccess) {
        // Repeated success states are ignored so the animation and listener are not reset. The
        // animation runs only when there was no previous state, as after resetState.
        if (this.state !is BetInputStateVO.BetSuccess) {
            currentClickListener = betSuccessAcknowledgedListener

            // isFastBet and useBettingTermsV2 together pick one of four success strings.
            val textRes = if (state.isFastBet) {
                if (state.useBettingTermsV2) R.string.fast_bet_success_2 else R.string.fast_bet_success
            } else {
                if (state.useBettingTermsV2) R.string.bet_success_2 else R.string.bet_success
            }

            submittableLayout.showSuccess(
                buttonText = resources.getString(textRes),
                shouldAnimate = this.state == null,
            )

            showBottomTexts()
        }
    }

    private fun acceptBetFailureState(state: BetInputStateVO.BetFailure) {
        // Only the first failure state is applied; unlike success, the failure always animates and
        // also shows the error description in the error line.
        if (this.state !is BetInputStateVO.BetFailure) {
            currentClickListener = betFailureAcknowledgedListener

            val text = if (state.useBettingTermsV2) {
                resources.getString(R.string.err_bet_failed_2)
            } else {
                resources.getString(R.string.err_bet_failed)
            }

            submittableLayout.showFailure(
                buttonText = text,
                shouldAnimate = true,
            )

            showBottomTexts(error = state.errorDescription.get(context))
        }
    }

    /**
     * Any text left out defaults to null and is passed on as null, so every call sets all four
     * lines, not only the ones named.
     */
    internal fun showBottomTexts(
        error: String? = null,
        bonusBet: String? = null,
        limits: String? = null,
        taxInfoVO: BetTaxInfoVO? = null,
    ) {
        errorTv.setTextOrMakeGone(error)
        bonusBetTv.setTextOrMakeGone(bonusBet)
        limitsTv.setTextOrMakeGone(limits)
        setupTaxInfo(taxInfoVO)
    }

    /**
     * NoTaxInfo keeps the view's space (INVISIBLE) while TaxInfoUnsupported removes it (GONE); a
     * null value only turns a visible view invisible and leaves a gone one gone.
     */
    private fun setupTaxInfo(taxInfoVO: BetTaxInfoVO?) {
        when {
            taxInfoVO is BetTaxInfoVO.TaxInfo -> {
                if (!taxInfoTv.isVisible()) {
                    taxInfoTv.visibility = View.VISIBLE
                }

                taxInfoTv.setText(taxInfoVO.taxInfoTitle)
            }

            taxInfoVO == BetTaxInfoVO.NoTaxInfo -> {
                if (!taxInfoTv.isInvisible()) {
                    taxInfoTv.visibility = View.INVISIBLE
                }
            }

            taxInfoVO == BetTaxInfoVO.TaxInfoUnsupported -> {
                if (!taxInfoTv.isGone()) {
                    taxInfoTv.visibility = View.GONE
                }
            }

            taxInfoVO == null -> {
                if (taxInfoTv.isVisible()) {
                    taxInfoTv.visibility = View.INVISIBLE
                }
            }
        }
    }
}
