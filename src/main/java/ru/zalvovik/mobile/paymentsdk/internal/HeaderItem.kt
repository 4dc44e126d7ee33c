/*
 * Data holder that exposes its header TextSource read-only through headerText.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class HeaderItem(private val text: TextSource) {

    val headerText: TextSource
        get() = text
}
