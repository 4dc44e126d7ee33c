/*
 * Logs any Throwable at error level through Timber.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object BaseBettableViewModelBuildCouponClosure4 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) = Timber.e(exception)
}
