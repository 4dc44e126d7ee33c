/*
 * Logs each throwable passed to it at error level through Timber.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

internal object BetErrorFragmentSetupUiClosure4 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
