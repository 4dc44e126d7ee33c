/*
 * Logs each throwable it receives at error level through Timber.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

object BaseBettableViewModelClosure17 : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        Timber.e(exception)
    }
}
