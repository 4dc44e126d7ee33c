/*
 * Gives callers a view delegate through the API interface while the concrete delegate class stays
 * internal to this module. Injection needs no arguments; every dependency arrives per call
 * instead.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.delegate

import androidx.lifecycle.LifecycleOwner
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsVMDelegate
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsViewDelegate
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsViewFactory
import com.meldalor.core.clock.api.IClock
import com.meldalor.navigation.api.IRouter
import javax.inject.Inject

class HistoryCouponDetailsViewFactory @Inject constructor() : IHistoryCouponDetailsViewFactory {
    /**
     * Each call returns a new delegate whose init block binds to the given view-model's streams at
     * once, so two calls with one view-model yield two sets of bindings.
     */
    override fun createViewDelegate(
        viewLifecycleOwner: LifecycleOwner,
        vmDelegate: IHistoryCouponDetailsVMDelegate,
        clock: IClock,
        router: IRouter,
    ): IHistoryCouponDetailsViewDelegate {
        return HistoryCouponDetailsViewDelegate(
            viewLifecycleOwner = viewLifecycleOwner,
            vmDelegate = vmDelegate,
            clock = clock,
            router = router,
        )
    }
}
