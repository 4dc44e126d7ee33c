/*
 * Builds a changed state by calling copy with substring as its first argument.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SubstringIndexFunction(val substring: String) : Function1<EditMessageViewState, EditMessageViewState> by {
    it.copy(substring)
}
