/*
 * Logs the throwable it receives as an error through Timber and returns nothing.
 */
package com.meldalor.data.repository.impl

import timber.log.Timber

internal object SubscriptionsRepositoryGetSubscriptionForEventByIdClosure3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
