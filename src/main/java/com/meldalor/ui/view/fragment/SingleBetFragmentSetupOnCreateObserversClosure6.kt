/*
 * Error handler that reports each Throwable to Timber at error level and does not rethrow it.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

/**
 * Логирует ошибку
 */
internal object SingleBetFragmentSetupOnCreateObserversClosure6 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
