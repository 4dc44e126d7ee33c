/*
 * Pulls the tournament list out of an entities extraction result, the same result type cached as
 * lastKnownEntitiesResult.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.viewmodel.VoEntitiesExtractor
import com.meldalor.top.ui.vo.TopTournamentVO

import io.reactivex.functions.Function

internal object TopUCRxTournamentsClosure : Function<VoEntitiesExtractor.Result, List<TopTournamentVO>> {
    override fun apply(it: VoEntitiesExtractor.Result) = it.tournaments
}
