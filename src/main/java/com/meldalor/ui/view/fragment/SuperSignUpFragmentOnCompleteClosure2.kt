/*
 * Failure callback that only logs the throwable through Timber.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

internal object SuperSignUpFragmentOnCompleteClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
