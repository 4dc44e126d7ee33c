/*
 * Supplies the pocket-click log text, built from the pocket code only when invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PocketClickLogger(
    private val presenter: SbpPocketViewState
) : () -> String {

    override operator fun invoke(): String = "onPocketClick ${presenter.pocket.pocketCode}"

}
