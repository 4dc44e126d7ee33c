/*
 * Maps the entities-visible flag to a stream of entity bundles. When the flag is true, each
 * resource from uc._rxEntities keeps its state (success, loading, error or failure). It is
 * rewrapped to carry only the extractor result's entities and emitted inside Shown. When the flag
 * is false, a single Hidden bundle is emitted. Mapping a Success also records its full result in
 * uc.lastKnownEntitiesResult.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.top.ui.viewmodel.VoEntitiesExtractor
import com.meldalor.top.ui.vo.TopEntitiesBundle

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class TopUCRxEntitiesBundleClosure(private val uc: TopUC) : Function<Boolean, Observable<out TopEntitiesBundle>> {
    override fun apply(entitiesVisible: Boolean): Observable<out TopEntitiesBundle> =
        if (entitiesVisible) uc._rxEntities.map { newEntitiesResource: Resource<VoEntitiesExtractor.Result> ->
            // Keeps the resource state, replacing the extractor result with its entities
            val newResource = when (newEntitiesResource) {
                is Resource.Success -> Resource.Success(newEntitiesResource.data.entities, newEntitiesResource.source)
                is Resource.Loading -> Resource.Loading(
                    newEntitiesResource.data?.entities,
                    newEntitiesResource.isForced
                )
                is Resource.Error -> Resource.Error(
                    newEntitiesResource.errorCode,
                    newEntitiesResource.errorValue,
                    newEntitiesResource.errorMessage,
                    newEntitiesResource.data?.entities
                )
                is Resource.Failure -> Resource.Failure(
                    newEntitiesResource.throwable,
                    newEntitiesResource.resolver,
                    newEntitiesResource.data?.entities
                )
            }

            // Only Success updates the cache, so Loading, Error and Failure leave the last
            // successful result in place even when they carry data.
            if (newEntitiesResource is Resource.Success) {
                uc.lastKnownEntitiesResult = newEntitiesResource.data
            }

            // The UI receives the rewrapped resource. The cache keeps the whole extractor result,
            // including its tournaments.
            TopEntitiesBundle.Shown(newResource)
        }
        else Observable.just(TopEntitiesBundle.Hidden)
}
