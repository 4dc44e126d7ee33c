/*
 * Suspending wrapper that starts the SBP payment on the given view model.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SuspendingWorker(
	private val store: SbpRefillViewModel,
) {

	suspend fun run() {
		store.startSbpPayment()
	}
}
