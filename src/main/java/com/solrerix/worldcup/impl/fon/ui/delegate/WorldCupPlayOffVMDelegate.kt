/*
 * Turns the world cup table and the selected play-off page into a two-page play-off view. Every
 * table emission or page selection reruns the mapping. The current stage code picks a left stage
 * and the stage after it. The standings for each of those stages are looked up and handed to the
 * mapper. A table error is passed on as an error of the play-off type, and selectFilter only
 * switches the selected page.
 */
package com.solrerix.worldcup.impl.fon.ui.delegate

import com.solrerix.worldcup.api.domain.model.WorldCupStageKind
import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.api.ui.data.PlayOffOverviewPageType
import com.solrerix.worldcup.api.ui.data.PlayOffPageType
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelPlayOffMapper
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class WorldCupPlayOffVMDelegate @Inject constructor(
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,

    private val worldCupDataUC: IWorldCupDataUC,
    private val playOffVMMapper: IWorldCupViewModelPlayOffMapper
) : BaseVMDelegate(schedulerProvider, scopesProvider), IWorldCupPlayOffVMDelegate {

    /**
     * Starts on the current-stage page until selectFilter picks another page.
     */
    private val rxSelectedStage = BehaviorRelay.createDefault<PlayOffPageType>(PlayOffOverviewPageType.CURRENT_STAGE)

    /**
     * combineLatest waits for a first table emission; the relay already holds a value.
     */
    override val rxPlayOffState: Observable<FallibleInstance<WorldCupPlayOffVO>> = Observables
        .combineLatest(worldCupDataUC.rxWorldCupTable, rxSelectedStage) { worldCupTableInstance, pageType ->

            when (worldCupTableInstance) {
                is FallibleInstance.Success -> {
                    val worldCupTable = worldCupTableInstance.instance

                    val playOffData = worldCupTable.playOff

                    // final and third place match are shown from the semifinal page
                    val leftPlayOffStage: WorldCupStageKind = playOffData.stageCode.let {
                        // The left stage is always FINAL_1_8, FINAL_1_4 or SEMIFINAL; for example,
                        // a stageCode of FINAL or THIRD_PLACE_MATCH maps to SEMIFINAL, and a null
                        // code or GROUP_STAGE maps to FINAL_1_8.
                        when(it) {
                            WorldCupStageKind.GROUP_STAGE,
                            null -> WorldCupStageKind.FINAL_1_8
                            WorldCupStageKind.SEMIFINAL,
                            WorldCupStageKind.FINAL,
                            WorldCupStageKind.THIRD_PLACE_MATCH -> WorldCupStageKind.SEMIFINAL
                            WorldCupStageKind.FINAL_1_8,
                            WorldCupStageKind.FINAL_1_4  -> it
                        }
                    }

                    // stage that follows the current one
                    val rightPlayOffStage: WorldCupStageKind? = when (leftPlayOffStage) {
                        // Given the left stages possible above, the right stage is FINAL_1_4,
                        // SEMIFINAL or FINAL; for example, SEMIFINAL yields FINAL, so a tournament
                        // at its final shows semifinal and final standings.
                        WorldCupStageKind.GROUP_STAGE, WorldCupStageKind.FINAL_1_8 -> WorldCupStageKind.FINAL_1_4
                        WorldCupStageKind.FINAL_1_4 -> WorldCupStageKind.SEMIFINAL
                        WorldCupStageKind.SEMIFINAL, WorldCupStageKind.FINAL,
                        WorldCupStageKind.THIRD_PLACE_MATCH -> WorldCupStageKind.FINAL
                    }

                    // pick current and next stage standings
                    val leftPlayOffStandingInfo = playOffData.playOffStandings?.firstOrNull { it.stageKind == leftPlayOffStage }
                    // firstOrNull takes the first matching entry; when the standings list is null
                    // or has no entry for the stage, the mapper receives null for that page.
                    val rightPlayOffStandingInfo = playOffData.playOffStandings?.firstOrNull { it.stageKind == rightPlayOffStage }

                    // page2 carries the current stage and page1 the next stage; each page is
                    // marked selected by comparing its type with the relay's page type.
                    WorldCupPlayOffVO(
                        page2 = playOffVMMapper.mapOverviewPage(
                            PlayOffOverviewPageType.CURRENT_STAGE,
                            isSelected = pageType == PlayOffOverviewPageType.CURRENT_STAGE,
                            playOffStanding = leftPlayOffStandingInfo),
                        page1 = playOffVMMapper.mapOverviewPage(
                            PlayOffOverviewPageType.NEXT_STAGE,
                            isSelected = pageType == PlayOffOverviewPageType.NEXT_STAGE,
                            playOffStanding = rightPlayOffStandingInfo),
                        selectedPageType = pageType
                    ).asFallibleInstance()
                }
                is FallibleInstance.Error -> FallibleInstance.Error<WorldCupPlayOffVO>(worldCupTableInstance.errorData)
            }
        }

    override fun selectFilter(filter: WorldCupOverviewFilterType.PlayOff) {
        // Emitting the new page reruns the mapping above, so both pages are rebuilt with updated
        // isSelected flags.
        rxSelectedStage.accept(filter.page)
    }

}
