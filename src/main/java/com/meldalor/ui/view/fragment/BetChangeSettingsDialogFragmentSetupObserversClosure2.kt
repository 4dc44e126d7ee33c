/*
 * Logs any throwable it receives through Timber at error level, for use as an Rx error callback.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

object BetChangeSettingsDialogFragmentSetupObserversClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
