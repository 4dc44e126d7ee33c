/*
 * Writes any throwable it is given to Timber as an error log.
 */
package com.meldalor.data.repository.impl

import timber.log.Timber

internal object SubscriptionsRepositoryLoadFavoritesClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
