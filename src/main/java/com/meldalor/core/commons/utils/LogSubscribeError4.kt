/*
 * Subscription error handler that logs each throwable through Timber's error level.
 */
package com.meldalor.core.commons.utils

import timber.log.Timber

internal object LogSubscribeError4 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Timber.e(throwable)
}
