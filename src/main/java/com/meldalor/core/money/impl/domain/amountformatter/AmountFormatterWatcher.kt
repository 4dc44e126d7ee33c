/*
 * Binds an EditText to AmountFormatter. Each user edit is reformatted in place, and the parsed
 * Amount is stored and passed to onAmountChanged. The cursor is kept on the same digit and between
 * the format's prefix and suffix. updateFormatInfo must run before updateValue has any effect,
 * because formatting needs a FormatInfo, and the text is only watched or written after register.
 * Programmatic updates detach the text listener while writing unless told otherwise, so they do
 * not echo back through onAmountChanged.
 */
package com.meldalor.core.money.impl.domain.amountformatter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.FormatInfo
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import java.math.BigDecimal

/**
 * Text watcher for edit field with total sum.
 */
@Deprecated(
    message = "Deprecated in favor of MonetaryFormatTextWatcher",
    replaceWith = ReplaceWith("MonetaryFormatTextWatcher", imports = ["com.welmedor.monetary.textwatcher.MonetaryFormatTextWatcher"])
)
class AmountFormatterWatcher(
    private val inputEt: EditText,
    private val onAmountChanged: (Optional<Amount>) -> Unit
) {
    var amount: Amount? = null // notifies about amount change only at user event
    var isRegistered = false
        private set
    private var formatInfo: FormatInfo? = null
    /**
     * The lengths of the prefix before the first digit and the suffix after the last one. They are
     * measured in updateFormatInfo and used to clamp the cursor.
     */
    private var startGapSelection = 0
    private var endGapSelection = 0

    private val watcher = Watcher()
    private val textSelectionWatcher = TextSelectionWatcher(inputEt) { invalidateSelectionPosition() }

    /**
     * The isRegistered flag makes register and unregister add or remove each listener only once.
     */
    fun register() {
        if (!isRegistered) {
            isRegistered = true
            inputEt.addTextChangedListener(watcher)
            textSelectionWatcher.register()
        }
    }

    fun unregister() {
        if (isRegistered) {
            textSelectionWatcher.unregister()
            inputEt.removeTextChangedListener(watcher)
            isRegistered = false
        }
    }

    fun updateFormatInfo(newFormatInfo: FormatInfo) {
        if (formatInfo == newFormatInfo) return

        inputEt.inputType = newFormatInfo.inputType
        inputEt.keyListener = newFormatInfo.digitsKeyListener

        // Formatting the number 1 exposes the fixed prefix and suffix: "$1" gives a start gap of
        // 1, and "1 kr" gives an end gap of 3.
        val dummyFormattedValue = newFormatInfo.numberFormat.format(1)
        startGapSelection = dummyFormattedValue.charCountUntilFirstDigit(newFormatInfo.decimalSeparator)
        endGapSelection = dummyFormattedValue.charCountUntilFirstDigitReverse(newFormatInfo.decimalSeparator)

        this.formatInfo = newFormatInfo
        // The amount keeps its value but moves to the new currency.
        amount = amount?.copy(currency = newFormatInfo.currency)

        inputEt.inputType = newFormatInfo.inputType
        inputEt.keyListener = newFormatInfo.digitsKeyListener

        if (isRegistered) {
            val value = amount?.value
            // Clearing amount first stops the equality check in updateValue from skipping, so the
            // current value is redrawn in the new format.
            amount = null
            updateValue(value)
        }
    }

    fun updateValue(newValue: BigDecimal?, triggerAfterChange: Boolean = false) {
        // Setting the same value again does nothing, and without a FormatInfo nothing is stored
        // either.
        if (amount?.value == newValue) return

        val formatInfo = formatInfo ?: return

        val formattedValue = AmountFormatter.format(formatInfo, newValue)
        amount = formattedValue.amount

        if (isRegistered) {
            // With triggerAfterChange the watcher stays attached, so setText passes through
            // afterTextChanged, which reformats the text and can call onAmountChanged. Otherwise
            // the watcher is detached around the write and no callback fires.
            if (triggerAfterChange) {
                inputEt.setText(formattedValue.text)
                // The cursor goes right after the last digit and before any suffix. Text with no
                // digits puts it at 1, and null text puts it at 0.
                inputEt.setSelection(formattedValue.text?.let { it.lastDigitPosition() + 1 } ?: 0)
            } else {
                inputEt.removeTextChangedListener(watcher)
                inputEt.setText(formattedValue.text)
                inputEt.setSelection(formattedValue.text?.let { it.lastDigitPosition() + 1 } ?: 0)
                inputEt.addTextChangedListener(watcher)
            }
        }
    }

    private fun formatText(
        text: CharSequence,
        formatInfo: FormatInfo
    ): FormattedValue {
        val formattedValue = AmountFormatter.format(formatInfo, text)
        amount = formattedValue.amount

        // The callback receives an empty Optional when the text holds no amount.
        onAmountChanged(formattedValue.amount.toOptional())

        return formattedValue
    }

    // keeps the cursor between the prefix and the suffix around the digits
    private fun invalidateSelectionPosition() {
        // Only selectionEnd is checked, and a selection that is out of bounds is collapsed to a
        // single position.
        val selectionPosition = inputEt.selectionEnd

        val minSelectionPosition = maxOf(0, startGapSelection)
        val maxSelectionPosition = maxOf(0, inputEt.length() - endGapSelection)

        // Zero means the text is no longer than the suffix, for example an empty field, so there
        // is no range to clamp to.
        if (maxSelectionPosition == 0) return

        if (selectionPosition < minSelectionPosition) {
            textSelectionWatcher.setSelectionWithoutTriggering(minSelectionPosition, minSelectionPosition)
        }
        if (selectionPosition > maxSelectionPosition) {
            textSelectionWatcher.setSelectionWithoutTriggering(maxSelectionPosition, maxSelectionPosition)
        }
    }

    private inner class Watcher : TextWatcher {
        /**
         * A snapshot of the text and cursor before each edit, which computeCursorPosition compares
         * with the reformatted text.
         */
        private var prevText: CharSequence = inputEt.text
        private var prevSelectionEnd: Int = inputEt.selectionEnd


        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // toString copies the Editable, because the Editable is changed in place after this
            // call.
            prevText = s?.toString() ?: inputEt.text
            prevSelectionEnd = inputEt.selectionEnd
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * On the first change, blank text is left as it is rather than formatted.
         */
        private var isFirstChange = true
        override fun afterTextChanged(s: Editable?) {
            if (isFirstChange) {
                if (inputEt.text.isNotBlank()) {
                    updateTextValue()
                }
            } else {
                updateTextValue()
            }
            isFirstChange = false
        }

        fun updateTextValue() {
            // The listener is removed while writing so setText does not re-enter afterTextChanged
            // and loop.
            inputEt.removeTextChangedListener(this)

            val inputText = inputEt.text
            formatInfo?.let { formatInfo ->
                val formattedText = formatText(inputText, formatInfo)
                inputEt.setText(formattedText.text)
                // prevText and prevSelectionEnd still hold the state from before the user's edit,
                // because this watcher's beforeTextChanged is not called while it is detached.
                val newSelectionEnd = computeCursorPosition(
                    prevPosition = prevSelectionEnd,
                    prevText = prevText,
                    newText = formattedText.text,
                    decimalSeparator = formatInfo.decimalSeparator
                )
                inputEt.setSelection(newSelectionEnd)
            }

            inputEt.addTextChangedListener(this)
        }
    }
}
