/*
 * Takes the audio stream data out of a translation info resource and returns it as an authorized
 * resource for the audio stream player.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.TranslationInfoDTO
import com.meldalor.data.resource.AuthorizedResource
import com.meldalor.data.resource.Resource
import io.reactivex.functions.Function
import java.net.URI

internal object EventHeaderFragmentAudioStreamResObservableClosure : Function<Resource<TranslationInfoDTO>, AuthorizedResource<URI>> {

    override fun apply(resource: Resource<TranslationInfoDTO>): AuthorizedResource<URI> {
        // Each Resource state is rebuilt around the audio stream field: Success keeps its source,
        // Error its code, value and message. AuthorizedResource.extract then makes the returned
        // value.
        return when (resource) {
            is Resource.Success -> Resource.Success(resource.data.audioStreamData, resource.source)
            is Resource.Loading -> Resource.Loading()
            is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
            is Resource.Failure -> Resource.Failure(resource.throwable)
        }.run(AuthorizedResource.Companion::extract)
    }
}
