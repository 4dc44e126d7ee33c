/*
 * A settings row that turns fast betting on or off and takes its stake amount. When the user flips
 * the switch, the listener reports the change through the event callback and shows or hides the
 * amount input and the limit line. setState pushes an outside FastBetVO into the views without
 * firing that listener. When the row is enabled and has init data, it also sets up currency
 * formatting on the amount watcher. The watcher sends parsed amounts back as input events, and the
 * limit line shows a red min or max error or a grey range hint. setOnEventCallback must be called
 * before any user input, since the callback is lateinit.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setCheckedWithoutTriggering
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.commons.ui.vo.FastBetVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.money.api.domain.FormatInfo
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.money.impl.domain.amountformatter.AmountFormatterWatcher
import java.math.BigDecimal
import java.util.Locale

class BetSettingFastBetWidget
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    // Reading this before setOnEventCallback throws, and both the switch listener and the amount
    // watcher read it.
    private lateinit var eventCallback: (InternalBetSettingUIEvent) -> Unit

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.v_bet_settings_fast_bet, this, true)
    }

    // Initializers run top to bottom, so these lookups rely on the init block above having already
    // inflated the layout into this view.
    private val switcher: SwitchCompat = findViewById(R.id.switcher)
    private val moneyEt: EditText = findViewById(R.id.moneyInput)
    private val limitTv: TextView = findViewById(R.id.limit)

    // Runs only on changes not made through setCheckedWithoutTriggering, which in practice means
    // user toggles. The visibility guards skip setting a state the view already has.
    private val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        eventCallback(InternalBetSettingUIEvent.FastBetSwitched(isChecked))

        if (isChecked) {
            if (!moneyEt.isVisible) moneyEt.visibility = View.VISIBLE
        } else {
            if (!moneyEt.isGone) moneyEt.visibility = View.GONE
        }

        if (isChecked) {
            if (!limitTv.isVisible) limitTv.visibility = View.VISIBLE
        } else {
            if (!limitTv.isGone) limitTv.visibility = View.GONE
        }
    }

    // Must stay below the listener property; above it, the listener would still be null when
    // registered.
    init {
        switcher.setOnCheckedChangeListener(listener)
    }

    // No event is sent when toNullable yields null.
    private val amountFormatterWatcher = AmountFormatterWatcher(moneyEt) { value ->
        value.toNullable()?.let { eventCallback(InternalBetSettingUIEvent.FastBetInputChanged(it)) }
    }

    fun setState(state: FastBetVO) {
        with(switcher) {
            text = if (state.useBettingTermsV2) {
                this@BetSettingFastBetWidget.context.getString(R.string.settings_fast_bet_2)
            } else {
                this@BetSettingFastBetWidget.context.getString(R.string.settings_fast_bet)
            }

            // When the switch already matches, nothing is set. Otherwise
            // jumpDrawablesToCurrentState snaps the thumb to its new position instead of animating
            // it.
            if (isChecked != state.isEnabled) {
                setCheckedWithoutTriggering(state.isEnabled, listener)
                jumpDrawablesToCurrentState()
            }
        }

        // Mirrors the listener's visibility logic, because the silent set above does not run the
        // listener.
        if (state.isEnabled) {
            if (!moneyEt.isVisible) moneyEt.visibility = View.VISIBLE
        } else {
            if (!moneyEt.isGone) moneyEt.visibility = View.GONE
        }

        if (state.isEnabled) {
            if (!limitTv.isVisible) limitTv.visibility = View.VISIBLE
        } else {
            if (!limitTv.isGone) limitTv.visibility = View.GONE
        }

        val initData = state.initPack

        // Without init data, the watcher keeps its old format and the limit text is left
        // unchanged.
        if (state.isEnabled && initData != null) {
            val formatInfo = FormatInfo(
                locale = Locale.getDefault(),
                currency = state.initPack!!.userCurrency,
                showCurrencySymbol = true,
                fracSize = state.initPack!!.fracSize,
            )
            amountFormatterWatcher.updateFormatInfo(formatInfo)
            amountFormatterWatcher.register()

            // The state amount is only seeded into an empty field, so later state pushes do not
            // overwrite what the user typed.
            if (amountFormatterWatcher.amount?.value == null) {
                amountFormatterWatcher.updateValue(state.amount.toBigDecimal())
            }

            // Checks the watcher's current amount rather than state.amount, so the message matches
            // the value on screen.
            setLimitOrErrorMessage(
                amountFormatterWatcher.amount?.value,
                state.initPack!!.fastBetLimits.min,
                state.initPack!!.fastBetLimits.max,
                initData.currencyFormatter,
                state.useBettingTermsV2
            )
        }
    }

    // Unchecks the switch without sending FastBetSwitched. Unlike setState, it leaves the watcher
    // and the limit text as they are.
    fun defaultState(useBettingTermsV2: Boolean) {
        with(switcher) {
            text = if (useBettingTermsV2) {
                this@BetSettingFastBetWidget.context.getString(R.string.settings_fast_bet_2)
            } else {
                this@BetSettingFastBetWidget.context.getString(R.string.settings_fast_bet)
            }
            setCheckedWithoutTriggering(false, listener)
        }

        if (!moneyEt.isGone) moneyEt.visibility = View.GONE

        if (!limitTv.isGone) limitTv.visibility = View.GONE
    }

    // Reads from the switch, since setEnabled below never sets the container's own flag.
    override fun isEnabled() = switcher.isEnabled

    override fun setEnabled(enabled: Boolean) {
        switcher.isEnabled = enabled
        moneyEt.isEnabled = enabled
    }

    // Example with min 10 and max 1000: an amount of 5 gives the red min message with the
    // formatted 10, and 1500 gives the red max message. An amount of 50 or null gives the grey
    // hint only when both bounds are non-null; otherwise the text stays as it was.
    private fun setLimitOrErrorMessage(
        amount: BigDecimal?,
        min: BigDecimal?,
        max: BigDecimal?,
        currencyFormatter: ICurrencyFormatter,
        useBettingTermsV2: Boolean
    ) {
        if (amount != null) {
            when {
                min != null && amount < min -> {
                    TextViewCompat.setTextAppearance(
                        limitTv,
                        R.style.Widget_Betting_Text_Medium_12_ColorAccentNegative_100
                    )
                    limitTv.text = if (useBettingTermsV2) {
                        IStringVO.Resource(
                            R.string.bet_settings_fast_bet_min_3,
                            currencyFormatter.format(min)
                        ).get(context)
                    } else {
                        IStringVO.Resource(
                            R.string.bet_settings_fast_bet_min_2,
                            currencyFormatter.format(min)
                        ).get(context)
                    }
                    // Returning here keeps the error from being replaced by the range hint below.
                    return
                }

                max != null && amount > max -> {
                    TextViewCompat.setTextAppearance(
                        limitTv,
                        R.style.Widget_Betting_Text_Medium_12_ColorAccentNegative_100
                    )
                    limitTv.text = if (useBettingTermsV2) {
                        IStringVO.Resource(
                            R.string.bet_settings_fast_bet_max_3,
                            currencyFormatter.format(max)
                        ).get(context)
                    } else {
                        IStringVO.Resource(
                            R.string.bet_settings_fast_bet_max_2,
                            currencyFormatter.format(max)
                        ).get(context)
                    }
                    return
                }
            }
        }

        // Обновляем мин/макс значения для подсказки
        if (min != null && max != null) {
            TextViewCompat.setTextAppearance(
                limitTv,
                R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_60
            )
            limitTv.text = IStringVO.Resource(
                R.string.bet_settings_fast_bet_limits_3, currencyFormatter.format(min),
                currencyFormatter.format(max)
            ).get(context)
        }
    }

    // Replaces any earlier callback; only one receiver is kept.
    fun setOnEventCallback(callback: (InternalBetSettingUIEvent) -> Unit) {
        eventCallback = callback
    }
}
