/*
 * Gives the container fragment's graph one router and a view model retained by the fragment. It
 * also declares the two child subcomponents, which makes their builders available to the binder.
 * Child view models receive the same router built here.
 */
package com.meldalor.paymentsettings.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.paymentsettings.di.component.child.DepositSettingsComponent
import com.meldalor.paymentsettings.di.component.child.NewCardWalletComponent
import com.meldalor.paymentsettings.ui.routing.DepositSettingsRouter
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouter
import com.meldalor.paymentsettings.ui.view.DepositSettingsContainerFragment
import com.meldalor.paymentsettings.ui.viewmodel.DepositSettingsContainerViewModel
import com.meldalor.paymentsettings.ui.viewmodel.IDepositSettingsContainerViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module(
        subcomponents = [
            DepositSettingsComponent::class,
            NewCardWalletComponent::class
        ]
)
class DepositSettingsContainerModule {

    /**
     * PerFragment keeps one router per container component, so the container view model and the
     * child graphs share one instance.
     */
    @PerFragment
    @Provides
    fun provideRouter(): IDepositSettingsRouter {
        return DepositSettingsRouter()
    }

    @PerFragment
    @Provides
    fun provideViewModel(
            fragment: DepositSettingsContainerFragment,
            @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
            schedulersProvider: ISchedulerProvider,
            router: IDepositSettingsRouter
    ): IDepositSettingsContainerViewModel {
        // ViewModelProviders returns the view model already stored for this fragment when one
        // exists, for example after a configuration change. The factory lambda runs only when none
        // exists, so a retained view model keeps the dependencies from its first creation.
        return ViewModelProviders.of(fragment,
                SimpleViewModelFactory(
                        SimpleViewModelFactory.Provider(DepositSettingsContainerViewModel::class.java) {
                            DepositSettingsContainerViewModel(scopesProvider, schedulersProvider, router)
                        }
                )).get(DepositSettingsContainerViewModel::class.java)
    }

}
