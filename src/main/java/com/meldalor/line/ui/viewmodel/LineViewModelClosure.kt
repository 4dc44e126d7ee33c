/*
 * Unwraps team logo data from a Resource inside an RxJava chain.
 */
package com.meldalor.line.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.line.logos.TeamLogo

import io.reactivex.functions.Function

internal object LineViewModelClosure : Function<Resource<Map<Int, TeamLogo>>, Map<Int, TeamLogo>> {
    override fun apply(resource: Resource<Map<Int, TeamLogo>>): Map<Int, TeamLogo> {
        // Any result other than Resource.Success throws an IllegalStateException with no message,
        // and an RxJava operator reports it downstream as an error.
        if (resource !is Resource.Success) {
            throw IllegalStateException()
        }
        return resource.data
    }

}
