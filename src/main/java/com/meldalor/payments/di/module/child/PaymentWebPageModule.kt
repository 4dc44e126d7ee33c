/*
 * Provides the payment web page's view model through ViewModelProviders bound to
 * PaymentWebPageFragment, so a stored instance is reused while the fragment's ViewModelStore holds
 * it. Only the fragment's payload, the router, the fragment scopes provider and the schedulers go
 * into it.
 */
package com.meldalor.payments.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.view.child.PaymentWebPageFragment
import com.meldalor.payments.ui.viewmodel.child.IPaymentWebPageViewModel
import com.meldalor.payments.ui.viewmodel.child.PaymentWebPageViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PaymentWebPageModule {

    /**
     * The IScopesProvider must be bound under the name fragment_scopes_provider, the same
     * qualifier DepositModule uses.
     */
    @Provides
    fun provideViewModel(
        fragment: PaymentWebPageFragment,
        router: IPaymentRouter,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
    ): IPaymentWebPageViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(SimpleViewModelFactory.Provider(PaymentWebPageViewModel::class.java) {
            // fragment.payload is read only when a new instance is built. A reused view model
            // keeps the payload it was created with.
            PaymentWebPageViewModel(
                fragment.payload, router, scopesProvider, schedulersProvider
            )
        })
    ).get(PaymentWebPageViewModel::class.java)
}
