package com.solrerix.core.common.ext

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Patterns

fun String.containsAny(vararg substrings: String): Boolean =
    substrings.any { this.contains(it) }

fun CharSequence?.isValidEmail(): Boolean = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Older releases have no flags overload, so the flags are dropped there.
 */
fun String.asHtml(flags: Int = Html.FROM_HTML_MODE_COMPACT): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, flags)
} else {
    @Suppress("DEPRECATION")
    Html.fromHtml(this)
}

/**
 * Splits the text into two lines by inserting a line break between the words (spaces) at the most central position.
 */
fun String.splitByHalf(): String {
    val spaceIndexes = toCharArray()
        .withIndex()
        .filter { (_, it) -> it == ' ' }
        .map { (index, _) -> index }
    if (spaceIndexes.isEmpty()) return this
    // A single space needs no distance check, so it alone becomes the break.
    if (spaceIndexes.size == 1) return replace(' ', '\n')

    // Midpoint rounded up, e.g. length 11 gives 6; each side's nearest space is then measured
    // against it.
    val breakPosition = (length + 1) / 2
    val beforeBreak = spaceIndexes.lastOrNull { it <= breakPosition } ?: 0
    val afterBreak = spaceIndexes.firstOrNull { it > breakPosition } ?: length
    // On equal distance the later space wins; the space itself is trimmed from both halves.
    val breakIndex = if (breakPosition - beforeBreak < afterBreak - breakPosition) beforeBreak else afterBreak
    return substring(0, breakIndex).trim() + '\n' + substring(breakIndex, length).trim()
}

/**
 * Validates the phone number: keeping only '+' and digits, it must have 12 to 15 characters.
 */
fun String.phoneNumberIsValid(): Boolean {
    // Spaces, dashes and brackets are ignored, so "+1 (234) 567-8901" counts as 12 characters.
    val clearText = this.filter { (it == '+') || (it.isDigit()) }
    return (clearText.length in 12..15)
}
