/*
 * Turns a Throwable into a Resource.Failure carrying it, so a tournaments error can be replaced by
 * a failure value.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineTournamentVO
import io.reactivex.functions.Function

internal object LineMobileNetworkProviderTournamentsClosure2 : Function<Throwable, Resource<List<LineTournamentVO>>> {
    override fun apply(t: Throwable): Resource.Failure<List<LineTournamentVO>> = Resource.Failure(t)
}
