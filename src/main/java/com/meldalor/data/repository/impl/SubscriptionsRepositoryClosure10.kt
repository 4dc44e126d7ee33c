/*
 * Logs any throwable passed to it as an error through Timber and returns nothing.
 */
package com.meldalor.data.repository.impl

import timber.log.Timber

internal object SubscriptionsRepositoryClosure10 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        Timber.e(exception)
    }
}
