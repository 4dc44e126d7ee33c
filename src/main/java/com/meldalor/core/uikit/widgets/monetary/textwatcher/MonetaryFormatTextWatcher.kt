/*
 * Turns text typed into an EditText into a BigDecimal amount and rewrites the text in the
 * specification's number format as the user types. onTextChanged records where the latest edit
 * landed. modifyEditable then maps typed separators (prepareInput), parses the text into an
 * ExtractedValue (extractValue) and rewrites the Editable with formatValue. onEditableModified
 * stores the parsed amount in value and passes it to the listener. Until setFormatSpecification is
 * called, modifyEditable changes nothing and extraction yields an empty value. onSelectionChanged
 * keeps the cursor inside the digits of the formatted text and uses prevSelStart to tell which way
 * the cursor moved.
 */
package com.meldalor.core.uikit.widgets.monetary.textwatcher

import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.widget.EditText
import android.widget.TextView

import com.meldalor.core.uikit.widgets.edittext.listener.OnSelectionChangedListener
import com.meldalor.core.uikit.widgets.edittext.textwatcher.BaseTextWatcher
import com.meldalor.core.uikit.widgets.monetary.textwatcher.algos.extensions.modifyToMatch

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.min

@Suppress("MemberVisibilityCanBePrivate")
class MonetaryFormatTextWatcher : BaseTextWatcher(), OnSelectionChangedListener {
    /**
     * Result of parsing: Empty when no digits remain. Amount also carries the flags formatValue
     * needs to keep a typed trailing separator or trailing fraction zeros that the number format
     * may not show.
     */
    private sealed class ExtractedValue {
        object Empty : ExtractedValue()

        class Amount(
            val value: BigDecimal,
            val hasDecimalSeparatorSuffix: Boolean,
            val trailingDecimalZerosCount: Int,
        ) : ExtractedValue()
    }

    /**
     * Last amount passed to the listener; null after empty text.
     */
    var value: BigDecimal? = null
        private set
    private var specification: MonetaryFormatSpecification? = null
    private var valueListener: ((BigDecimal?) -> Unit)? = null

    /**
     * Position and length of the latest text change recorded by onTextChanged; -1 means no change
     * has been recorded yet.
     */
    private var start = -1
    private var count = 0

    // Shows the given value in the TextView, formatted by the specification if one is set
    fun setValue(textView: TextView, value: BigDecimal?) {
        // Without a specification the value is shown as a plain decimal string, and a null value
        // always shows as empty text.
        textView.text = specification?.let { value?.let(it.numberFormat::format) } ?: value?.toPlainString().orEmpty()
    }

    // Set listener of a newly obtained value. Usually it's invoked when an user inputs something into a TextView
    fun setValueListener(
        textView: TextView,
        catchUpWithCurrentValue: Boolean = true,
        valueListener: ((BigDecimal?) -> Unit)?,
    ) {
        this.valueListener = valueListener
        // Parses the text with the current specification; if none is set, the listener receives
        // null.
        if (catchUpWithCurrentValue) notifyOnValueChange(extractValueFromTextView(textView))
    }

    fun setFormatSpecification(
        textView: TextView,
        specification: MonetaryFormatSpecification,
        defaultValue: BigDecimal? = null,
    ) {
        // Parsed with the previous specification before it is replaced, so the old text can be
        // shown again in the new format.
        val currentValue = extractValueFromTextView(textView)
        this.specification = specification
        // A default value takes precedence over the current text; setValue formats it with the
        // number format alone, without formatValue's handling of a trailing separator or trailing
        // zeros.
        defaultValue
            ?.also { setValue(textView, it) }
            ?: textView.setText(formatValue(currentValue, specification))
        // The key listener and input type follow the new specification's maximum fraction digits.
        textView.setKeyListener(suggestBestKeyListener())
        textView.setInputType(suggestBestInputType())
        // Notifies from the rewritten text, so the listener sees what the field now shows.
        notifyOnValueChange(extractValueFromTextView(textView))
    }

    private fun extractValueFromTextView(textView: TextView): ExtractedValue {
        return specification
            ?.let { extractValue(textView.text, it) }
            ?: ExtractedValue.Empty
    }

    private fun suggestBestInputType() =
        when {
            specification != null && getMaximumFractionDigits(specification!!) > 0 ->
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> InputType.TYPE_CLASS_NUMBER
        }

