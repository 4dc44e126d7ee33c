/*
 * Receives a throwable and logs it at error level with Timber.
 */
package com.meldalor.data.repository.impl

import timber.log.Timber

internal object SubscriptionsRepositorySaveToFavoritesClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
