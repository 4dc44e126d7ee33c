/*
 * Groups the payment, network and storage API providers as one dependency.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal interface PaymentDependencies2 {
    val paymentApi: ParcelableStore
    val networkApi: PaymentRouter2
    val storageApi: SavedStateHandler
}
