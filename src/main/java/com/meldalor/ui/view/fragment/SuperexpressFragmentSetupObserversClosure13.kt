/*
 * Logs each received Throwable through Timber at error level and does nothing else.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

internal object SuperexpressFragmentSetupObserversClosure13 : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        Timber.e(exception)
    }

}
