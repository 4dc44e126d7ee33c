/*
 * Supplies the payment objects and the view model for PaymentFragment, and declares the three
 * child subcomponents so PaymentBinder can bind their builders. The router, data accumulator and
 * communicator are PerFragment, so the view model and any child graph that asks for them share one
 * instance per PaymentComponent. The view model binding is unscoped but goes through the
 * fragment's ViewModelProvider, which hands back a stored instance when one already exists.
 */
package com.meldalor.payments.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.payments.di.component.child.DepositComponent
import com.meldalor.payments.di.component.child.PaymentWebPageComponent
import com.meldalor.payments.di.component.child.WithdrawalComponent
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.routing.PaymentRouter
import com.meldalor.payments.ui.util.IPaymentCommunicator
import com.meldalor.payments.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.ui.util.PaymentCommunicator
import com.meldalor.payments.ui.util.PaymentDataAccumulator
import com.meldalor.payments.ui.view.PaymentFragment
import com.meldalor.payments.ui.viewmodel.IPaymentViewModel
import com.meldalor.payments.ui.viewmodel.PaymentViewModel
import com.meldalor.restriction.domain.controller.IVerificationController

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Listing the subcomponents here makes them children of the component that installs this module,
 * which is PaymentComponent, and lets their Builder types be injected for the map bindings.
 */
@Module(
        subcomponents = [
            DepositComponent::class,
            WithdrawalComponent::class,
            PaymentWebPageComponent::class
        ]
)
class PaymentModule {
    @PerFragment
    @Provides
    fun provideRouter(fragment: PaymentFragment): IPaymentRouter {
        return PaymentRouter(fragment.payload)
    }

    @PerFragment
    @Provides
    fun provideDataAccumulator(): IPaymentDataAccumulator {
        return PaymentDataAccumulator()
    }

    @PerFragment
    @Provides
    fun providePaymentCommunicator(): IPaymentCommunicator {
        return PaymentCommunicator()
    }

    /**
     * Runs again on every injection, yet the factory lambda runs only when the fragment's
     * ViewModelStore holds no PaymentViewModel; otherwise the stored instance, built with the
     * dependencies it got the first time, is returned and these arguments go unused. Returning it
     * as IPaymentViewModel requires PaymentViewModel to implement that interface.
     */
    @Provides
    fun provideViewModel(
            fragment: PaymentFragment,
            router: IPaymentRouter,
            dataAccumulator: IPaymentDataAccumulator,
            paymentCommunicator: IPaymentCommunicator,
            profileWatcher: IProfileController.Watcher,
            verificationWatcher: IVerificationController.Watcher,
            verificationUpdater: IVerificationController.Updater,
            sessionUpdater: ISessionController.Updater,
            currencyFormatter: CurrencyFormatter,
            @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
            schedulersProvider: ISchedulerProvider
    ): IPaymentViewModel = ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(PaymentViewModel::class.java) {
                // Reads fragment.payload at creation time, the same value provideRouter handed to
                // the router, so both start from one fragment argument.
                PaymentViewModel(
                        fragment.payload,
                        router,
                        dataAccumulator,
                        paymentCommunicator,
                        profileWatcher,
                        verificationWatcher,
                        sessionUpdater,
                        verificationUpdater,
                        currencyFormatter,
                        scopesProvider,
                        schedulersProvider
                )
            })
    ).get(PaymentViewModel::class.java)
}
