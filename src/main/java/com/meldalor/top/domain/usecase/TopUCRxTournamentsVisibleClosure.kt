/*
 * RxJava predicate that keeps only Resource.Success items and drops every other Resource state
 * before later steps read their data.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.top.ui.viewmodel.VoEntitiesExtractor

import io.reactivex.functions.Predicate

object TopUCRxTournamentsVisibleClosure : Predicate<Resource<VoEntitiesExtractor.Result>> {
    override fun test(it: Resource<VoEntitiesExtractor.Result>): Boolean {
        return it is Resource.Success
    }
}
