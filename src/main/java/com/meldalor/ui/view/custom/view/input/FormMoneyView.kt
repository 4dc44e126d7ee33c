/*
 * A deprecated money input that rewrites the typed amount in the locale's number format on every
 * validation, colours it by the current amount limits and emits a validation result. Limits arrive
 * through the notifier's callback, which also replaces the helper text with the formatted limits
 * and stores them for later checks. getText turns the field back into a plain number string.
 */
package com.meldalor.ui.view.custom.view.input

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.meldalor.R
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.form.AmountLimitsNotifier
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.model.Field
import com.meldalor.utils.replaceSpecialSymbols
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import timber.log.Timber

@Deprecated(
    "Deprecated in favor of the new TextInputLayout-based implementation",
    replaceWith = ReplaceWith("com.meldalor.form.ui.widget.FormMoneyText")
)
class FormMoneyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.AppTheme_TextLabel
) : FormEditText(context, attrs, defStyleAttr), FormManager.MoneyTextViewGlue {

    var currencyFormatter: CurrencyFormatter? = null

    var notifier: AmountLimitsNotifier? = null
        set(value) {
            // The setter stores no field; it only registers the callback. The stored limits take
            // effect from the next validate call, not immediately.
            value?.setCallback { currency, min, max ->
                val limitsVO = LimitsVO(min, max, currency)
                clearHelperTexts()
                addHelperTexts(currencyFormatter?.format(limitsVO, Locale.getDefault()))
                this@FormMoneyView.limitsVO = limitsVO
            }
        }

    private var limitsVO: LimitsVO? = null
        set(value) {
            field = value
        }

    private val format = NumberFormat.getInstance()

    /**
     * The separators are read once, at construction, from the default locale's format symbols.
     */
    @SuppressLint("ConstantLocale")
    private val decimalSeparator =
        DecimalFormat().decimalFormatSymbols.decimalSeparator

    @SuppressLint("ConstantLocale")
    private val groupingSeparator =
        DecimalFormat().decimalFormatSymbols.groupingSeparator

    init {
        setSelectable(false)
        inputEt.text?.let { validate(it) }
    }

    override fun validate(value: CharSequence, consumer: Consumer<FieldValidationItemDTO>) {
        // A disabled view skips both reformatting and emitting, so the consumer keeps its last
        // value.
        if (!isEnabled) {
            return
        }
        val currentValue = try {
            // Parses the field's own text, not the value argument. With grouping ',' and decimal
            // '.', "1,234.5" becomes "1234.5", which is 1234.5, and "12." becomes 12.0;
            // unparseable text becomes 0.0.
            inputEt.text.toString()
                .replace(groupingSeparator.toString(), "", true)
                .replace(decimalSeparator.toString(), ".", true)
                .removeSuffix(".")
                .replaceSpecialSymbols()
                .toDoubleOrNull() ?: 0.0
        } catch (e: ParseException) {
            Timber.e(e)
            0.0
        }

        // Keeps a trailing separator, or separator plus "0", that number formatting would drop.
        // Either ',' or '.' maps to the locale's own separator, so "12," and "12." both keep a
        // trailing separator.
        val postfix =
            when {
                value.endsWith(",0") -> "$decimalSeparator" + "0"
                value.endsWith(".0") -> "$decimalSeparator" + "0"
                value.endsWith("$decimalSeparator" + "0") -> "$decimalSeparator" + "0"
                value.endsWith(",") -> "$decimalSeparator"
                value.endsWith(".") -> "$decimalSeparator"
                value.endsWith(decimalSeparator) -> "$decimalSeparator"
                else -> ""
            }

        // For zero, an empty string is used when no fraction digits are allowed, "0" plus the
        // postfix when the text ends in a separator or is shorter than value, else value
        // unchanged. A non-zero value is formatted and the postfix appended: typed "12.0" parses
        // to 12.0, formats as "12" and becomes "12.0".
        val formatted: CharSequence = if (currentValue == 0.0) {
            when {
                format.maximumFractionDigits == 0 -> ""
                inputEt.text.toString().endsWith(decimalSeparator) -> "0$postfix"
                inputEt.text.toString().length < value.length -> "0$postfix"
                else -> value
            }
        } else {
            "${format.format(currentValue)}$postfix"
        }

        // Collapses "00" to "0"; the cursor is then moved to the end of the rewritten text.
        inputEt.setText(if (formatted.toString() == "00") "0" else formatted)
        inputEt.setSelection(inputEt.length())
        // Without received limits the amount counts as satisfying both bounds.
        val validation =
            limitsVO?.let { it.validate(BigDecimal.valueOf(currentValue), it.currency) }
                ?: LimitsVO.Validation(
                    true, true
                )
        inputEt.setTextColor(
            if (validation.isSatisfied) {
                ContextCompat.getColor(context, R.color.text_input_default)
            } else {
                ContextCompat.getColor(context, R.color.notification_error)
            }
        )

        // Precedence is: HIDDEN is Correct, then empty and mandatory, then out of limits, else
        // Correct.
        consumer.accept(
            when {
                meta?.type == Field.Type.HIDDEN -> {
                    FieldValidationItemDTO.Correct()
                }
                TextUtils.isEmpty(value) && isMandatory -> {
                    FieldValidationItemDTO.EmptyMandatoryField()
                }
                !validation.isSatisfied -> {
                    FieldValidationItemDTO.AmountOutOfLimits()
                }
                else -> {
                    FieldValidationItemDTO.Correct()
                }
            }
        )
    }

    override fun getText(): CharSequence {
        val text = inputEt.text.toString()
        // Empty text yields "0". Text that Kotlin can parse, such as "12.5", is returned as
        // "12.5". Otherwise the locale format parses it, so "1,234" in a ',' grouping locale gives
        // "1234".
        val number = if (text.isEmpty()) 0 else text.toDoubleOrNull() ?: format.parse(text)
        return number.toString()
    }
}
