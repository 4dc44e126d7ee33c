/*
 * Stateless singleton that logs each Throwable passed to it at error level through Timber.
 */
package com.meldalor.payments.impl.fon.ui.controller

import timber.log.Timber

internal object ShowPickerErrorLogger : (Throwable) -> Unit {
    override fun invoke(err: Throwable) = Timber.e(err)
}
