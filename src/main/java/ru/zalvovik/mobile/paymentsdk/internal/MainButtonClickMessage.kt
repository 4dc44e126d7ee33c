/*
 * Supplies the fixed description text for a main button click.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object MainButtonClickMessage : () -> String {
    override fun invoke(): String = "user clicked on main button"
}
