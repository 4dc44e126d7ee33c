/*
 * Empty completion callback, since the save-to-coupon chain needs nothing on success.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Action

internal object SingleBetViewModelSaveToCouponClosure7 : Action {

    override fun run() {
        // no op
    }
}
