/*
 * Implements that contract by copying the use case's state stream into LiveData, which starts from
 * Loading, and by turning a URL or a Form into a state of its own. Interaction calls go to an
 * object the use case creates once, at construction. Routing events are passed straight to the
 * injected producer.
 */
package com.meldalor.paymentsettings.ui.viewmodel.newcardwallet

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.payments.domain.model.DepositForm
import com.meldalor.payments.ui.mapper.DepositMapper
import com.meldalor.payments.ui.vo.DepositFormStateVO
import com.meldalor.paymentsettings.domain.newcardwallet.model.NewCardWalletState
import com.meldalor.paymentsettings.domain.newcardwallet.usecase.INewCardWalletUC
import com.meldalor.paymentsettings.ui.routing.DepositSettingsRoutingEvent
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouterEventProducer
import com.meldalor.sdk.form.model.Form
import com.meldalor.utils.wrapIntoResource
import io.reactivex.rxkotlin.addTo

internal class NewCardWalletViewModel(
    schedulersProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    newCardWalletUC: INewCardWalletUC,
    private val routerEventProducer: IDepositSettingsRouterEventProducer,
    private val isTablet: Boolean
) : BaseViewModel(scopesProvider, schedulersProvider),
    INewCardWalletViewModel,
    INewCardWalletUC.Interaction by newCardWalletUC.createInteraction(scopesProvider),
    IDepositSettingsRouterEventProducer {

    /**
     * Starts as Loading, so observers have a value before the use case emits anything.
     */
    override val newCardWalletState: MutableLiveData<NewCardWalletState> =
        MutableLiveData(NewCardWalletState.Loading)

    init {
        // postValue can be called from any thread, but values posted before the main thread
        // dispatches them collapse to the last one.
        newCardWalletUC.rxNewCardWalletState
            .subscribe { newCardWalletState.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun openWebRedirect(url: String) {
        newCardWalletState.postValue(NewCardWalletState.Url(url))
    }

    override fun openForm(form: Form) {
        // Wraps the form in DepositForm.Data, maps it for the tablet or phone layout, and emits it
        // as a Form state with no value change.
        DepositFormStateVO(
            form = DepositMapper.mapForm(DepositForm.Data(null, form).wrapIntoResource(), isTablet),
            valueChange = null
        )
            .run(NewCardWalletState::Form)
            .run(newCardWalletState::postValue)
    }

    override fun acceptRoutingEvent(event: DepositSettingsRoutingEvent) {
        routerEventProducer.acceptRoutingEvent(event)
    }

}