    private fun suggestBestKeyListener(): KeyListener =
        when {
            specification != null && getMaximumFractionDigits(specification!!) > 0 -> {
                // Accepts both '.' and the format's separator, because prepareInput maps a typed
                // '.' or ',' onto that separator.
                DigitsKeyListener.getInstance("0123456789.${getDecimalSeparator(specification!!)}")
            }
            else -> DigitsKeyListener.getInstance("0123456789")
        }

    private fun extractValue(input: CharSequence, specification: MonetaryFormatSpecification): ExtractedValue {
        // A lone separator becomes "0" plus the separator, so typing "." first gives zero with a
        // trailing separator.
        var raw = input.toString().trim()
            .run {
                if (this == DEFAULT_DECIMAL_SEPARATOR_VALUE || this == getDecimalSeparator(specification).toString()) {
                    "0${getDecimalSeparator(specification)}"
                } else {
                    this
                }
            }

        var decimalDigitsString = ""
        var hasDecimalSeparatorSuffix = false
        var detectedTrailingZerosCount = 0
        if (getMaximumFractionDigits(specification) > 0) {
            val decimalSeparator = getDecimalSeparator(specification)
            // Keeps only digits and the decimal separator, so grouping characters are dropped. The
            // separator is then turned into '.' for BigDecimal, and a trailing run of dots is
            // collapsed into one.
            raw = raw
                .replace("[^0-9${decimalSeparator}]".toRegex(), "")
                .replace(decimalSeparator, DEFAULT_DECIMAL_SEPARATOR_VALUE[0])
                .replace("[${DEFAULT_DECIMAL_SEPARATOR_VALUE}]+$".toRegex(), DEFAULT_DECIMAL_SEPARATOR_VALUE)
            // Set only when the single '.' is the last character, as in "12." but not in "1.2.".
            hasDecimalSeparatorSuffix = raw.endsWith(DEFAULT_DECIMAL_SEPARATOR_VALUE) &&
                raw.count { it == DEFAULT_DECIMAL_SEPARATOR_VALUE[0] } == 1
            raw = raw.removeSuffix(DEFAULT_DECIMAL_SEPARATOR_VALUE)
            // Extra separators are removed and the first one is kept: "1.2.3" becomes "1.23".
            if (raw.count { it == DEFAULT_DECIMAL_SEPARATOR_VALUE[0] } > 1) {
                raw = raw.substringBefore(DEFAULT_DECIMAL_SEPARATOR_VALUE) + DEFAULT_DECIMAL_SEPARATOR_VALUE +
                    raw.substringAfter(DEFAULT_DECIMAL_SEPARATOR_VALUE).replace(DEFAULT_DECIMAL_SEPARATOR_VALUE, "")
            }
            decimalDigitsString = raw.split(DEFAULT_DECIMAL_SEPARATOR_VALUE).getOrNull(1) ?: ""
            // Fraction zeros are counted only when every fraction digit is zero: "12.00" gives 2
            // and "12.50" gives 0.
            if (decimalDigitsString.all { it == '0' }) detectedTrailingZerosCount = decimalDigitsString.length
        } else {
            // Without fraction digits, every non-digit is removed, including separators.
            raw = raw.replace("[^0-9]".toRegex(), "")
        }
        // Extra fraction digits are cut off, not rounded: with 2 fraction digits, "1.239" becomes
        // 1.23. The zero count is capped at the same limit.
        return when {
            raw.isEmpty() -> ExtractedValue.Empty
            raw == DEFAULT_DECIMAL_SEPARATOR_VALUE -> ExtractedValue.Amount(
                BigDecimal.ZERO,
                true,
                detectedTrailingZerosCount.coerceAtMost(getMaximumFractionDigits(specification)),
            )
            else -> ExtractedValue.Amount(
                BigDecimal(raw).setScale(getMaximumFractionDigits(specification), RoundingMode.DOWN),
                hasDecimalSeparatorSuffix,
                detectedTrailingZerosCount.coerceAtMost(getMaximumFractionDigits(specification)),
            )
        }
    }

