/*
 * Builds the coupon history details view delegate from a lifecycle owner, the view-model delegate,
 * a clock and a router.
 */
package com.solrerix.ui.betsoperationswithdrawal.api.delegate

import androidx.lifecycle.LifecycleOwner
import com.meldalor.core.clock.api.IClock
import com.meldalor.navigation.api.IRouter

interface IHistoryCouponDetailsViewFactory {

    fun createViewDelegate(
        viewLifecycleOwner: LifecycleOwner,
        vmDelegate: IHistoryCouponDetailsVMDelegate,
        clock: IClock,
        router: IRouter
    ): IHistoryCouponDetailsViewDelegate

}
