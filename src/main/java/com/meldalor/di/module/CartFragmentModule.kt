/*
 * Provides the cart screen's view model from the fragment's ViewModel store. It is created with
 * the user and settings controllers and an RxEnvironment over the four RxJava schedulers. The
 * module also registers the subcomponent used for the cart's inner fragments.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.di.component.child_fragment.CartInnerFragmentComponent
import com.meldalor.ui.view.fragment.CartFragment
import com.meldalor.ui.viewmodel.contract.ICartViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.CartViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Listing CartInnerFragmentComponent here lets the component that installs this module create that
 * child component, which can then use this graph's bindings, including ICartViewModel.
 */
@Module(subcomponents = [CartInnerFragmentComponent::class])
class CartFragmentModule {

    @Provides
    fun provideViewModel(
            fragment: CartFragment,
            usersControllet: IUserController,
            settingsController: ISettingsController,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ICartViewModel {
        // Repeated injections on the same CartFragment get the one CartViewModel held in its
        // store; the factory lambda runs only when none exists yet.
        return ViewModelProviders
                .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(CartViewModel::class.java) {
                    // The two controllers are captured from the first creation, so later
                    // injections do not rebuild the view model with new controller instances.
                    CartViewModel(
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler, uiScheduler,
                                    computationScheduler, newScheduler
                            ),
                            usersControllet,
                            settingsController
                    )
                })).get(CartViewModel::class.java)
    }
}
