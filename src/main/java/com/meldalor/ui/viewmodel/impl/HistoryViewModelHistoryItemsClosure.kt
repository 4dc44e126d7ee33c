/*
 * Narrows a history resource to the items a predicate accepts, serving as the function that
 * combines two reactive streams.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.HistoryItemVO

import io.reactivex.functions.BiFunction

internal object HistoryViewModelHistoryItemsClosure : BiFunction<
    Resource<List<HistoryItemVO>>, (HistoryItemVO) -> Boolean, Resource<List<HistoryItemVO>>>
{
    /**
     * Only a success carries items and keeps its source; loading, error and failure are rebuilt as
     * new instances with their own fields.
     */
    override fun apply(
        data: Resource<List<HistoryItemVO>>, filter: (HistoryItemVO) -> Boolean
    ): Resource<List<HistoryItemVO>> = when (data) {
        is Resource.Success -> Resource.Success(data.data.filter(filter), data.source)
        is Resource.Loading -> Resource.Loading()
        is Resource.Error -> Resource.Error(data.errorCode, data.errorValue, data.errorMessage)
        is Resource.Failure -> Resource.Failure(data.throwable)
    }

}
