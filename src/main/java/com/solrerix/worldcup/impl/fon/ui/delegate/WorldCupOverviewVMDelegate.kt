/*
 * Builds the world cup overview screen as a list of view objects, rebuilding it whenever the
 * selected mode, the world cup table, the group-stage filter, the play-off state or the schedule
 * state changes. The mode and the group filter live in two relays that selectOverviewType and
 * selectFilter write. Play-off and schedule data come from the injected delegates, and the
 * play-off delegate's interface members are forwarded to it through Kotlin interface delegation.
 * Each emission yields a mode selector plus the content for the selected mode. While the group
 * stage is shown, the chosen group code is also posted to selectedGroupStage as a side effect.
 */
package com.solrerix.worldcup.impl.fon.ui.delegate

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.api.domain.model.WorldCupOverviewType
import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelGroupStageMapper
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewModeSelectItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewModeSelectVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewVO
import com.solrerix.worldcup.impl.fon.ui.widget.schedule.WorldCupScheduleVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject

class WorldCupOverviewVMDelegate @Inject constructor(
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    private val worldCupDataUC: IWorldCupDataUC,

    private val groupStageMapper: IWorldCupViewModelGroupStageMapper,
    private val worldCupPlayOffVMDelegate: IWorldCupPlayOffVMDelegate,
    private val worldCupScheduleVMDelegate: IWorldCupScheduleVMDelegate
) : BaseVMDelegate(schedulerProvider, scopesProvider), IWorldCupOverviewVMDelegate, IWorldCupPlayOffVMDelegate by worldCupPlayOffVMDelegate {

    /**
     * Starts at SCHEDULE, so the first list built shows the schedule tab until selectOverviewType
     * is called.
     */
    private val rxWorldCupOverviewType = BehaviorRelay.createDefault(WorldCupOverviewType.SCHEDULE)
    /**
     * None means no group filter has been picked yet; the GROUPS_STAGE branch then falls back to
     * the first group's default code.
     */
    private val rxWorldCupOverviewGroupStageFilter = BehaviorRelay.createDefault<Optional<WorldCupOverviewFilterType.GroupStage>>(None)

    /**
     * combineLatest emits only after all five sources have emitted at least once. The two relays
     * emit at once, so the first list waits on the table and on both delegates; afterwards any
     * single change rebuilds the whole list.
     */
    override val rxOverviewState: Observable<List<IViewObject>> = Observable.combineLatest(
        rxWorldCupOverviewType,
        worldCupDataUC.rxWorldCupTable,
        rxWorldCupOverviewGroupStageFilter,
        worldCupPlayOffVMDelegate.rxPlayOffState,
        worldCupScheduleVMDelegate.rxEventsState
    ) { currentType,
        worldCupTableInstance,
        groupStageFilter,
        playOffStateInstance,
        scheduleStateInstance ->

        val modeSelect = WorldCupOverviewModeSelectVO(
            items = WorldCupOverviewType.values().map {
                // One item per enum value, in enum order, with exactly the item equal to
                // currentType marked selected; mode lets the UI send the chosen value back to
                // selectOverviewType.
                WorldCupOverviewModeSelectItemVO(
                    id = it.toString(),
                    title = when(it) {
                        WorldCupOverviewType.SCHEDULE -> IStringVO.Resource(R.string.worldcup_overview_mode_select_option_schedule)
                        WorldCupOverviewType.GROUPS_STAGE -> IStringVO.Resource(R.string.worldcup_overview_mode_select_option_groups_stage)
                        WorldCupOverviewType.PLAY_OFF -> IStringVO.Resource(R.string.worldcup_overview_mode_select_option_play_off)
                    },
                    isSelected = it == currentType,
                    mode = it
                )
            }
        )

        when (currentType) {
            WorldCupOverviewType.SCHEDULE ->  {
                // A full schedule is rebuilt with the shared mode selector; its subtitle is the
                // table's current stage subtitle, or a string resource when no table instance or
                // subtitle is available.
                if (scheduleStateInstance is WorldCupScheduleVO)
                listOf(scheduleStateInstance.let {
                    WorldCupOverviewVO.Schedule(
                        overviewModeSelectVO = modeSelect,
                        title = IStringVO.Resource(R.string.worldcup_overview_schedule_title),
                        subtitle =  worldCupTableInstance.getInstanceOrNull()?.currentStageKindSubtitle
                            ?.let { IStringVO.Plain(it) } ?: IStringVO.Resource(R.string.worldcup_overview_play_off_title),
                        type = currentType,
                        worldCupScheduleVO = WorldCupScheduleVO(
                            filter = it.filter,
                            scheduleItems = it.scheduleItems
                        )
                    )
                }) else {
                    // Problem and sponsor-loading states are passed through as the only item; any
                    // other schedule state gives an empty list.
                    when (scheduleStateInstance) {
                        is ProblemStateVO -> listOf(scheduleStateInstance)
                        is SponsorLoadingVO -> listOf(scheduleStateInstance)
                        else -> emptyList()
                    }
                }
            }
            WorldCupOverviewType.GROUPS_STAGE -> {
                val overviewState = worldCupTableInstance.getInstanceOrNull()?.let { worldCupTable ->

                    val groupStage = groupStageFilter.toNullable()
                    // When no filter has been chosen, the default code of the first group is
                    // posted; with no groups nothing is posted.
                    if (groupStage == null) {
                        worldCupTable.groups.firstOrNull()?.let {
                            selectedGroupStage.postValue(it.defaultGroupCode)
                        }
                    } else {
                        // With a filter, its first group code is posted; an empty code list posts
                        // nothing and leaves the previous value.
                        groupStage.groupCodes.firstOrNull()?.let {
                            selectedGroupStage.postValue(it)
                        }
                    }

                    // The mapper receives a null filter when none has been chosen.
                    listOf(groupStageMapper.mapGroupStageWithFilters(
                        groups = worldCupTable.groups,
                        selectMode = modeSelect,
                        selectedFilter = groupStage))
                }

                // Without a table instance the group tab renders nothing rather than an error
                // state.
                overviewState ?: emptyList()
            }
            WorldCupOverviewType.PLAY_OFF -> {
                // A play-off state that holds no instance gives an empty list, so play-off errors
                // are not shown here.
                val overviewState  = playOffStateInstance.getInstanceOrNull()?.let { state ->
                    listOf(
                        WorldCupOverviewVO.PlayOff(
                            overviewModeSelectVO = modeSelect,
                            title = IStringVO.Resource(R.string.worldcup_overview_play_off_title),
                            subtitle =  IStringVO.Resource(R.string.worldcup_overview_play_off_subtitle),
                            type = currentType,
                            worldCupPlayOffVO = state
                        )
                    )
                }

                overviewState ?: emptyList()
            }
        }
    }
    /**
     * Written with postValue from inside the combine lambda, so it changes only while GROUPS_STAGE
     * is the current type and a table is present.
     */
    override val selectedGroupStage = MutableLiveData<Int>()

    override fun selectOverviewType(mode: WorldCupOverviewType) {
        rxWorldCupOverviewType.accept(mode)
    }

    /**
     * The filter's subtype picks the target: schedule filters go to the schedule delegate, group
     * filters to the local relay, and play-off filters to the play-off delegate.
     */
    override fun selectFilter(filterItemVO: WorldCupOverviewFilterItemVO) {
        when(filterItemVO.filterType) {
            is WorldCupOverviewFilterType.Schedule -> {
                worldCupScheduleVMDelegate.selectMarket(filterItemVO.filterType)
            }
            is WorldCupOverviewFilterType.GroupStage -> {
                // Wrapping the filter in an Optional replaces None, so later group-stage lists use
                // this filter instead of the default group.
                rxWorldCupOverviewGroupStageFilter.accept(filterItemVO.filterType.toOptional())
            }
            is WorldCupOverviewFilterType.PlayOff -> {
                worldCupPlayOffVMDelegate.selectFilter(filterItemVO.filterType)
            }
        }
    }
}
