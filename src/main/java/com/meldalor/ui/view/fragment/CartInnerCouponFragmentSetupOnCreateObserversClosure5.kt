/*
 * Logs any stream error through Timber at error level.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

object CartInnerCouponFragmentSetupOnCreateObserversClosure5 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
