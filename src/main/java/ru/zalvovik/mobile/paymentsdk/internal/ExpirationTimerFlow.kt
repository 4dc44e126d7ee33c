package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

// Waits until the payment summary's expiry moment has passed, then emits once.
internal fun expirationTimerFlow(summary: PaymentSummary): Flow<Unit> {
    return flow {
        // Polls every 100 ms until the expiry moment has passed.
        while (System.currentTimeMillis() <= summary.expiresAt) {
            delay(100)
        }
        // After the loop the difference is zero or negative, so the extra wait is at most one
        // second.
        val remains = (summary.expiresAt - System.currentTimeMillis()) + 1000
        delay(remains)
        emit(Unit)
    }
}
