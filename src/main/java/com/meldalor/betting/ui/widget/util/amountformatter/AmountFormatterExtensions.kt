/*
 * Keeps the text cursor beside the same digit after a formatter rewrites an amount field.
 * computeCursorPosition counts the digits and decimal separator before the old cursor. It assumes
 * one character was typed or deleted, depending on whether the text grew or shrank. It then uses
 * positionAfterNDigits or charCountUntilFirstDigit to find where that count lands in the new text.
 */
package com.meldalor.betting.ui.widget.util.amountformatter

fun computeCursorPosition(
    prevPosition: Int,
    prevText: CharSequence,
    newText: CharSequence?,
    decimalSeparator: Char?
): Int {
    if (newText == null) return 0
    var position = prevPosition
    val prevDigitCount = prevText.countDigitsUntilPosition(prevPosition, decimalSeparator)
    // Example: "1 234" with the cursor at 5, then typing 5, gives "12 345"; the fifth digit sits
    // at index 5, so the cursor goes to 6.
    when {
        newText.length > prevText.length -> {
            val digitCount = prevDigitCount + 1
            position = newText.positionAfterNDigits(digitCount, decimalSeparator)
        }
        newText.length < prevText.length -> {
            val digitCount = prevDigitCount - 1
            // Deleting the first digit puts the cursor right before the first digit that remains.
            if (digitCount <= 0) return newText.charCountUntilFirstDigit(decimalSeparator)
            position = newText.positionAfterNDigits(digitCount, decimalSeparator)
        }
        else -> {
            // Equal lengths keep the old position unchanged.
            return position
        }
    }
    return position + 1
}

fun CharSequence.lastDigitPosition(): Int {
    // Returns the index of the last digit, or 0 when there is none.
    return foldIndexed(-1) { index, acc, char ->
        if (char.isDigit()) {
            index
        } else {
            acc
        }
    }.takeIf { it >= 0 } ?: 0
}

fun CharSequence.countDigitsUntilPosition(position: Int, decimalSeparator: Char?): Int {
    // Counts digits and separators among the first position characters; a negative position counts
    // nothing.
    return subSequence(0, maxOf(0, position)).count { it.isDigit() || decimalSeparator.takeIf { position > 0 }?.let { char -> it == char } == true }
}

fun CharSequence.positionAfterNDigits(digitsCount: Int, decimalSeparator: Char?): Int {
    // The returned value is an index of the matched character, but when fewer than digitsCount
    // matches exist it is the index of the last character before any trailing non-digit characters.
    if (digitsCount == 0) return 0
    var position = 0
    forEachIndexed { index, char ->
        if (char.isDigit() || decimalSeparator != null && char == decimalSeparator) {
            position += 1
        }
        if (position >= digitsCount) {
            return index
        }
    }
    // "12 €" has two trailing non-digits, so this returns 1, the last digit; empty text gives -1,
    // which the caller turns into 0.
    return length - 1 - charCountUntilFirstDigitReverse(decimalSeparator)
}

fun CharSequence.charCountUntilFirstDigit(decimalSeparator: Char?): Int {
    return foldIndexed(-1 to 0) { index, (foundIndex: Int, count: Int), char: Char ->
        when {
            foundIndex != -1 -> foundIndex to count
            char.isDigit() || decimalSeparator != null && char == decimalSeparator -> index to count
            else -> -1 to count + 1
        }
    }.first.takeIf { it >= 0 } ?: 0
}

fun CharSequence.charCountUntilFirstDigitReverse(decimalSeparator: Char?): Int {
    return foldRightIndexed(-1 to 0) { index, char: Char, (foundIndex: Int, count: Int) ->
        when {
            foundIndex != -1 -> foundIndex to count
            char.isDigit() || decimalSeparator != null && char == decimalSeparator -> index to count
            else -> -1 to count + 1
        }
    }.let { (foundIndex, _) -> (length - foundIndex - 1).takeIf { foundIndex >= 0 } ?: 0 }
}
