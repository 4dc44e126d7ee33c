/*
 * Turns any throwable from an RxJava stream into a failure resource of events, so the error
 * arrives as a value.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventVO
import io.reactivex.functions.Function

internal object BetControllerUpdateClosure2 : Function<Throwable, Resource<List<EventVO>>> {
    override fun apply(throwable: Throwable): Resource.Failure<List<EventVO>> {
        return Resource.Failure(throwable)
    }
}
