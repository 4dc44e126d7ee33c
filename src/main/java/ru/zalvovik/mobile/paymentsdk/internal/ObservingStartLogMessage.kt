/*
 * Builds a lazily evaluated log message naming the observed payment id.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ObservingStartLogMessage(private val observer: SocketObservableDependencies) : Function0<String> {
    override fun invoke(): String {
        return "Start observing paymentId=" + observer.paymentId
    }
}
