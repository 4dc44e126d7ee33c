/*
 * Error callback for the save-to-coupon chain, logging failures through Timber without rethrowing.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SingleBetViewModelSaveToCouponClosure8 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
