/*
 * Pairs a lineup resource with an optional diff to build the wrapper that carries the items, the
 * diff result and a redraw-headers flag. A Success wraps a new mutable list of its items. Loading,
 * Error and Failure are rebuilt with the same details, so only the type parameter changes.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineupItemVO
import com.gojuno.koptional.Optional

import io.reactivex.functions.BiFunction

/**
 * Mapper to get combined diffResult with headers change info.
 */
internal object EventViewModelLineupItemsClosure : BiFunction<Resource<out List<LineupItemVO>>, Optional<EventViewModel.DiffWithHeadersInfo>, Resource<EventViewModel.DiffWraperWithHeadersInfo<LineupItemVO>>> {

    override fun apply(resource: Resource<out List<LineupItemVO>>, diffOptional: Optional<EventViewModel.DiffWithHeadersInfo>): Resource<EventViewModel.DiffWraperWithHeadersInfo<LineupItemVO>> {
        // As a return expression without an else, this when must cover every Resource subtype, so
        // a new subtype needs a branch here. An empty optional gives a null diff result and false
        // for shouldRedrawHeaders, and the Success keeps its original source.
        return when (resource) {
            is Resource.Success ->
                Resource.Success(
                        EventViewModel
                                .DiffWraperWithHeadersInfo(
                                        resource.data.toMutableList(),
                                        diffOptional.toNullable()?.diffResult,
                                        diffOptional.toNullable()?.shouldRedrawHeaders ?: false
                                ),
                        resource.source
                )
            is Resource.Loading -> Resource.Loading()
            is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
            is Resource.Failure -> Resource.Failure(resource.throwable)
        }
    }

}
