/*
 * Takes the match center data, a list of URIs, out of a translation info resource and returns it
 * as an authorized resource of that list.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.TranslationInfoDTO
import com.meldalor.data.resource.AuthorizedResource
import com.meldalor.data.resource.Resource
import io.reactivex.functions.Function
import java.net.URI

internal object EventHeaderFragmentMatchCenterResObservableClosure : Function<Resource<TranslationInfoDTO>, AuthorizedResource<List<URI>>> {

    override fun apply(resource: Resource<TranslationInfoDTO>): AuthorizedResource<List<URI>> {
        // Each Resource state is rebuilt around the match center field: Success keeps its source,
        // Error its code, value and message. AuthorizedResource.extract then makes the returned
        // value.
        return when (resource) {
            is Resource.Success -> Resource.Success(resource.data.matchCenterData, resource.source)
            is Resource.Loading -> Resource.Loading()
            is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
            is Resource.Failure -> Resource.Failure(resource.throwable)
        }.run(AuthorizedResource.Companion::extract)
    }
}
