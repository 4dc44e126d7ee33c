/*
 * Turns streams from the top, banner and theme sources into three LiveData values the screen
 * observes: the bundle, one-shot events and banners. The class implements most of its interfaces
 * by delegating to the top use case, the bet delegate and bet-settings objects, so only a few
 * methods are written here. All Rx subscriptions start in the initializer and go into the scope's
 * clear disposables, so they run for the view model's lifetime. Results are moved to the UI
 * scheduler before LiveData is set. User actions are forwarded straight to the use cases.
 */
package com.meldalor.top.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.AccumulatingSingleLiveEvent
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.loyalty.domain.usecase.IBannersUC
import com.meldalor.loyalty.domain.usecase.internal.InfoEntitiesUcUtil
import com.meldalor.loyalty.domain.usecase.internal.LoyaltyProgressesUcUtil
import com.meldalor.sdk.line.model.LineType
import com.meldalor.top.domain.usecase.ITopUC
import com.meldalor.top.ui.delegate.ITopBottomSheetBetVMDelegate
import com.meldalor.top.ui.delegate.TopBottomSheetBetVMDelegate
import com.meldalor.top.ui.event.ExternalTopUIEvent
import com.meldalor.top.ui.vo.TopBundleVO
import com.meldalor.top.ui.vo.TopSection
import com.meldalor.top.ui.vo.TopSmartFilter
import com.meldalor.top.ui.vo.TopTournamentVO

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.atomic.AtomicReference

/**
 * Each delegate expression after "by", such as topUC.createInteraction(), is evaluated once at
 * construction, so that interaction and presentation object serves every later call.
 */
class TopViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val topUC: ITopUC,
    private val betDelegate: TopBottomSheetBetVMDelegate,
    private val betSettingsUC: IBetSettingsUC,
    private val bannersUC: IBannersUC,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfoModule: DeviceInfoModule,
    themeManager: IThemeManager,
    private val appFeatures: AppFeatures,
) :
    BaseViewModel(scopesProvider, schedulersProvider),
    ITopViewModel,
    ITopUC by topUC,
    ITopUC.Interaction by topUC.createInteraction(),
    ITopBottomSheetBetVMDelegate by betDelegate,
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation(),
    IBetSettingsUC.Interaction by betSettingsUC.createInteraction()
{
    /**
     * The bet delegate is unregistered before the base class runs its own clearing.
     */
    override fun onCleared() {
        betDelegate.unregister()
        super.onCleared()
    }

    /**
     * Observers first receive an empty first list and a single LoadingVO item, along with false
     * and 0, until the first mapped bundle replaces it.
     */
    override val bundleVO: MutableLiveData<TopBundleVO> =
        MutableLiveData(
            TopBundleVO(
                emptyList(),
                listOf(LoadingVO),
                false,
                0,
            )
        )

    /**
     * Filled with postValue from the io thread, since postValue may be called off the main thread,
     * unlike setValue.
     */
    override val topEvent: MutableLiveData<List<ExternalTopUIEvent>> = AccumulatingSingleLiveEvent()

    override val banners: MutableLiveData<List<IViewObject>> = MutableLiveData()

    /**
     * Every subscription below is added to onClearDisposables, so clearing that scope stops them
     * all.
     */
    init {
        createInteractionsCompletable()
            .subscribeOn(schedulersProvider.computationScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // Each list of external events from the top use case is handed to topEvent as it arrives.
        topUC.rxExternalTopUiEvent
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(topEvent::postValue, TopViewModelClosure2)
            .addTo(scopesProvider.onClearDisposables)

        // Shared with the bundle mapper across emissions
        val lastUpdateSectionID = AtomicReference<TopSection?>(null)
        // Created once here and captured by the mapper, so values written while mapping one
        // emission are still present for the next.
        val lastUpdateSmartFilterID = AtomicReference<TopSmartFilter?>(null)
        val lastUpdateTournamentID = AtomicReference<TopTournamentVO?>(null)

        // combineLatest waits until both the bundle and the theme id have emitted, then re-maps on
        // every change of either one. A theme switch alone therefore rebuilds the bundle. Mapping
        // runs on the computation scheduler, and setValue then runs on the UI scheduler.
        Observables
            .combineLatest(
                rxTopBundle,
                themeManager.rxThemeId,
            )
            .subscribeOn(schedulersProvider.computationScheduler)
            .map(
                TopViewModelClosure3(
                    lastUpdateSectionID,
                    lastUpdateSmartFilterID,
                    lastUpdateTournamentID,
                )
            )
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(bundleVO::setValue, TopViewModelClosure5)
            .addTo(scopesProvider.onClearDisposables)

        // Loyalty banners always come before info entities. For example, 2 loyalty entities and 3
        // info entities, one of which maps to null, yield 4 items. Because retry() has no limit
        // and sits after observeOn, any error resubscribes to the whole combined chain.
        Observables
            .combineLatest(
                bannersUC.getLoyaltyEntitiesStream(),
                bannersUC.getInfoEntities()
            ) { loyaltyEntities, infoEntities ->
                loyaltyEntities
                    .map {
                        LoyaltyProgressesUcUtil.createLoyaltyBannerVO(
                            it,
                            appFeatures.siteBaseUrl
                        )
                    }
                    .plus(
                        infoEntities
                            .mapNotNull {
                                InfoEntitiesUcUtil.createInfoEntityVO(
                                    it,
                                    sessionWatcher,
                                    profileWatcher,
                                    deviceInfoModule
                                )
                            }
                    )
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .retry()
            .subscribe(banners::setValue, TopViewModelClosure8)
            .addTo(scopesProvider.onClearDisposables)

        // Subscribed only for its side effects; nothing it emits is observed here.
        createSectionAutoselectStream()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // The upcoming and live lines use separate subscriptions, so each keeps its own update
        // stream. Each passes its events to updateCouponItems with a different closure.
        createUpdateStream(LineType.UPCOMING)
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(
                { events ->
                    updateCouponItems(events, TopViewModelClosure9x1)
                },
            )
            .addTo(scopesProvider.onClearDisposables)

        createUpdateStream(LineType.LIVE)
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(
                { events ->
                    updateCouponItems(events, TopViewModelClosure10x1)
                },
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun goToEvent(eventID: Int) {
        topUC.pickEvent(eventID)
    }

    override fun selectQuote(
        eventId: Int,
        subeventId: Int?,
        quoteId: Int,
        flexParam: Boolean?
    ) {
        // subeventId and flexParam are forwarded unchanged, including null.
        topUC.pickQuote(eventId, subeventId, quoteId, flexParam)
    }

    override fun acceptLoyaltyBannersTrackingEnabled(isEnabled: Boolean) {
        // The flag is passed through to the banner use case as is.
        bannersUC.acceptLoyaltyBannersTrackingEnabled(isEnabled)
    }

}
