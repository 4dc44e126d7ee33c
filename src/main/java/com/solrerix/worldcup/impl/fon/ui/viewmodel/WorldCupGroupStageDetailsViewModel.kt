/*
 * Drives the World Cup group-stage details screen by combining the World Cup table stream with
 * footer state into one list of view objects, which starts as a sponsor-loading placeholder. When
 * the first list is built, it looks up the payload's group index and sends a one-shot scroll
 * event. Each onStart opens two subscriptions that reload data through worldCupDataUC: one on
 * locale changes and one on a countdown that each rxUpdatedEvent restarts. Both are disposed on
 * stop, and footer behaviour is delegated to footerVMDelegate.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.api.ui.data.WorldCupGroupStagePayload
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelGroupStageMapper
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.rxTimer
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

internal class WorldCupGroupStageDetailsViewModel @Inject constructor(
    private val worldCupDataUC: IWorldCupDataUC,
    private val groupStageMapper: IWorldCupViewModelGroupStageMapper,
    private val appMetaInfo: IAppMetaInfo,
    private val localeManager: ILocaleManager,
    private val savedStateHandle: SavedStateHandle,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val footerVMDelegate: IFooterVMDelegate,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IFooterVMDelegate by footerVMDelegate, IWorldCupGroupStageDetailsViewModel {

    // We retrieve the group code from a payload
    private val payload: WorldCupGroupStagePayload =
        savedStateHandle.get<WorldCupGroupStagePayload>("payload") ?: throw UninitializedPropertyAccessException(
            WorldCupGroupStagePayload::class.java.canonicalName + " missing"
        )

    /**
     * Limits scrolling to the first list the combined stream produces, so later table or footer
     * updates send no further scroll event.
     */
    private var isInitialUpdate = true

    /**
     * Starts with one SponsorLoadingVO, built from the next sponsor logo, the app variant and the
     * next flag loader, until the combined stream emits real content.
     */
    override val groupStageState: MutableLiveData<List<IViewObject>> = MutableLiveData(
        listOf(
            SponsorLoadingVO(
                sponsorLogo = sponsorLogoProvider.nextLogo,
                appVariant = appMetaInfo.appVariant,
                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
            )
        )
    )

    /**
     * One-shot event carrying the group index to scroll to, fed only by findGroupPosition.
     */
    override val scrollToPositionEvent = SingleLiveEvent<Int>()

    /**
     * Fallback index 0, used when the payload group is absent from the table or the table failed
     * to load.
     */
    private var DEFAULT_GROUP_POSITION = 0

    init {
        setScreen(ScreenKind.WORLD_CUP_GROUP_STAGE)
        // combineLatest emits only after both the table and the footer state have emitted, then
        // again whenever either changes.
        val request = Observables.combineLatest(
            worldCupDataUC.rxWorldCupTable,
            rxFooterState
        )
            .map { (instance, footerState) ->
                val footer = when(footerState) {
                    is FooterState.Enabled -> footerState.toVoWithTopAndBottomDivider()
                    else -> emptyList()
                }
                // On success the footer rows follow the mapped groups, and there are none unless
                // the footer is Enabled. On error a single problem VO replaces everything, footer
                // included.
                val result =  when (instance) {
                    is FallibleInstance.Success -> groupStageMapper.mapGroupStage(instance.instance.groups) + footer
                    is FallibleInstance.Error -> listOf(ProblemStateVO(IStringVO.Resource(R.string.error_default_message)))
                }
                result
            }
            .doOnNext {
                // Runs before the list reaches groupStageState, so the scroll lookup starts on the
                // first emission only.
                if (isInitialUpdate) {
                    findGroupPosition(payload.initialGroup)
                    isInitialUpdate = false
                }
            }

        // The base class's subscribeTo feeds each combined list into groupStageState.
        request.subscribeTo(groupStageState)
    }

    override fun onStart() {
        super.onStart()

        // distinctUntilChanged skips repeated identical locales, and switchMapCompletable abandons
        // an in-flight update when a new locale arrives. The subscription lasts until stop and is
        // rebuilt on every onStart.
        localeManager.rxLocale
            .distinctUntilChanged()
            .switchMapCompletable { locale -> worldCupDataUC.update(locale.language) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)

        startAutoUpdates()
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun findGroupPosition(initialGroup: Int?) {
        // Reads only the first table value. Example: with group codes [1, 2, 3], initialGroup 3
        // gives index 2, while initialGroup 5 makes indexOfFirst return -1, which falls back to 0.
        val scrollRequest = worldCupDataUC.rxWorldCupTable
            .firstOrError()
            .map {
                when (it) {
                    is FallibleInstance.Success -> {
                        val groupPosition = it.instance.groups.indexOfFirst { it.groupCode == initialGroup }
                        if (groupPosition < 0) DEFAULT_GROUP_POSITION else groupPosition
                    }
                    is FallibleInstance.Error -> DEFAULT_GROUP_POSITION
            }
        }

        scrollRequest.subscribeTo(scrollToPositionEvent)
    }

    /**
     * switchMap restarts the countdown on every rxUpdatedEvent and cancels any previous one. Once
     * the timer completes, concat appends a TimerIndicatorInfo built with true.
     */
    private fun startAutoUpdates() {
        worldCupDataUC.rxUpdatedEvent
            .switchMap {
                // Auto-update functionality
                val timer = rxTimer(20L, SportbookConst.getUpdateInterval(LineType.UPCOMING))
                    .map { TimerIndicatorInfo(false, it) }

                Observable.concat(timer, Observable.just(TimerIndicatorInfo(true, 0F)))
            }
            .flatMap {
                // A flagged item reloads the table in the current locale and is passed on only
                // after that update completes. Other ticks pass straight through.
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
