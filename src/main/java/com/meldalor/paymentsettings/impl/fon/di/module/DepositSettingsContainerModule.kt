/*
 * Supplies the container fragment's router and view model and declares both child subcomponents.
 * Because of that declaration, their builders can be bound in the injector map, and the children
 * inherit this module's bindings. The router is the one binding here that is scoped, so the
 * container view model and the child view models share the same router instance.
 */
package com.meldalor.paymentsettings.impl.fon.di.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.paymentsettings.api.ui.usecase.IAddCardEventUC
import com.meldalor.paymentsettings.commons.domain.routing.DepositSettingsRouter
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouter
import com.meldalor.paymentsettings.impl.fon.di.component.child.DepositSettingsComponent
import com.meldalor.paymentsettings.impl.fon.di.component.child.NewCardWalletComponent
import com.meldalor.paymentsettings.impl.fon.ui.view.DepositSettingsContainerFragment
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.DepositSettingsContainerViewModel
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.IDepositSettingsContainerViewModel

import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.FragmentScoped

import javax.inject.Named

/**
 * Declaring the subcomponents here is what makes their Builder types injectable, and it makes the
 * children see parent bindings such as IDepositSettingsRouter.
 */
@Module(
    subcomponents = [
        DepositSettingsComponent::class,
        NewCardWalletComponent::class
    ]
)
class DepositSettingsContainerModule {

    @FragmentScoped
    @Provides
    fun provideRouter(): IDepositSettingsRouter {
        return DepositSettingsRouter()
    }

    /**
     * This provider is unscoped, but ViewModelProviders caches the instance in the fragment's
     * ViewModelStore. The factory lambda runs only when no DepositSettingsContainerViewModel is
     * stored yet, so later calls return the existing view model and ignore the arguments passed to
     * them.
     */
    @Provides
    fun provideViewModel(
        fragment: DepositSettingsContainerFragment,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        router: IDepositSettingsRouter,
        addCardEventUC: IAddCardEventUC
    ): IDepositSettingsContainerViewModel {
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory {
                DepositSettingsContainerViewModel(
                    addCardEventUC,
                    scopesProvider,
                    schedulersProvider,
                    router
                )
            }
        )
            .get(DepositSettingsContainerViewModel::class.java)
    }

    /**
     * Narrows the generic Fragment binding to the concrete container type. If the graph is built
     * for any other fragment, it fails fast with a ClassCastException that names both classes.
     */
    @Provides
    fun provideDepositSettingsContainerFragment(
        fragment: Fragment
    ): DepositSettingsContainerFragment {
        return if (fragment is DepositSettingsContainerFragment) {
            fragment
        } else {
            throw ClassCastException("${DepositSettingsContainerFragment::class.java.canonicalName} expected but was ${fragment::class.java.canonicalName}")
        }
    }
}
