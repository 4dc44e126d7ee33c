/*
 * Turns the editable form field into a money input: an AmountFormatterWatcher on the inner
 * EditText formats what is typed using a FormatInfo that starts from the default locale and
 * currency and is later updated with limits from a notifier. The watcher is only created in
 * onEditTextAdded, so setViewMeta, setText and limit callbacks all rely on the EditText having
 * been added first. Validation reads the watcher's amount and the current FormatInfo through
 * lambdas, so it always sees the latest values.
 */
package com.meldalor.form.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.R
import com.meldalor.betting.ui.widget.util.amountformatter.AmountFormatterWatcher
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.form.ui.widget.internal.validation.FormMoneyTextValidator
import com.meldalor.form.ui.widget.internal.validation.IFormViewValidator
import com.meldalor.sdk.form.AmountLimitsNotifier
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field
import java.util.Locale

class FormMoneyText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_Meldalor_CustomTextInputLayout_Medium
) : FormEditableText(context, attrs, defStyleAttr), FormManager.MoneyTextViewGlue {
    /**
     * Replaced, not mutated, by the limits callback; each new instance is pushed to the watcher,
     * and the validator lambda reads whichever instance is current.
     */
    private var formatInfo = FormatInfo(
        Locale.getDefault(),
        DEFAULT_CURRENCY,
        true,
        2,
        null,
        null,
    )
    private lateinit var amountFormatterWatcher: AmountFormatterWatcher
    override fun onEditTextAdded(editText: EditText) {
        amountFormatterWatcher = AmountFormatterWatcher(editText) { }.also {
            it.updateFormatInfo(formatInfo)
        }
        super.onEditTextAdded(editText)
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        super.setViewMeta(viewMeta)
        // A null meta or a hidden field never registers the watcher, so setText keeps writing
        // plain text for such fields.
        if (viewMeta != null && viewMeta.type != Field.Type.HIDDEN) {
            // Registration depends on the watcher from onEditTextAdded; calling this earlier fails
            // on the lateinit property.
            amountFormatterWatcher.register()
        }
    }

    fun setNotifier(notifier: AmountLimitsNotifier?) {
        notifier?.setCallback { currency, minLimit, maxLimit ->
            formatInfo = formatInfo.copy(
                currency = currency,
                minValue = minLimit,
                maxValue = maxLimit,
            )
            // Keeps the watcher's formatting and range in step with the new currency and limits.
            amountFormatterWatcher.updateFormatInfo(formatInfo)
        }
    }

    override fun setText(text: CharSequence?) {
        // While registered, text is parsed as a plain decimal: "12.5" becomes 12.5, while "1,234",
        // other unparsable text or null passes null to the watcher.
        if (amountFormatterWatcher.isRegistered) {
            amountFormatterWatcher.updateValue(text?.toString()?.toBigDecimalOrNull())
        } else {
            super.setText(text)
        }
    }

    override fun createValidator(): IFormViewValidator {
        return FormMoneyTextValidator(
            { amountFormatterWatcher.amount },
            { formatInfo },
        )
    }
}
