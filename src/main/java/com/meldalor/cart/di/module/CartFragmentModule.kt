/*
 * A Dagger module for the cart fragment graph. It registers three child subcomponents, which makes
 * their builders injectable here, and it provides the cart view model. The view model comes from
 * the fragment's ViewModel store, so the payload and dependencies reach CartViewModel only when a
 * new instance is built.
 */
package com.meldalor.cart.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.cart.di.component.child.CouponComponent
import com.meldalor.cart.di.component.child.CouponHistoryComponent
import com.meldalor.cart.ui.view.CartFragment
import com.meldalor.cart.ui.viewmodel.CartViewModel
import com.meldalor.cart.ui.viewmodel.ICartViewModel
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.subscription.di.component.EventSubscriptionComponent
import com.meldalor.subscription.domain.repository.IEventSubscriptionRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module(
    subcomponents = [
        EventSubscriptionComponent::class,
        CouponComponent::class,
        CouponHistoryComponent::class
    ]
)
class CartFragmentModule {

    /**
     * Because of PerFragment, every injection within one component instance gets the same view
     * model.
     */
    @PerFragment
    @Provides
    fun provideViewModel(
        @Named("fragment_scopes_provider")
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        fragment: CartFragment,
        betSettingsUC: IBetSettingsUC,
        eventsSubscriptionRepository: IEventSubscriptionRepository,
        historyRepository: IHistoryRepository
    ): ICartViewModel {
        // ViewModelProviders reuses a CartViewModel already stored for this fragment, for example
        // after a rotation, and calls the factory lambda only when none exists.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(CartViewModel::class.java) {
                    // fragment.payload is read only when this lambda runs, so it must be set
                    // before the first creation.
                    CartViewModel(
                        fragment.payload,
                        scopesProvider,
                        schedulersProvider,
                        betSettingsUC,
                        eventsSubscriptionRepository,
                        historyRepository
                    )
                }
            )
        ).get(CartViewModel::class.java)
    }
}
