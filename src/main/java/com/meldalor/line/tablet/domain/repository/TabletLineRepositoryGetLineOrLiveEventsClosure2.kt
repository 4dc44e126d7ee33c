/*
 * Maps each SDK resource to the app resource by checking loading first, then failure with an
 * exception, and treating anything else as success.
 */
package com.meldalor.line.tablet.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.tablet.line.util.EventHandler

import io.reactivex.functions.Function

import com.meldalor.core.Resource as SdkResource

/**
 * Converts an SDK resource into the app's resource type.
 */
internal object TabletLineRepositoryGetLineOrLiveEventsClosure2 : Function<SdkResource<List<EventHandler>>, Resource<List<EventHandler>>> {

    override fun apply(sdkResource: SdkResource<List<EventHandler>>): Resource<List<EventHandler>> = when {
            // Loading wins over any failure flag, and the loading result drops whatever data the
            // SDK resource held.
            sdkResource.isLoading -> Resource.Loading(null)
            // A failure with a null exception falls to the success branch, where null data makes
            // the !! throw.
            sdkResource.isFailure && sdkResource.exception != null ->
                Resource.Failure(sdkResource.exception!!, data = sdkResource.data)
            else -> Resource.Success(sdkResource.data!!, Resource.Source.ACTIVE)
        }

}
