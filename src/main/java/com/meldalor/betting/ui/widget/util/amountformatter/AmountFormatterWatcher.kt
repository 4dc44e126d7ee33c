/*
 * Binds an EditText to an Amount. Watcher reformats each user edit through AmountFormatter, stores
 * the parsed amount, reports it to onAmountChanged and restores the cursor with
 * computeCursorPosition. TextSelectionWatcher calls invalidateSelectionPosition, which keeps the
 * cursor out of the non-digit prefix and suffix that the format adds; their widths are measured by
 * formatting 1 in updateFormatInfo. Changes to the field's text, input type and key listener are
 * applied only while registered, apart from updateFormatInfo. Each writer removes the Watcher
 * around its own setText so that a write does not reformat itself.
 */
package com.meldalor.betting.ui.widget.util.amountformatter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.meldalor.core.domain.Amount
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import java.math.BigDecimal
import kotlin.math.max

/**
 * Formats the amount typed into an [EditText] with the number format of the current [FormatInfo]
 * and keeps the cursor at a sensible position, all via a single [TextWatcher].
 */
@Deprecated(
    message = "Deprecated in favor of MonetaryFormatTextWatcher",
    replaceWith = ReplaceWith("MonetaryFormatTextWatcher", "com.welmedor.monetary.textwatcher.MonetaryFormatTextWatcher")
)
class AmountFormatterWatcher(
    private val inputEt: EditText,
    private val onAmountChanged: (Optional<Amount>) -> Unit
) {

    private val watcher = Watcher()
    private val textSelectionWatcher = TextSelectionWatcher(inputEt) { invalidateSelectionPosition() }

    /**
     * Number of characters before the first digit when 1 is formatted; the cursor is kept at or
     * after this index.
     */
    private var startGapSelection: Int = 0
    /**
     * Number of characters after the last digit of formatted 1; the cursor is kept at or before
     * the text length minus this value.
     */
    private var endGapSelection: Int = 0

    var formatInfo: FormatInfo = FormatInfo.default
        private set

    /**
     * Last parsed or formatted amount; updateValue compares against it to skip writes that change
     * nothing.
     */
    var amount: Amount? = null

    var isRegistered = false
        private set

    /**
     * Only the gap widths are set here: formatInfo equals itself, so updateFormatInfo returns
     * before it touches the field.
     */
    init {
        // Set values based on default format info
        updateFormatInfo(formatInfo)
    }

    fun register() {
        // Registering twice is a no-op, so listeners are never added twice.
        if (isRegistered) return

        isRegistered = true

        inputEt.addTextChangedListener(watcher)
        textSelectionWatcher.register()

        // Apply input type as soon as watcher is registered
        inputEt.inputType = formatInfo.inputType
        inputEt.keyListener = formatInfo.digitsKeyListener
    }

    fun unregister() {
        if (!isRegistered) return

        textSelectionWatcher.unregister()
        inputEt.removeTextChangedListener(watcher)

        isRegistered = false
    }

    /**
     * The gap widths are recomputed on every call, even when the format is unchanged.
     */
    fun updateFormatInfo(newFormatInfo: FormatInfo) {
        val dummyFormattedValue = newFormatInfo.numberFormat.format(1L)
        startGapSelection = dummyFormattedValue.charCountUntilFirstDigit(formatInfo.decimalSeparator)
        endGapSelection = dummyFormattedValue.charCountUntilFirstDigitReverse(formatInfo.decimalSeparator)

        // Bail out if format info remains unchanged
        if (formatInfo == newFormatInfo) return

        formatInfo = newFormatInfo
        // Keeps the numeric value and only switches its currency.
        amount = amount?.copy(currency = newFormatInfo.currency)

        inputEt.inputType = newFormatInfo.inputType
        inputEt.keyListener = newFormatInfo.digitsKeyListener

        // If watcher already registered, reapply value then
        if (isRegistered) {
            val value = amount?.value
            // Clearing amount keeps updateValue's equality check from skipping, so the same value
            // is rewritten in the new format.
            amount = null
            updateValue(value)
        }
    }

    fun updateValue(newValue: BigDecimal?, triggerAfterChange: Boolean = false) {
        // Equal values, including both null, leave the field untouched.
        if (amount?.value == newValue) return

        val formattedAmount = AmountFormatter.format(formatInfo, newValue)
        amount = formattedAmount.amount

        if (isRegistered) {
            // With triggerAfterChange the Watcher stays attached, so the new text is parsed again
            // and onAmountChanged fires. Otherwise the Watcher is detached and no callback runs.
            if (triggerAfterChange) {
                inputEt.setText(formattedAmount.text)
                // Puts the cursor just after the last digit, or at 0 when there is no text.
                inputEt.setSelection(formattedAmount.text?.lastDigitPosition()?.plus(1) ?: 0)
            } else {
                inputEt.removeTextChangedListener(watcher)
                inputEt.setText(formattedAmount.text)
                inputEt.setSelection(formattedAmount.text?.lastDigitPosition()?.plus(1) ?: 0)
                inputEt.addTextChangedListener(watcher)
            }
        }
    }

    /**
     * Runs on every user edit, updating amount before it notifies the callback.
     */
    private fun formatText(text: CharSequence): FormattedValue {
        val formattedAmount = AmountFormatter.format(formatInfo, text)
        amount = formattedAmount.amount
        onAmountChanged.invoke(amount.toOptional())
        return formattedAmount
    }

    /**
     * Clamps the cursor end into the range from startGapSelection to length minus endGapSelection.
     * For example, with a one-character prefix (startGap 1) and a cursor at 0, the cursor moves to
     * 1.
     */
    private fun invalidateSelectionPosition() {
        val selectionEnd = inputEt.selectionEnd
        val minSelection = max(0, startGapSelection)
        val maxSelection = max(0, inputEt.length() - endGapSelection)

        // Skips an empty field, or a text no longer than the suffix gap.
        if (maxSelection == 0) return

        if (selectionEnd < minSelection) {
            // Collapses any selection onto the bound.
            textSelectionWatcher.setSelectionWithoutTriggering(minSelection, minSelection)
        }

        if (selectionEnd > maxSelection) {
            textSelectionWatcher.setSelectionWithoutTriggering(maxSelection, maxSelection)
        }
    }

    private inner class Watcher : TextWatcher {

        /**
         * Snapshot taken before each edit, which computeCursorPosition uses to place the cursor
         * after reformatting.
         */
        private var prevText: CharSequence = inputEt.text
        private var prevSelectionEnd = inputEt.selectionEnd
        private var isFirstChange = true

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // toString copies the text, so the snapshot does not follow later edits of the
            // Editable.
            prevText = s?.toString() ?: inputEt.text
            prevSelectionEnd = inputEt.selectionEnd
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A blank first change is not formatted. After the first callback every change is
            // formatted, including clearing the field.
            if (isFirstChange && inputEt.text.isNotBlank())
                updateTextValue()
            else if (!isFirstChange)
                updateTextValue()
            isFirstChange = false
        }

        fun updateTextValue() {
            // Detaches itself so its own setText does not call afterTextChanged again; it is
            // reattached at the end.
            inputEt.removeTextChangedListener(this)

            // Format text
            val formattedValue = formatText(inputEt.text)

            // Restore new formatted text
            inputEt.setText(formattedValue.text)

            // Fix selection
            val newCursorPosition = computeCursorPosition(
                prevSelectionEnd,
                prevText,
                formattedValue.text,
                formatInfo.decimalSeparator
            )
            inputEt.setSelection(newCursorPosition)

            inputEt.addTextChangedListener(this)
        }
    }
}
