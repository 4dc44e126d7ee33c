/*
 * An error callback that logs each throwable it receives at Timber's error level.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object LineDisciplinesPagerViewModelLoadDataClosure4 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
