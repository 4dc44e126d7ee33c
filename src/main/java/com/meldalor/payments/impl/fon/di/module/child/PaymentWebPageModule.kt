/*
 * Supplies the payment web page fragment with its view model, built from the fragment's payload,
 * the payment router, the child-fragment scopes provider and the scheduler provider. The instance
 * is kept in the fragment's ViewModel store and reused while that store lives.
 */
package com.meldalor.payments.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.impl.fon.ui.view.child.PaymentWebPageFragment
import com.meldalor.payments.impl.fon.ui.viewmodel.child.IPaymentWebPageViewModel
import com.meldalor.payments.impl.fon.ui.viewmodel.child.PaymentWebPageViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PaymentWebPageModule {
    @Provides
    fun provideViewModel(
        fragment: PaymentWebPageFragment,
        router: IPaymentRouter,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
    ): IPaymentWebPageViewModel {
        // ViewModelProviders asks the factory to create an instance only when the fragment's store
        // holds none for this class, so a retained view model keeps the payload and dependencies
        // it was first built with.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(PaymentWebPageViewModel::class.java) {
                    PaymentWebPageViewModel(
                        payload = fragment.payload,
                        router = router,
                        scopesProvider = scopesProvider,
                        schedulersProvider = schedulersProvider
                    )
                }
            )
        ).get(PaymentWebPageViewModel::class.java)
    }
}
