/*
 * Turns an error from the limits computation into a Resource.Failure that carries the same
 * throwable, so the error can be delivered as a limits value.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import io.reactivex.functions.Function

internal object SuperexpressBetUcRxUtilCreateLimitsObservableClosure3 : Function<Throwable, Resource<LimitsVO>> {
    override fun apply(it: Throwable): Resource.Failure<LimitsVO> = Resource.Failure(it)
}
