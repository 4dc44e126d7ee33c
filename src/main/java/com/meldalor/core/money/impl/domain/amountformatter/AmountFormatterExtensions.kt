/*
 * Works out where the cursor should go after AmountFormatter reformats the field. It counts digits
 * rather than characters, so grouping separators, prefixes and suffixes that appear or vanish do
 * not shift the cursor. When a decimal separator is given, every helper counts it as a digit. The
 * other helpers measure the prefix before the first digit, the suffix after the last one and the
 * index of the last digit, which the watcher uses to place and clamp the cursor.
 */
package com.meldalor.core.money.impl.domain.amountformatter

/**
 * Expects one character typed or deleted per change: a longer text moves the cursor past one more
 * digit, and a shorter one past one fewer. For "1 234" with the cursor at 5, 4 digits are counted;
 * typing "5" gives "12 345", whose 5th digit is at index 5, so the result is 6.
 */
fun computeCursorPosition(
    prevPosition: Int,
    prevText: CharSequence,
    newText: CharSequence?,
    decimalSeparator: Char?
): Int =
    when {
        newText.isNullOrEmpty() ->
            0

        else -> {
            val digitsCountUntilPrevPosition =
                prevText.countDigitsUntilPosition(prevPosition, decimalSeparator)

            val positionAfterNDigits =
                when {
                    // text became longer
                    newText.length > prevText.length ->
                        newText.positionAfterNDigits(digitsCountUntilPrevPosition + 1, decimalSeparator)

                    // text length didn't change
                    newText.length >= prevText.length ->
                        return prevPosition

                    // text became shorter with no digit left before the cursor: before the first digit
                    digitsCountUntilPrevPosition <= 1 ->
                        return newText.charCountUntilFirstDigit(decimalSeparator)

                    else ->
                        newText.positionAfterNDigits(digitsCountUntilPrevPosition - 1, decimalSeparator)
                }

            (positionAfterNDigits + 1).coerceAtMost(newText.length)
        }
    }

/**
 * Yields 0 both when the only digit is first and when the text has no digits.
 */
fun CharSequence.lastDigitPosition(): Int =
    indexOfLast { it.isDigit() }.coerceAtLeast(0)

/**
 * A negative position counts as 0, and position must not exceed length, otherwise subSequence
 * throws.
 */
fun CharSequence.countDigitsUntilPosition(
    position: Int,
    decimalSeparator: Char?
): Int =
    this.subSequence(0, maxOf(0, position))
        .count { it.isDigit() || it == decimalSeparator }

/**
 * Returns the index of the N-th counted character, not the position after it, so callers add 1.
 * When the text holds fewer such characters, the count found is returned instead.
 */
fun CharSequence.positionAfterNDigits(
    digitsCount: Int,
    decimalSeparator: Char?
): Int {
    if (digitsCount == 0) {
        return 0
    } else {
        var counter = 0
        forEachIndexed { index, char ->
            if (char.isDigit() || char == decimalSeparator) counter++
            if (counter >= digitsCount) return index
        }
        return counter
    }
}

fun CharSequence.charCountUntilFirstDigit(decimalSeparator: Char?): Int =
    (this.indexOfFirst { it.isDigit() || it == decimalSeparator })
        .takeIf { it >= 0 } ?: 0

/**
 * Gives the length of the suffix after the last digit or separator: "1 kr" gives 3, and text
 * without digits gives 0.
 */
fun CharSequence.charCountUntilFirstDigitReverse(decimalSeparator: Char?): Int =
    this.indexOfLast { it.isDigit() || it == decimalSeparator }
        .takeIf { it >= 0 } ?.let { length - it - 1 } ?: 0