    private fun notifyOnValueChange(extractedValue: ExtractedValue) {
        // value is updated before the listener runs, so the listener can read it.
        val value = when (extractedValue) {
            is ExtractedValue.Empty -> null
            is ExtractedValue.Amount -> extractedValue.value
        }.also { this.value = it }
        valueListener?.invoke(value)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        // Only changes seen while isRunning is false are recorded, so prepareInput works on that
        // edit.
        if (!isRunning) {
            this.start = start
            this.count = count
        }
    }

    /**
     * Returns null and leaves the text alone when no specification is set. Otherwise it returns
     * the ExtractedValue that onEditableModified casts and publishes.
     */
    override fun modifyEditable(editable: Editable): Any? {
        return specification
            ?.let { specification ->
                extractValue(prepareInput(editable, specification), specification)
                    .also { editable.modifyToMatch(formatValue(it, specification)) }
            }
    }

    override fun onEditableModified(result: Any?) {
        (result as ExtractedValue?)?.also(::notifyOnValueChange)
    }

    private fun prepareInput(currentInput: CharSequence, specification: MonetaryFormatSpecification): String {
        var inputText = currentInput.toString()
        // Only the inserted characters are rewritten, and only when the change starts after index
        // 0. There, a ',' or '.' becomes the format's separator, while separators already present
        // in the formatted text stay as they are.
        if (start > 0 && count > 0) {
            val newCharacters = inputText.substring(start, start + count)
                .replace("[,.]".toRegex(), getDecimalSeparator(specification).toString())
            inputText = inputText.replaceRange(start, start + count, newCharacters)
        }
        return inputText
    }

    private fun formatValue(extractedValue: ExtractedValue, specification: MonetaryFormatSpecification): String {
        return when (extractedValue) {
            is ExtractedValue.Empty -> ""
            is ExtractedValue.Amount -> {
                extractedValue.value
                    .let(specification.numberFormat::format)
                    .let { formattedString ->
                        val append = StringBuilder(formattedString)
                        // Example, if the format renders 12.00 as "$12": the separator is put
                        // after the last digit, giving "$12.". The zeros then go two places past
                        // the old last digit, which is just after the separator, giving "$12.00".
                        if (extractedValue.trailingDecimalZerosCount > 0) {
                            formattedString.indexOfLast { it.isDigit() }.let { lastDigitIndex ->
                                append.insert(lastDigitIndex + 1, getDecimalSeparator(specification))
                            }
                            formattedString.indexOfLast { it.isDigitOrDecimalSeparator(specification) }.let { lastDigitOrSeparatorIndex ->
                                append.insert(lastDigitOrSeparatorIndex + 2, "0".repeat(extractedValue.trailingDecimalZerosCount))
                            }
                        } else if (extractedValue.hasDecimalSeparatorSuffix) {
                            // Puts a trailing separator back after the last digit, so "12." stays
                            // visible while the fraction is being typed.
                            formattedString.indexOfLast { it.isDigit() }.let { lastDigitIndex ->
                                append.insert(lastDigitIndex + 1, getDecimalSeparator(specification))
                            }
                        }
                        append.toString()
                    }
            }
        }
    }

    /**
     * Skipped while isRunning is true and when no specification is set. setSelection is called
     * only when the adjusted range differs from the current one.
     */
    override fun onSelectionChanged(editText: EditText, selStart: Int, selEnd: Int) {
        if (isRunning) return
        specification?.apply {
            val text = editText.text
            val selLength = selEnd - selStart
            val selectableRangeStart = computeSelectableRangeStartIndex(text)
            val selectableRangeEnd = computeSelectableRangeEndIndex(text, this)
            val newSelStart = computeNewSelStart(
                text,
                selectableRangeStart,
                selectableRangeEnd,
                prevSelStart,
                selStart,
                selLength,
                this,
            )
            val newSelEnd = computeNewSelEnd(selectableRangeEnd, newSelStart, selLength)
            if (selStart != newSelStart || selEnd != newSelEnd) {
                editText.setSelection(newSelStart, newSelEnd)
            }
            // Kept so the next call can tell whether the cursor moved left or right.
            prevSelStart = newSelStart
        }
    }

    /**
     * Index of the first digit, or 0 when there is none.
     */
    private fun computeSelectableRangeStartIndex(text: CharSequence) = max(text.indexOfFirst { it.isDigit() }, 0)
    /**
     * Index of the last digit, or of the last digit or separator when fractions are allowed; 0
     * when there is none.
     */
    private fun computeSelectableRangeEndIndex(text: CharSequence, specification: MonetaryFormatSpecification): Int {
        val suggestedInputHasDecimalSections = getMaximumFractionDigits(specification) > 0
        return max(
            text.indexOfLast {
                if (suggestedInputHasDecimalSections) it.isDigitOrDecimalSeparator(specification) else it.isDigit()
            },
            0,
        )
    }

