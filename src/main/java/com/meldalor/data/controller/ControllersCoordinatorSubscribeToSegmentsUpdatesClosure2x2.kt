/*
 * Turns an error into a failed resource that carries it, so errors become values in a stream of
 * segment sets.
 */
package com.meldalor.data.controller

import com.meldalor.data.resource.Resource
import io.reactivex.functions.Function

/**
 * Преобразует [Throwable] в [Resource.Failure]
 *
 */
internal object ControllersCoordinatorSubscribeToSegmentsUpdatesClosure2x2 : Function<Throwable, Resource<out Set<String>>> {
    override fun apply(it: Throwable): Resource.Failure<Set<String>> = Resource.Failure(it)
}
