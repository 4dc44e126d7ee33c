/*
 * Creates a new CardApiServiceHolder on each call around whatever NetworkModule.getInstance()
 * returns.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object SessionFactory : () -> CardApiServiceHolder {
    override fun invoke(): CardApiServiceHolder = CardApiServiceHolder(NetworkModule.getInstance())
}
