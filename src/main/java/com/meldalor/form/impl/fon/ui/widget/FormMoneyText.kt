/*
 * Money amount field built on FormEditableTextInput, where an AmountFormatterWatcher formats what
 * the user types. The watcher is created when the edit text is added, and format info can arrive
 * either before or after that; both setFormatInfo and onEditTextAdded pass it on. setViewMeta
 * registers the watcher for fields that are not hidden. After that, setText goes through the
 * watcher, and the validator reads the watcher's amount.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.money.api.domain.FormatInfo
import com.meldalor.core.money.impl.domain.amountformatter.AmountFormatterWatcher
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.sdklegacy.AmountLimitsNotifier
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.form.impl.fon.ui.widget.internal.validation.FormMoneyTextValidator
import com.meldalor.form.impl.fon.ui.widget.internal.validation.IFormViewValidator
import java.math.RoundingMode

class FormMoneyText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.style.Widget_Betting_CustomTextInputLayout_Medium
) : FormEditableTextInput(context, attrs, defStyleAttr),
        FormManager.MoneyTextViewGlue {
    /**
     * This is lateinit, so setViewMeta, setText and the validator's amount lambda throw if they
     * run before onEditTextAdded.
     */
    private lateinit var amountFormatterWatcher: AmountFormatterWatcher

    private lateinit var formatInfo: FormatInfo

    /**
     * The watcher is built with the current format info if it is already set; otherwise
     * setFormatInfo passes it to the watcher later.
     */
    override fun onEditTextAdded(editText: EditText) {
        val watcher = AmountFormatterWatcher(editText) { }
        if (::formatInfo.isInitialized) watcher.updateFormatInfo(formatInfo)
        amountFormatterWatcher = watcher
        super.onEditTextAdded(editText)
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        super.setViewMeta(viewMeta)

        viewMeta?.let {
            // Hidden fields and null meta never register the watcher, so setText keeps using the
            // plain text path for them.
            if (it.type != Field.Type.HIDDEN) {
                amountFormatterWatcher.register()
            }
        }
    }

    fun setNotifier(currencyFactory: ICurrencyFactory, notifier: AmountLimitsNotifier?) {
        // Limits are cut to the currency's fraction digits, the min rounding up and the max down:
        // with 2 digits a max of 100.999 becomes 100.99 and a min of 0.005 becomes 0.01.
        notifier?.setCallback { code, min, max, _, _ ->
            val currency = currencyFactory.getInstance(code)
            currency.defaultFractionDigits.let { amountFractionDigits ->
                setFormatInfo(
                        formatInfo.copy(
                                currency = currency,
                                minValue = min?.setScale(amountFractionDigits, RoundingMode.CEILING),
                                maxValue = max?.setScale(amountFractionDigits, RoundingMode.DOWN)
                        )
                )
            }
        }
    }

    fun setFormatInfo(formatInfo: FormatInfo) {
        this.formatInfo = formatInfo
        // If the watcher is not built yet, the value is only stored, and onEditTextAdded applies
        // it later.
        if (::amountFormatterWatcher.isInitialized) amountFormatterWatcher.updateFormatInfo(formatInfo)
    }

    override fun setText(text: CharSequence?) {
        if (amountFormatterWatcher.isRegistered) {
            // The text is parsed as a decimal, so "12.50" becomes 12.50, while null or non-numeric
            // text passes a null amount to the watcher.
            amountFormatterWatcher.updateValue(text?.toString()?.toBigDecimalOrNull())
        } else {
            super.setText(text)
        }
    }

    /**
     * The validator gets lambdas rather than values, so it reads the current amount and format
     * info at validation time. The format info stays null until it has been set.
     */
    override fun createValidator(): IFormViewValidator = FormMoneyTextValidator(
            { amountFormatterWatcher.amount },
            { if (::formatInfo.isInitialized) formatInfo else null }
    )
}
