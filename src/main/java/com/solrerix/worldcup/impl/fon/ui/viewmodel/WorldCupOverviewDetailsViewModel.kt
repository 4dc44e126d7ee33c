/*
 * Builds the World Cup overview list from the table stream, starting with a sponsor-loading
 * placeholder. Each emission is mapped to group-stage view objects, or to a single problem VO on
 * error. Each onStart subscribes to locale changes and to a countdown restarted by every
 * rxUpdatedEvent; both reload data through worldCupDataUC and are disposed on stop. Unlike the
 * group-stage details screen, it has no footer and no scroll handling.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelGroupStageMapper
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.rxTimer
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

internal class WorldCupOverviewDetailsViewModel @Inject constructor(
    private val worldCupDataUC: IWorldCupDataUC,
    private val groupStageMapper: IWorldCupViewModelGroupStageMapper,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val appMetaInfo: IAppMetaInfo,
    private val localeManager: ILocaleManager,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IWorldCupOverviewDetailsViewModel {

    /**
     * Placeholder list holding one SponsorLoadingVO until the first table emission arrives.
     */
    override val overviewState: MutableLiveData<List<IViewObject>> = MutableLiveData(
        listOf(
            SponsorLoadingVO(sponsorLogo = sponsorLogoProvider.nextLogo, appVariant = appMetaInfo.appVariant, favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO())
        )
    )

    init {
        // Each table emission maps to a complete list. An error yields only the problem VO, so
        // earlier groups are not kept alongside it.
        val request = worldCupDataUC.rxWorldCupTable
            .map { instance ->
                when (instance) {
                    is FallibleInstance.Success -> groupStageMapper.mapGroupStage(instance.instance.groups)
                    is FallibleInstance.Error -> listOf(ProblemStateVO(IStringVO.Resource(R.string.error_default_message)))
                }
        }

        // The base class's subscribeTo feeds each mapped list into overviewState.
        request.subscribeTo(overviewState)
    }

    override fun onStart() {
        super.onStart()

        // Repeated identical locales are ignored, and a new locale abandons any update still in
        // flight. The subscription is disposed on stop and recreated on every onStart.
        localeManager.rxLocale
            .distinctUntilChanged()
            .switchMapCompletable { locale -> worldCupDataUC.update(locale.language) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)

        startAutoUpdates()
    }
    /**
     * Every rxUpdatedEvent cancels the running countdown through switchMap and starts a fresh one,
     * so the countdown restarts after each completed update.
     */
    private fun startAutoUpdates() {
        worldCupDataUC.rxUpdatedEvent
            .switchMap {
                // Auto-update functionality
                val timer = rxTimer(20L, SportbookConst.getUpdateInterval(LineType.UPCOMING))
                    .map { TimerIndicatorInfo(false, it) }

                // The item built with true is emitted only after the timer stream completes.
                Observable.concat(timer, Observable.just(TimerIndicatorInfo(true, 0F)))
            }
            .flatMap {
                // Flagged items trigger a reload in the current locale and are re-emitted once it
                // finishes; all other ticks pass through unchanged.
                if (it.requiresDataUpdate) {
                    worldCupDataUC.update(localeManager.locale.language)
                        .andThen(Observable.just(it))
                } else Observable.just(it)
            }
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)
    }
}
