/*
 * Provides the deposit screen's view model through the Android ViewModelProvider tied to
 * DepositFragment, so the instance is kept in that fragment's ViewModelStore. The injected
 * dependencies are handed to the DepositViewModel constructor only when a new instance is created.
 * They cover routing, the payment communicator, both deposit use cases, restriction and
 * verification, promo content, the tablet flag, scopes and schedulers.
 */
package com.meldalor.payments.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.payments.domain.repository.IDepositPromoBackOfficeDataSource
import com.meldalor.payments.domain.usecase.IDepositFacilitiesUC
import com.meldalor.payments.domain.usecase.IDepositFormUC
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.util.IPaymentCommunicator
import com.meldalor.payments.ui.view.child.DepositFragment
import com.meldalor.payments.ui.viewmodel.child.DepositViewModel
import com.meldalor.payments.ui.viewmodel.child.IDepositViewModel
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class DepositModule {

    @Provides
    fun provideViewModel(
        fonProvider: FonProvider,
        fragment: DepositFragment,
        router: IPaymentRouter,
        paymentCommunicator: IPaymentCommunicator,
        depositFacilitiesUC: IDepositFacilitiesUC,
        depositFormUC: IDepositFormUC,
        restrictionUC: IRestrictionUC,
        depositPromoDataSource: IDepositPromoBackOfficeDataSource,
        verificationWatcher: IVerificationController.Watcher,
        @Named("IS_TABLET") isTablet: Boolean,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
    ): IDepositViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(SimpleViewModelFactory.Provider(DepositViewModel::class.java) {
            // fragment.payload is read when this lambda runs, not when the module is built. A
            // reused view model keeps the payload it was first created with.
            DepositViewModel(
                fragment.payload, router, paymentCommunicator, depositFacilitiesUC, depositFormUC,
                fonProvider, verificationWatcher, restrictionUC,
                depositPromoDataSource, isTablet, scopesProvider, schedulersProvider
            )
        })
    ).get(DepositViewModel::class.java)
}
