package com.meldalor.event.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.event.domain.internal.MatchCenterDataWrapper
import com.meldalor.event.domain.model.MatchCenterData
import com.gojuno.koptional.Some

import io.reactivex.functions.Consumer

/*
    Publishes loaded match center data, or flags the current match center data when loading did not succeed.
 */
internal class EventHeaderUCInteractionClosure3(private val interaction: EventHeaderUC.Interaction) : Consumer<Resource<MatchCenterData>> {

    override fun accept(it: Resource<MatchCenterData>) {
        when (it) {
            is Resource.Success -> {
                interaction.eventHeaderUC.rxOptMatchCenterDataWrapper.accept(Some(MatchCenterDataWrapper(data = it.data, underlyingProviderFailed = false)))
            }

            // upstream data provider failed, apply match center data error flag
            else -> {
                // On failure with no data loaded yet, nothing is published, so the wrapper stays
                // empty rather than holding only an error.
                val matchCenterWrapperOpt = interaction.eventHeaderUC.rxOptMatchCenterDataWrapper.value
                if (matchCenterWrapperOpt is Some) {
                    // The last loaded data is kept and only flagged, so the header can still show
                    // stale data next to the error.
                    interaction.eventHeaderUC.rxOptMatchCenterDataWrapper.accept(Some(matchCenterWrapperOpt.value
                            .copy(underlyingProviderFailed = true)))
                }
            }
        }
    }
}
