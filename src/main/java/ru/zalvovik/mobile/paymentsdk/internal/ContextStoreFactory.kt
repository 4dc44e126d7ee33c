/*
 * Each call builds a new BankAccountApiProvider around NetworkModule.getInstance().
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object ContextStoreFactory : () -> BankAccountApiProvider by {
    BankAccountApiProvider(NetworkModule.getInstance())
}
