/*
 * Holds the no-break space character, U+00A0, as a compile-time constant.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object NonBreakingSpace {
    const val NBSP = '\u00A0'
}
