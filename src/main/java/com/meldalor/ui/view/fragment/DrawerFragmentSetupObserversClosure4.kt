/*
 * Error callback that logs any received throwable at error level through Timber.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

internal object DrawerFragmentSetupObserversClosure4 : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) = Timber.e(exception)
}
