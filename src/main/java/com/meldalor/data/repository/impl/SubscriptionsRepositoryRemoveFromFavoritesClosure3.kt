/*
 * Logs the received exception at error level through Timber; it returns Unit and does not rethrow.
 */
package com.meldalor.data.repository.impl

import timber.log.Timber

internal object SubscriptionsRepositoryRemoveFromFavoritesClosure3 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        Timber.e(exception)
    }
}
