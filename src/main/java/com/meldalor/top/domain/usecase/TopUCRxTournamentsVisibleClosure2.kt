/*
 * Unwraps the data of a Resource.Success. The cast throws ClassCastException for any other state,
 * so this belongs after a Success-only filter such as TopUCRxTournamentsVisibleClosure.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.top.ui.viewmodel.VoEntitiesExtractor

import io.reactivex.functions.Function

object TopUCRxTournamentsVisibleClosure2 : Function<Resource<VoEntitiesExtractor.Result>, VoEntitiesExtractor.Result> {
    override fun apply(it: Resource<VoEntitiesExtractor.Result>): VoEntitiesExtractor.Result {
        return (it as Resource.Success).data
    }
}
