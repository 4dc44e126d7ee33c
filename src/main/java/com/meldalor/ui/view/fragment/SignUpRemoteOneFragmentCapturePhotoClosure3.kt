/*
 * Error callback that logs each Throwable it receives through Timber at error level.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

internal object SignUpRemoteOneFragmentCapturePhotoClosure3 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        Timber.e(exception)
    }
}
