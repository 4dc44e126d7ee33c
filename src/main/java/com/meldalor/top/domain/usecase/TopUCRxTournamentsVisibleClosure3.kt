/*
 * Maps an extracted result to its tournamentsVisible flag, the Boolean input type that
 * TopUCRxTournamentsBundleClosure accepts.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.viewmodel.VoEntitiesExtractor

import io.reactivex.functions.Function

internal object TopUCRxTournamentsVisibleClosure3 : Function<VoEntitiesExtractor.Result, Boolean> {
    override fun apply(it: VoEntitiesExtractor.Result) = it.tournamentsVisible
}
