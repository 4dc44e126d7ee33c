/*
 * Data holder for one text source; equality compares that text.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class PrimaryTextItem(
    val text: TextSource
)
