/*
 * Singleton error callback that logs each Throwable it receives through Timber at error level.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SubscriptionsBaseViewModelRemoveSubscriptionClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
