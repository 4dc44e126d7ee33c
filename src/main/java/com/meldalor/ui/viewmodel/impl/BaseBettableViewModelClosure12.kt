/*
 * Logs each throwable it receives at error level through Timber.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

object BaseBettableViewModelClosure12 : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
