/*
 * Wires the payment screen's object graph for a Dagger component built around a fragment. The host
 * Fragment is narrowed to PaymentFragment, and its payload seeds both the fragment-scoped router
 * and the view model. The router, a new data accumulator and communicator, and app-level watchers,
 * use cases and formatters all feed PaymentViewModel, which is fetched through the fragment's
 * ViewModel store. The deposit, withdrawal and web-page subcomponents are declared so they can be
 * created from this graph.
 */
package com.meldalor.payments.impl.fon.di.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.payments.commons.domain.usecase.IPaymentsToolbarSplitTitleUC
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.commons.ui.routing.PaymentRouter
import com.meldalor.payments.commons.ui.util.IPaymentCommunicator
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.commons.ui.util.PaymentCommunicator
import com.meldalor.payments.commons.ui.util.PaymentDataAccumulator
import com.meldalor.payments.impl.fon.di.component.child.DepositComponent
import com.meldalor.payments.impl.fon.di.component.child.PaymentWebPageComponent
import com.meldalor.payments.impl.fon.di.component.child.WithdrawalComponent
import com.meldalor.payments.impl.fon.ui.view.PaymentFragment
import com.meldalor.payments.impl.fon.ui.viewmodel.IPaymentViewModel
import com.meldalor.payments.impl.fon.ui.viewmodel.PaymentViewModel
import com.meldalor.paymentsettings.api.ui.usecase.IPaymentsSettingsAvailableUC
import com.meldalor.tickets.commons.network.support.ICustomerSupportDataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.FragmentScoped

import javax.inject.Named

/**
 * Provides module-level dependencies.
 */
@Module(
    subcomponents = [
        DepositComponent::class,
        WithdrawalComponent::class,
        PaymentWebPageComponent::class
    ]
)
/**
 * Listing the subcomponents lets Dagger offer their builders or factories inside the component
 * that installs this module, so child screens can use these bindings.
 */
class PaymentModule {

    @Provides
    fun providePaymentFragment(
        fragment: Fragment
    ): PaymentFragment {
        // The cast throws ClassCastException during injection if the Fragment in the graph is not
        // a PaymentFragment, and every binding below that takes PaymentFragment goes through it.
        return fragment as PaymentFragment
    }

    /**
     * Fragment-scoped, so the view model and any other consumer in this component share one
     * router, whose payload is read from the fragment only when that router is first created.
     */
    @FragmentScoped
    @Provides
    fun provideRouter(
        fragment: PaymentFragment
    ): IPaymentRouter {
        return PaymentRouter(
            payload = fragment.payload
        )
    }

    /**
     * Unscoped, so each injection gets a new accumulator, and the one handed to the view model is
     * not shared with other users of this binding.
     */
    @Provides
    fun provideDataAccumulator(): IPaymentDataAccumulator {
        return PaymentDataAccumulator()
    }

    /**
     * Also unscoped: each injection gets a new communicator.
     */
    @Provides
    fun providePaymentCommunicator(): IPaymentCommunicator {
        return PaymentCommunicator()
    }

    @Provides
    fun provideViewModel(
        fragment: PaymentFragment,
        router: IPaymentRouter,
        dataAccumulator: IPaymentDataAccumulator,
        paymentCommunicator: IPaymentCommunicator,
        profileWatcher: IProfileController.Watcher,
        verificationWatcher: IVerificationController.Watcher<*, *>,
        verificationUpdater: IVerificationController.Updater<*, *>,
        sessionUpdater: ISessionController.Updater,
        currencyFormatter: ICurrencyFormatter,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        appFeatures: IAppFeatures,
        appMetaInfo: IAppMetaInfo,
        paymentsSettingsAvailableUC: IPaymentsSettingsAvailableUC,
        paymentsToolbarSplitTitleUC: IPaymentsToolbarSplitTitleUC,
        inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
        @Named("withdraw") customerSupportDataSource: ICustomerSupportDataSource,
        clock: IClock
    ): IPaymentViewModel {
        // The factory lambda runs only when the fragment's ViewModel store holds no
        // PaymentViewModel yet. Otherwise the stored instance is returned and the newly injected
        // arguments go unused.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PaymentViewModel::class.java) {
                    // The payload is captured at creation, so a stored view model keeps the
                    // payload it was first built with.
                    PaymentViewModel(
                        payload = fragment.payload,
                        router = router,
                        dataAccumulator = dataAccumulator,
                        paymentCommunicator = paymentCommunicator,
                        profileWatcher = profileWatcher,
                        verificationWatcher = verificationWatcher,
                        sessionUpdater = sessionUpdater,
                        verificationUpdater = verificationUpdater,
                        currencyFormatter = currencyFormatter,
                        scopesProvider = scopesProvider,
                        schedulersProvider = schedulersProvider,
                        appFeatures = appFeatures,
                        appMetaInfo = appMetaInfo,
                        paymentsSettingsAvailableUC = paymentsSettingsAvailableUC,
                        paymentsToolbarSplitTitleUC = paymentsToolbarSplitTitleUC,
                        inAppMessagingPopupsUC = inAppMessagingPopupsUC,
                        customerSupportDataSource = customerSupportDataSource,
                        clock = clock
                    )
                }
            )
        ).get(PaymentViewModel::class.java)
    }

}
