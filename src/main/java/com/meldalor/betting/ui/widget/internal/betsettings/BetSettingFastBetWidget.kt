/*
 * A fast-bet setting: a switch plus an amount input and a limits line, both shown only while the
 * setting is enabled. Switch toggles and parsed amounts go out as events on rxEvent. setState
 * syncs the switch, shows or hides the input and limits, and, when an initPack is present, sets up
 * the amount formatter for the user's currency and fraction size. It then checks the current
 * amount against the fast-bet min and max.
 */
package com.meldalor.betting.ui.widget.internal.betsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.goneToVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.ui.vo.betsettings.FastBetVO
import com.meldalor.betting.ui.widget.util.amountformatter.AmountFormatterWatcher
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.util.extensions.setCheckedWithoutTriggering
import com.meldalor.core.vo.StringVO
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import java.math.BigDecimal
import java.util.Locale

class BetSettingFastBetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Unlike the sibling widgets, this relay is public with its Relay type, so holders of the
     * widget can also emit into it.
     */
    val rxEvent: Relay<InternalBetSettingUIEvent> = PublishRelay.create()

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings_fast_bet, this, true)
    }

    private val switcher: SwitchCompat = findViewById(R.id.switcher)

    private val moneyEt: EditText = findViewById(R.id.moneyInput)

    private val limitTv: TextView = findViewById(R.id.limit)

    private val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        rxEvent.accept(InternalBetSettingUIEvent.FastBetSwitched(isChecked))
    }

    init {
        switcher.setOnCheckedChangeListener(listener)
    }

    /**
     * The watcher's callback emits FastBetInputChanged only when toNullable() yields a value.
     * Input that gives nothing sends no event.
     */
    private val amountFormatterWatcher: AmountFormatterWatcher = AmountFormatterWatcher(moneyEt) { optional ->
        optional.toNullable()?.let {
            rxEvent.accept(InternalBetSettingUIEvent.FastBetInputChanged(it))
        }
    }

    fun setState(state: FastBetVO) {
        if (switcher.isChecked != state.isEnabled) {
            switcher.setCheckedWithoutTriggering(state.isEnabled, listener)
        }

        // The input and the limits line follow isEnabled even when initPack is null. In that case
        // the formatting block below is skipped.
        moneyEt.goneToVisible(state.isEnabled)
        limitTv.goneToVisible(state.isEnabled)

        val initPack = state.initPack

        // A disabled state or a missing initPack stops here, so the formatter and the limits text
        // are left as they were.
        if (state.isEnabled && initPack != null) {
            val binding = FormatInfo(
                locale = Locale.getDefault(),
                currency = initPack.userCurrency,
                showCurrencySymbol = true,
                fracSize = initPack.fracSize
            )

            // The new formatting info is applied only when it differs from the current one.
            // Repeated setState calls with the same currency and fraction size leave the watcher
            // as it is.
            if (amountFormatterWatcher.formatInfo != binding) {
                amountFormatterWatcher.updateFormatInfo(binding)
            }

            amountFormatterWatcher.register()

            // state.amount seeds the input only while the watcher holds no value. After that,
            // later setState calls do not overwrite what is already there.
            if (amountFormatterWatcher.amount?.value == null) {
                amountFormatterWatcher.updateValue(BigDecimal.valueOf(state.amount))
            }

            // The amount checked here is the watcher's current value, which can differ from
            // state.amount once the input holds a value.
            setLimitOrErrorMessage(
                amount = amountFormatterWatcher.amount?.value,
                min = initPack.fastBetLimits.min!!,
                max = initPack.fastBetLimits.max!!,
                currencySymbol = initPack.userCurrency.symbol
            )
        }
    }

    fun defaultState() {
        setState(FastBetVO(isEnabled = false, amount = 0.0))
    }

    /**
     * The widget's enabled flag reads from the switch, not from the layout itself.
     */
    override fun isEnabled(): Boolean {
        return switcher.isEnabled
    }

    /**
     * Disabling dims only the switch, to half opacity, and makes the amount input non-editable.
     * The limits line keeps its look.
     */
    override fun setEnabled(isEnabled: Boolean) {
        switcher.isEnabled = isEnabled
        switcher.alpha = if (isEnabled) 1f else .5f

        moneyEt.isEnabled = isEnabled
    }

    /**
     * Picks one of three texts. For example, with min 10 and max 1000, an amount of 5 gives the
     * negative-coloured min message, 1500 gives the max message, and 50 or a null amount gives the
     * neutral min–max range.
     */
    private fun setLimitOrErrorMessage(amount: BigDecimal?, min: BigDecimal, max: BigDecimal, currencySymbol: String) {
        if (amount != null && amount < min) {
            limitTv.setTextColor(ColorVO.Attribute(R.attr.color_negative).get(context))

            limitTv.text = StringVO.Resource(R.string.bet_settings_fast_bet_min, min, currencySymbol)
                .get(context)
        } else if (amount != null && amount > max) {
            limitTv.setTextColor(ColorVO.Attribute(R.attr.color_negative).get(context))

            limitTv.text = StringVO.Resource(R.string.bet_settings_fast_bet_max, max, currencySymbol)
                .get(context)
        } else {
            limitTv.setTextColor(ColorVO.Attribute(R.attr.color_500).get(context))

            limitTv.text = StringVO.Resource(R.string.bet_settings_fast_bet_limits, min, max, currencySymbol)
                .get(context)
        }
    }
}
