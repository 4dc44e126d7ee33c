/*
 * Dagger module that supplies the withdrawal screen's view model, scoped to the WithdrawalFragment
 * through the AndroidX ViewModelProviders store. Dagger injects every collaborator into
 * provideViewModel, which hands them to a factory lambda. The lambda runs only when the fragment's
 * store does not yet hold a WithdrawalViewModel. A retained instance therefore keeps the
 * dependencies it was first built with across configuration changes.
 */
package com.meldalor.payments.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.payments.domain.usecase.IWithdrawalFacilitiesUC
import com.meldalor.payments.domain.usecase.IWithdrawalFormUC
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.util.IPaymentCommunicator
import com.meldalor.payments.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.ui.view.child.WithdrawalFragment
import com.meldalor.payments.ui.viewmodel.child.IWithdrawalViewModel
import com.meldalor.payments.ui.viewmodel.child.WithdrawalViewModel
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class WithdrawalModule {

    /**
     * The same fragment is both the ViewModelStore owner and the source of the payload, so the
     * view model lives as long as that fragment's store. Callers see it only through the
     * IWithdrawalViewModel interface.
     */
    @Provides
    fun provideViewModel(
        fragment: WithdrawalFragment,
        router: IPaymentRouter,
        dataAccumulator: IPaymentDataAccumulator,
        paymentCommunicator: IPaymentCommunicator,
        withdrawalFacilitieslUC: IWithdrawalFacilitiesUC,
        withdrawalFormUC: IWithdrawalFormUC,
        fonProvider: FonProvider,
        restrictionUC: IRestrictionUC,
        verificationWatcher: IVerificationController.Watcher,
        sessionWatcher: ISessionController.Watcher,
        @Named("IS_TABLET") isTablet: Boolean,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
    ): IWithdrawalViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    WithdrawalViewModel::class.java
                ) {
                    // Arguments are positional and must follow the WithdrawalViewModel constructor
                    // order, where sessionWatcher comes before verificationWatcher. Only the
                    // withdrawal part of the data accumulator is passed on.
                    WithdrawalViewModel(
                        fragment.payload,
                        router,
                        dataAccumulator.withdrawal,
                        paymentCommunicator,
                        withdrawalFacilitieslUC,
                        withdrawalFormUC,
                        fonProvider,
                        sessionWatcher,
                        verificationWatcher,
                        restrictionUC,
                        isTablet,
                        scopesProvider,
                        schedulersProvider
                    )
                }
            )
        ).get(WithdrawalViewModel::class.java)
}
