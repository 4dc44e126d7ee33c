/*
 * Passes each received error to Timber for error-level logging.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

internal object DebugSettingsFragmentSetupObserversClosure6 : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {

        Timber.e(error)
    }
}
