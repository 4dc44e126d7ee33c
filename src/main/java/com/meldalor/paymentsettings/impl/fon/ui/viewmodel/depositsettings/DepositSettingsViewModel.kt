/*
 * Drives the deposit settings screen by turning use-case streams into LiveData: a card list, a
 * receipt list, the visible tabs and a loading flag. User actions go either to the use case's
 * interaction or to the router. All wiring happens in init, which sets the footer delegate's
 * screen kind, requests the first data load and subscribes to four Rx streams, each added to
 * scopesProvider.onClearDisposables. The card list also depends on the footer delegate's state, so
 * a footer change re-emits it.
 */
package com.meldalor.paymentsettings.impl.fon.ui.viewmodel.depositsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.paymentsettings.api.ui.usecase.IPaymentsSettingsAvailableUC
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.commons.domain.routing.DepositSettingsRoutingEvent
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouterEventProducer
import com.meldalor.paymentsettings.commons.ui.usecase.IDepositSettingsUC
import com.meldalor.paymentsettings.impl.fon.ui.util.DepositSettingsViewModelUtil

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

internal class DepositSettingsViewModel(
    schedulersProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    private val useCase: IDepositSettingsUC,
    private val routerEventProducer: IDepositSettingsRouterEventProducer,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val appFeatures: IAppFeatures,
    private val appMetaInfo: IAppMetaInfo,
    private val paymentsSettingsAvailableUC: IPaymentsSettingsAvailableUC,
    private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider),
    IDepositSettingsViewModel {

    /**
     * Must stay above the init block. Kotlin runs property initializers and init blocks in textual
     * order, and init calls handleUiEvent, which would reach an uninitialized interaction if this
     * line moved below it.
     */
    private val interaction = useCase.createInteraction(scopesProvider)

    override val tabs = MutableLiveData<List<DepositSettingsTab>>()

    override val cardWalletItems = MutableLiveData<List<IViewObject>>()

    override val receiptItems = MutableLiveData<List<IViewObject>>()

    override val errorDialogMessage: LiveData<IErrorData> get() = useCase.errorDialogMessage

    override val globalLoadingVisibility = MutableLiveData(false)

    /**
     * The tab list is rebuilt on each emission of rxIsCardsOperationsAvailable, reading the
     * receipt feature flag at that moment. CARDS comes first when cards are available, and
     * RECEIPTS follows when withReceiptSettings is true. Cards unavailable with the flag on gives
     * [RECEIPTS], and both false gives an empty list.
     */
    init {
        setScreen(ScreenKind.PAYMENTS_SETTINGS)

        // The first load goes through the same interaction path as events sent by the view.
        handleUiEvent(InternalDepositSettingsUiEvent.LoadData)

        // combineLatest emits nothing until both the card wallet state and the footer state have
        // emitted once. After that it re-runs the mapping whenever either changes.
        Observable
            .combineLatest(
                useCase.rxCardWalletState,
                footerVMDelegate.rxFooterState,
                BiFunction { state: CardWalletState, footerState: FooterState ->
                    val result = DepositSettingsViewModelUtil.map(
                        appMetaInfo = appMetaInfo,
                        cardWalletState = state,
                        sponsorLogoProvider = sponsorLogoProvider,
                        favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
                        appFeatures = appFeatures
                    )

                    // The footer is appended only to a non-empty list. With 3 mapped items and an
                    // Enabled footer the view gets 4, with the footer last. An empty mapping stays
                    // empty whatever the footer state.
                    if (result.isNotEmpty()) {
                        when (footerState) {
                            is FooterState.Enabled -> result + footerState.toVoWithTopDivider()
                            is FooterState.Disabled -> result
                        }
                    } else {
                        result
                    }
                }
            )
            .subscribe { items -> cardWalletItems.postValue(items) }
            .addTo(scopesProvider.onClearDisposables)

        // Receipts are mapped without the footer, and they use only the app variant rather than
        // the whole meta info and feature set.
        useCase.rxReceiptChannelState
            .map { state ->
                DepositSettingsViewModelUtil.map(
                    receiptChannelState = state,
                    sponsorLogoProvider = sponsorLogoProvider,
                    favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
                    appVariant = appMetaInfo.appVariant
                )
            }
            .subscribe { items -> receiptItems.postValue(items) }
            .addTo(scopesProvider.onClearDisposables)

        // distinctUntilChanged drops repeated values, so the LiveData is posted only when
        // visibility actually flips.
        useCase.rxGlobalLoadingVisibility
            .distinctUntilChanged()
            .subscribe { isVisible -> globalLoadingVisibility.postValue(isVisible) }
            .addTo(scopesProvider.onClearDisposables)

        // Вкладка "Кошельки" показывается, только если доступны операции с картами
        paymentsSettingsAvailableUC.rxIsCardsOperationsAvailable
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { isCardsEnabled ->
                tabs.postValue(
                    listOfNotNull(
                        DepositSettingsTab.CARDS.takeIf { isCardsEnabled },
                        DepositSettingsTab.RECEIPTS.takeIf { appFeatures.paymentSettings.withReceiptSettings }
                    )
                )
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun onNewCardWalletClicked() {
        routerEventProducer.acceptRoutingEvent(DepositSettingsRoutingEvent.ShowNewCardWalletScreen)
    }

    /**
     * The auth action is routed as GoBack, not as a separate auth route.
     */
    override fun onAuthClicked() {
        routerEventProducer.acceptRoutingEvent(DepositSettingsRoutingEvent.GoBack)
    }

    override fun changeFooterType(type: FooterType) {
        footerVMDelegate.changeFooterType(type)
    }

    /**
     * The delegate's Rx footer stream below is the same one that feeds the combineLatest in init.
     */
    override val footerState: LiveData<FooterState> get() = footerVMDelegate.footerState

    override val rxFooterState: Observable<FooterState> get() = footerVMDelegate.rxFooterState

    override fun handleUiEvent(event: InternalDepositSettingsUiEvent) {
        interaction.handleUiEvent(event)
    }

    override fun isEditMode(): Boolean = interaction.isEditMode()

    override fun setScreen(screen: ScreenKind) {
        footerVMDelegate.setScreen(screen)
    }
}
