/*
 * Builds the World Cup schedule screen state as Rx streams. The World Cup table from
 * IWorldCupDataUC is combined with the selected market held in a relay, and each pair is turned
 * into one view object by IWorldCupViewModelScheduleEventsMapper. There are two variants: a short
 * one, and a full one that also passes the current stage subtitle. Both first emit a sponsor
 * loading placeholder and deliver on the UI scheduler. selectMarket writes the relay that both
 * variants read, so a market change re-maps whichever streams are subscribed.
 */
package com.solrerix.worldcup.impl.fon.ui.delegate

import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.ui.data.TeamFilterKind
import com.solrerix.worldcup.impl.fon.ui.data.TeamsFilter
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelScheduleEventsMapper
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class WorldCupScheduleVMDelegate @Inject constructor(
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    private val worldCupDataUC: IWorldCupDataUC,
    private val scheduleEventsMapper: IWorldCupViewModelScheduleEventsMapper,
    private val appMetaInfo: IAppMetaInfo,
    private val clock: IClock,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider
) : BaseVMDelegate(schedulerProvider, scopesProvider), IWorldCupScheduleVMDelegate {

    /**
     * Selected market shared by both streams. Its None default is emitted at once, so
     * combineLatest can emit as soon as the first table value arrives and need not wait for a
     * selection.
     */
    private val rxSelectedEventsMarketId: BehaviorRelay<Optional<CompositeMarketID>> = BehaviorRelay.createDefault(None)

    /**
     * A new chain is built on every property access, so nextLogo and getNextFlagLoaderVO are
     * called again each time. The SponsorLoadingVO placeholder comes before any mapped state, and
     * observeOn moves all emissions, the placeholder included, to the UI scheduler.
     */
    override val rxEventsState: Observable<IViewObject> get() {
        return getEventsStream()
            .startWith(
                SponsorLoadingVO(
                    sponsorLogo = sponsorLogoProvider.nextLogo,
                    appVariant = appMetaInfo.appVariant,
                    favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                )
            )
            .observeOn(schedulerProvider.uiScheduler)
    }

    /**
     * Same placeholder and scheduling as rxEventsState, but it wraps the full schedule mapping.
     */
    override val rxFullEventsState: Observable<IViewObject> get() {
        return getFullEventsStream()
            .startWith(
                SponsorLoadingVO(
                    sponsorLogo = sponsorLogoProvider.nextLogo,
                    appVariant = appMetaInfo.appVariant,
                    favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                )
            )
            .observeOn(schedulerProvider.uiScheduler)
    }

    /**
     * A null markets value becomes None, which clears the selection. The relay is written only
     * when the new value differs from the current one, so reselecting the same market does not
     * re-map either stream.
     */
    override fun selectMarket(filter: WorldCupOverviewFilterType.Schedule) {
        val marketIdOpt = filter.markets.toOptional()
        if (rxSelectedEventsMarketId.value != marketIdOpt) {
            rxSelectedEventsMarketId.accept(marketIdOpt)
        }
    }

    /**
     * Emits again whenever the table or the selected market changes. The team filter is fixed to
     * All, so the schedule is never narrowed by team here.
     */
    private fun getEventsStream(): Observable<IViewObject> {
        return Observables
            .combineLatest(
                worldCupDataUC.rxWorldCupTable,
                rxSelectedEventsMarketId
            )
            .map { (worldCupTableInstance, marketIdOpt) ->
                scheduleEventsMapper.mapScheduleEvents(
                    worldCupTableInstance = worldCupTableInstance,
                    selectedMarketIdOpt = marketIdOpt,
                    selectedTeamFilter = TeamsFilter(TeamFilterKind.All),
                    clock = clock
                )
            }
    }

    /**
     * Same combination as getEventsStream, plus the table's current stage subtitle. When
     * instanceOrNull yields null, the subtitle passed is null.
     */
    private fun getFullEventsStream(): Observable<IViewObject> {
        return Observables
            .combineLatest(
                worldCupDataUC.rxWorldCupTable,
                rxSelectedEventsMarketId
            )
            .map { (worldCupTableInstance, marketIdOpt) ->
                scheduleEventsMapper.mapScheduleEventsFull(
                    worldCupTableInstance = worldCupTableInstance,
                    selectedMarketIdOpt = marketIdOpt,
                    selectedTeamFilter = TeamsFilter(TeamFilterKind.All),
                    stageSubtitle = worldCupTableInstance.instanceOrNull?.currentStageKindSubtitle,
                    clock = clock
                )
            }
    }
}
