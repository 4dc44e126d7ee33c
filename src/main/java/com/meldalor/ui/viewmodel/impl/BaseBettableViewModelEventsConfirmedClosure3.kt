/*
 * Does the same confirmation as BaseBettableViewModelEventsConfirmedClosure over a whole list, as
 * a Callable whose work runs only when call is invoked.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO

import java.util.concurrent.Callable

internal class BaseBettableViewModelEventsConfirmedClosure3(
        private val oldData: List<CouponItemVO>,
        private val data: List<CouponItemVO>
) : Callable<List<CouponItemVO>> {
    override fun call() =
            oldData.map {
                // Only the first entry with a matching id is used, and items with no match are
                // left untouched.
                data.firstOrNull { candidate -> candidate.id == it.id }?.let { data ->
                    it.quote.run {
                        // Each field keeps its old value when the new one is null, and quote is
                        // rebuilt from the resulting value.
                        value = data.newQuoteValue ?: value
                        quote = (data.newQuoteValue ?: value).toString()
                        paramValue = data.newParamValue ?: paramValue
                        param = data.newParam ?: param
                    }
                    it.confirmed = true
                }
                // The result is a new list holding the original, now mutated, objects in their
                // original order.
                it
            }
}
