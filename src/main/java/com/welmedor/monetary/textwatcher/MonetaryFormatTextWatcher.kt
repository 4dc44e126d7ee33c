package com.welmedor.monetary.textwatcher

import android.text.Editable
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import com.welmedor.algos.extensions.modifyToMatch
import com.welmedor.core.ui.listener.OnSelectionChangedListener
import com.welmedor.core.ui.textwatcher.BaseTextWatcher
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class MonetaryFormatTextWatcher : BaseTextWatcher(), OnSelectionChangedListener {

    private sealed class ExtractedValue {

        object Empty : ExtractedValue()

        /**
         * @param hasDecimalSeparatorSuffix true when the formatted value must keep a decimal separator
         * right after its last digit, e.g. when the user has just typed the separator.
         */
        class Amount(val value: BigDecimal, val hasDecimalSeparatorSuffix: Boolean) : ExtractedValue()
    }

    private var specification: MonetaryFormatSpecification? = null

    /**
     * Last value extracted from the input; null when the input holds no digits.
     */
    var value: BigDecimal? = null
        private set
    private var valueListener: ((BigDecimal?) -> Unit)? = null

    /*
      `start` and `count` of the last `onTextChanged()` call made outside of formatting.
     */
    private var start: Int = -1
    private var count: Int = 0

    /**
     * Selection start applied on the last selection change; -1 until the first one.
     */
    private var prevSelStart: Int = -1

    fun setValue(textView: TextView, value: BigDecimal?) {
        val textRepresentation: String? = if (specification == null) {
            value?.toPlainString()
        } else {
            // Formatting goes through the spec's NumberFormat so the text matches what
            // modifyEditable produces. Without a spec, plain notation is used to avoid exponent
            // form.
            value?.let { specification!!.numberFormat.format(it) }
        }
        textView.text = textRepresentation.orEmpty()
    }

    /**
     * Calls [valueListener] every time input changes, including when [setFormatSpecification] is called.
     * The last provided [valueListener], if any, is replaced.
     *
     * @param catchUpWithCurrentValue when provided with true, then [valueListener] is invoked immediately
     * with current value.
     * @param valueListener monitored each time the current [value] is modified.
     */
    fun setValueListener(
        textView: TextView,
        catchUpWithCurrentValue: Boolean = true,
        valueListener: ((BigDecimal?) -> Unit)?
    ) {
        this.valueListener = valueListener
        // immediately, with extracted value
        if (catchUpWithCurrentValue) {
            val extractedValue = extractValueFromTextView(textView)
            notifyOnValueChange(extractedValue)
        }
    }

    /**
     * Changes formatting specification for the given textView.
     * It modifies current text of the [textView] if there is one.
     * Use [defaultValue] to override text of [textView] with the given value.
     */
    fun setFormatSpecification(
        textView: TextView,
        specification: MonetaryFormatSpecification,
        defaultValue: BigDecimal? = null
    ) {
        // extract current value before setting the new specification
        val previousValue = extractValueFromTextView(textView)

        this.specification = specification

        // format the value with new specification, taking into account the default value
        when (defaultValue) {
            null -> {
                val formattedValue: String = formatValue(previousValue, specification)
                textView.text = formattedValue
            }
            else -> {
                setValue(textView, defaultValue)
            }
        }

        // select best-suited input type for this specification
        textView.inputType = suggestBestInputType()

        // trigger monitorable callback now
        val extractedValue = extractValueFromTextView(textView)

        // trigger value listener
        notifyOnValueChange(extractedValue)
    }

    private fun extractValueFromTextView(textView: TextView): ExtractedValue {
        val specification = this.specification
        // With no specification, the text is not parsed at all and the value counts as empty.
        return specification?.let { extractValue(textView.text, it) } ?: ExtractedValue.Empty
    }

    private fun suggestBestInputType(): Int {
        val specification = this.specification
        return if (specification != null && getMaximumFractionDigits(specification) > 0) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
    }

    // region text formatting

    override fun modifyEditable(editable: Editable): Any? {
        val specification = this.specification ?: return null

        // normalize the typed separators, extract the value and rewrite the editable with its formatted form
        val preparedInput = prepareInput(editable, specification)
        val extractedValue: ExtractedValue = extractValue(preparedInput, specification)
        val formattedValue = formatValue(extractedValue, specification)
        // modifyToMatch edits the editable in place instead of replacing its text, and the
        // watcher's isRunning guard covers those edits.
        editable.modifyToMatch(formattedValue)
        return extractedValue
    }

    override fun onEditableModified(result: Any?) {
        (result as ExtractedValue?)?.let { notifyOnValueChange(it) }
    }

    /*
      Replaces '.' or ',' in the last inserted chunk of text with the decimal separator of the specification.
     */
    private fun prepareInput(
        currentInput: CharSequence,
        specification: MonetaryFormatSpecification
    ): String {
        val input = currentInput.toString()

        // Only the chunk inserted by the last edit is rewritten, so a '.' or ',' already present
        // as a grouping separator elsewhere in the text is left alone. At index 0 only a single
        // typed character is rewritten, since a whole new text set from code also starts there.
        return if ((start > 0 || count == 1) && count > 0) {
            input.replaceRange(
                start,
                start + count,
                input.substring(start, start + count)
                    .replace(Regex("[,.]"), getDecimalSeparator(specification).toString())
            )
        } else {
            input
        }
    }

    /**
     * Processes current display text by extracting a real monetary value out of it.
     *
     * It returns [ExtractedValue.Empty] when the text contains no digit.
     * It returns [ExtractedValue.Amount] otherwise, which contains useful information for rendering and notifying the client.
     */
    private fun extractValue(input: CharSequence, specification: MonetaryFormatSpecification): ExtractedValue {

        val inputText = input.toString().trim()

        var hasDecimalSeparatorSuffix = false
        val signedDigitsStringRepresentation = run {

            if (getMaximumFractionDigits(specification) > 0) {

                // The separator is put inside a regex character class, so a separator such as '.'
                // matches only itself there and not any character.
                hasDecimalSeparatorSuffix = input.matches(Regex(".*[${getDecimalSeparator(specification)}](?=[^0-9]).*")) // decimal separator followed by a non-digit
                    || input.matches(Regex(".*[${getDecimalSeparator(specification)}]$")) // the last character is decimal separator

                inputText
                    .replace(Regex("[^0-9${getDecimalSeparator(specification)}]"), "")
                    .replace(getDecimalSeparator(specification), '.')
                    .let { if (it.count { c -> c == '.' } > 1) it.substringBefore('.') + "." + it.substringAfter('.').replace(".", "") else it }

            } else {

                inputText
                    .replace(Regex("[^0-9]"), "")
            }
        }

        return when {

            // This covers text with no digits, or only grouping or currency characters, when no
            // separator was typed.
            signedDigitsStringRepresentation.isEmpty() -> ExtractedValue.Empty

            // just one decimal separator
            signedDigitsStringRepresentation == "." -> {
                ExtractedValue.Amount(value = BigDecimal.ZERO, hasDecimalSeparatorSuffix = true)
            }

            else -> {
                // Keeps at most the spec's fraction digits by truncating, never rounding: with 2
                // fraction digits, "12.349" becomes 12.34. setScale also pads, so "5" becomes
                // 5.00.
                val value = BigDecimal(signedDigitsStringRepresentation).setScale(getMaximumFractionDigits(specification), RoundingMode.DOWN)
                ExtractedValue.Amount(value = value, hasDecimalSeparatorSuffix = hasDecimalSeparatorSuffix)
            }
        }
    }

    private fun notifyOnValueChange(extractedValue: ExtractedValue) {
        value = when (extractedValue) {
            is ExtractedValue.Empty -> null
            is ExtractedValue.Amount -> extractedValue.value
        }
        valueListener?.invoke(value)
    }

    private fun formatValue(extractedValue: ExtractedValue, specification: MonetaryFormatSpecification): String {
        when (extractedValue) {
            ExtractedValue.Empty -> return ""
            is ExtractedValue.Amount -> {
                return StringBuilder(specification.numberFormat.format(extractedValue.value)).apply {
                    if (extractedValue.hasDecimalSeparatorSuffix) {
                        val lastDigitIndex = indexOfLast { it.isDigit() }
                        // Inserts right after the last digit, so with trailing text such as a
                        // currency sign "12 $" and a typed separator, the result is "12, $"
                        // instead of "12 $,". With no digit at all, indexOfLast gives -1 and the
                        // separator goes to index 0.
                        insert(lastDigitIndex + 1, getDecimalSeparator(specification))
                    }
                }.toString()
            }
        }
    }

    // endregion

    // region user-friendly text selection

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)

        // Edits made by this watcher while formatting must not overwrite the range of the user's
        // last edit, which prepareInput reads on the next pass.
        if (isRunning())
            return

        this.start = start
        this.count = count
    }

    override fun onSelectionChanged(editText: EditText, selStart: Int, selEnd: Int) {

        // Ignore selection events that happen while this watcher is modifying the text.
        if (isRunning()) {
            return
        }

        val specification = specification ?: return

        val text = editText.text
        val selLen = selEnd - selStart

        // Selectable area spans from the first digit to the last digit or decimal separator
        val startIndexInclusive: Int = computeSelectableRangeStartIndex(text)
        val endIndexInclusive: Int = computeSelectableRangeEndIndex(
            text = text,
            specification = specification
        )

        // The part below determines the location where the new selection is located in the new changed text
        val newSelStart = computeNewSelStart(
            text = text,
            selRangeStart = startIndexInclusive,
            selRangeEnd = endIndexInclusive,
            prevSelStart = prevSelStart,
            selStart = selStart,
            selLen = selLen,
            specification = specification
        )
        val newSelEnd = computeNewSelEnd(
            endIndexInclusive = endIndexInclusive,
            newSelStart = newSelStart,
            selLen = selLen,
        )

        // Apply new change only if it has really changed, otherwise it may result in an endless loop
        if (selStart != newSelStart || selEnd != newSelEnd) {
            editText.setSelection(newSelStart, newSelEnd)
        }

        // Update previous state
        prevSelStart = newSelStart
    }

    /**
     * Index of the first digit, or 0 when there is none.
     */
    private fun computeSelectableRangeStartIndex(text: CharSequence): Int {

        val startIndex = text.indexOfFirst {
            it.isDigit()
        }

        // no digit found -> 0
        return startIndex.coerceAtLeast(0)
    }

    /**
     * Index of the last digit (or decimal separator when decimals are allowed), or 0 when there is none.
     */
    private fun computeSelectableRangeEndIndex(
        text: CharSequence,
        specification: MonetaryFormatSpecification
    ): Int {

        val hasDecimals = getMaximumFractionDigits(specification) > 0
        val endInclusive = text.indexOfLast {
            if (hasDecimals) it.isDigitOrDecimalSeparator(
                specification
            ) else it.isDigit()
        }

        // nothing found -> 0
        return endInclusive.coerceAtLeast(0)
    }

    private fun computeNewSelStart(
        text: CharSequence,
        selRangeStart: Int,
        selRangeEnd: Int,
        prevSelStart: Int,
        selStart: Int,
        selLen: Int,
        specification: MonetaryFormatSpecification
    ): Int {

        // Same as exclusive end
        val selRangeExclusiveEnd = selRangeEnd + 1

        var newSelStart = selStart

        // Keep the selection start within the selectable range
        val keepCurrentCandidate = selStart
            .coerceIn(selRangeStart, selRangeExclusiveEnd)

        // If a range is selected, accept it once it starts within the selectable range
        if (selLen > 0) {
            return keepCurrentCandidate
        }

        // If the cursor stands right after a digit or decimal separator, accept it
        if (text.getOrNull(keepCurrentCandidate - 1)?.isDigitOrDecimalSeparator(specification) == true) {
            return keepCurrentCandidate
        }

        // Otherwise, improve user's selection by moving the cursor left or right

        // Move to the left if possible, cut text up to selStart.
        val leftSubText = text
            .subSequence(
                selRangeStart,
                if (keepCurrentCandidate == selRangeStart) {
                    // Also look at the character right after the cursor when it is at the range start
                    (keepCurrentCandidate + 1)
                        .coerceAtMost(text.length)
                } else {
                    keepCurrentCandidate
                },
            ).toString()

        // Nearest digit or decimal separator on the left
        val moveLeftCandidate: Int? = leftSubText
            .indexOfLast { it.isDigitOrDecimalSeparator(specification) }
            .takeIf { it != -1 }
            ?.let { index ->
                (if (index == 0) selRangeStart else index + selRangeStart + 1)
                    .coerceIn(selRangeStart, selRangeExclusiveEnd)
            }

        // Nearest digit or decimal separator on the right
        val rightSubText = text.subSequence(
            keepCurrentCandidate,
            selRangeExclusiveEnd.coerceAtMost(text.length)
        ).toString()

        val moveRightCandidate: Int? = rightSubText
            .indexOfFirst { it.isDigitOrDecimalSeparator(specification) }
            .takeIf { it != -1 }
            ?.let { index ->
                (index + keepCurrentCandidate + 1).coerceIn(selRangeStart, selRangeExclusiveEnd)
            }

        // Prefer the direction in which the cursor has moved
        if (prevSelStart != -1 && selStart <= prevSelStart) {
            newSelStart = (moveLeftCandidate ?: moveRightCandidate) ?: selStart
        } else {
            newSelStart = (moveRightCandidate ?: moveLeftCandidate) ?: selStart
        }

        return newSelStart
    }

    private fun computeNewSelEnd(
        endIndexInclusive: Int,
        newSelStart: Int,
        selLen: Int,
    ) = when (selLen) {
        0 -> newSelStart
        else -> {
            (newSelStart + selLen).coerceAtMost(endIndexInclusive + 1)
        }
    }

    private fun Char.isDigitOrDecimalSeparator(specification: MonetaryFormatSpecification): Boolean {
        return isDigit() || this == getDecimalSeparator(specification)
    }

    private fun Char.isGroupingSeparator(specification: MonetaryFormatSpecification): Boolean {
        return this == getGroupingSeparator(specification)
    }

    // endregion

    // region get separators

    private fun getDecimalSeparator(specification: MonetaryFormatSpecification): Char {
        // This assumes the spec's NumberFormat is a DecimalFormat. Any other format throws
        // ClassCastException here.
        return (specification.numberFormat as DecimalFormat).decimalFormatSymbols.decimalSeparator
    }

    private fun getGroupingSeparator(specification: MonetaryFormatSpecification): Char {
        return (specification.numberFormat as DecimalFormat).decimalFormatSymbols.groupingSeparator
    }

    private fun getMaximumFractionDigits(specification: MonetaryFormatSpecification): Int {
        return specification.numberFormat.maximumFractionDigits
    }

    // endregion
}
