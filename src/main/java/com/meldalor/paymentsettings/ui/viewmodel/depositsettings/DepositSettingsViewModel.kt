/*
 * View model for the deposit settings screen. It turns use-case Rx streams into LiveData and sends
 * clicks to the router as routing events. Card wallet and receipt channel states become view
 * object lists through the same mapper. Each subscription is added to the scope's on-clear
 * disposables, so it ends when the view model is cleared. Interaction methods are delegated to an
 * object the use case creates for this scopes provider.
 */
package com.meldalor.paymentsettings.ui.viewmodel.depositsettings

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.paymentsettings.domain.depositsettings.usecase.IDepositSettingsUC
import com.meldalor.paymentsettings.ui.routing.DepositSettingsRoutingEvent
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouterEventProducer
import com.meldalor.paymentsettings.ui.util.DepositSettingsViewModelUtil

import io.reactivex.rxkotlin.addTo

internal class DepositSettingsViewModel(
    schedulersProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,

    private val useCase: IDepositSettingsUC,
    private val routerEventProducer: IDepositSettingsRouterEventProducer
): BaseViewModel(scopesProvider, schedulersProvider), IDepositSettingsViewModel,
    IDepositSettingsUC.Interaction by useCase.createInteraction(scopesProvider)
{
    override val cardWalletItems = MutableLiveData<List<IViewObject>>()
    override val receiptItems = MutableLiveData<List<IViewObject>>()

    /**
     * Starts as false, so observers see the loader hidden until the first upstream value arrives.
     */
    override val globalLoadingVisibility = MutableLiveData<Boolean>(false)
    /**
     * The use case's LiveData is exposed as is, not copied.
     */
    override val errorDialogMessage = useCase.errorDialogMessage

    init {
        // postValue lets emissions come from any thread. The trailing let {} only discards the
        // returned value.
        useCase
            .rxCardWalletState
            .map(DepositSettingsViewModelUtil::map)
            .subscribe(cardWalletItems::postValue)
            .addTo(scopesProvider.onClearDisposables)
            .let {}

        useCase
            .rxReceiptChannelState
            .map(DepositSettingsViewModelUtil::map)
            .subscribe(receiptItems::postValue)
            .addTo(scopesProvider.onClearDisposables)
            .let {}

        // distinctUntilChanged drops repeats, so the upstream sequence true, true, false posts
        // only true, then false.
        useCase
            .rxGlobalLoadingVisibility
            .distinctUntilChanged()
            .subscribe(globalLoadingVisibility::postValue)
            .addTo(scopesProvider.onClearDisposables)
            .let { }
    }

    override fun onNewCardWalletClicked() {
        routerEventProducer.acceptRoutingEvent(DepositSettingsRoutingEvent.ShowNewCardWalletScreen)
    }

    /**
     * An auth click only routes back; no other work happens here.
     */
    override fun onAuthClicked() {
        routerEventProducer.acceptRoutingEvent(DepositSettingsRoutingEvent.GoBack)
    }

}
