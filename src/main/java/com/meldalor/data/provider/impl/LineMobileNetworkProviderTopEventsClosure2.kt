/*
 * Turns a Throwable into a Resource.Failure carrying it, so an RxJava error can be replaced by a
 * failure value.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO
import io.reactivex.functions.Function

internal object LineMobileNetworkProviderTopEventsClosure2 : Function<Throwable, Resource<List<LineEventVO>>> {
    override fun apply(t: Throwable): Resource.Failure<List<LineEventVO>> = Resource.Failure(t)
}
