/*
 * Lazily builds a log line that includes the current search query.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SearchTextChangedMessage(
    private val query: String
) : () -> String {
    override fun invoke(): String = "onSearchTextChanged: $query"

}