    private var prevSelStart = -1

    /**
     * A non-empty selection, or a cursor already right after a digit or separator, is only clamped
     * into the number's range. Any other cursor moves to just after a number character. If it
     * moved left or stayed put, it goes to the nearest such character on the left
     * (isTrailingZerosSelection); if it moved right, to the next one on the right (endOfNumber).
     * Each choice falls back to the other. Example in "12,345", where ',' is grouping: moving
     * right onto 3 lands on 4, and moving left onto 3 lands on 2.
     */
    private fun computeNewSelStart(
        text: CharSequence,
        selectableRangeStart: Int,
        selectableRangeEnd: Int,
        prevSelStart: Int,
        selStart: Int,
        selLength: Int,
        specification: MonetaryFormatSpecification,
    ): Int {
        val selRangeStart = selectableRangeStart
        val selRangeEnd = selectableRangeEnd + 1 // To work with end-inclusive indices
        val safeSelStart = selStart.coerceIn(selRangeStart, selRangeEnd)
        if (selLength > 0) return safeSelStart
        val isFirstCharDecimalSeparator = text.getOrNull(safeSelStart - 1)
            ?.takeIf { it.isDigitOrDecimalSeparator(specification) }
            ?.let { true }
        if (isFirstCharDecimalSeparator != null) return safeSelStart
        val isTrailingZerosSelection = text.subSequence(
            selRangeStart,
            if (safeSelStart == selRangeStart) {
                // At the range start the searched range would be empty, so one character is taken
                safeSelStart.inc().coerceAtMost(text.length)
            } else {
                safeSelStart
            },
        ).toString().indexOfLast { it.isDigitOrDecimalSeparator(specification) }
            .let { if (it == -1) null else if (it == 0) selRangeStart else it + selRangeStart + 1 }
            ?.coerceIn(selRangeStart, selRangeEnd)
        val endOfNumber = text.subSequence(
            safeSelStart,
            selRangeEnd.coerceAtMost(text.length),
        ).toString().indexOfFirst { it.isDigitOrDecimalSeparator(specification) }
            .let { if (it == -1) null else it + safeSelStart + 1 }
            ?.coerceIn(selRangeStart, selRangeEnd)
        // A prevSelStart of -1 means there was no earlier call, which is handled as a move to the
        // right.
        val newSelStart = when {
            prevSelStart != -1 && selStart <= prevSelStart -> isTrailingZerosSelection ?: endOfNumber ?: selStart
            else -> endOfNumber ?: isTrailingZerosSelection ?: selStart
        }
        return newSelStart
    }
    /**
     * A collapsed cursor stays collapsed; a selection keeps its length but is cut off at the end
     * of the number.
     */
    private fun computeNewSelEnd(
        selectableRangeEnd: Int,
        newSelStart: Int,
        selLength: Int,
    ): Int {
        return if (selLength == 0) {
            newSelStart
        } else {
            min(newSelStart + selLength, selectableRangeEnd + 1 /*To work with end-inclusive indices*/)
        }
    }

    private fun Char.isDigitOrDecimalSeparator(specification: MonetaryFormatSpecification) =
        isDigit() || isDecimalSeparator(specification)

    private fun Char.isDecimalSeparator(specification: MonetaryFormatSpecification) =
        this == getDecimalSeparator(specification)

    /**
     * Requires the specification's NumberFormat to be a DecimalFormat; any other type throws
     * ClassCastException here.
     */
    private fun getDecimalSeparator(specification: MonetaryFormatSpecification) =
        (specification.numberFormat as DecimalFormat).decimalFormatSymbols.decimalSeparator

    private fun getMaximumFractionDigits(specification: MonetaryFormatSpecification) =
        specification.numberFormat.maximumFractionDigits

    private companion object {
        /**
         * Internal separator used after normalization, since BigDecimal parses only '.' as the
         * decimal point.
         */
        const val DEFAULT_DECIMAL_SEPARATOR_VALUE = "."
    }
}
