/*
 * Builds the drawer fragment's view model and hands it to Dagger as IDrawerViewModel. The user
 * controller, pin code provider, FonProvider and named schedulers are injected here. They only
 * reach a new DrawerViewModel when the fragment's store has no DrawerViewModel yet. Otherwise the
 * stored instance is returned and these arguments go unused.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.provider.contract.IPinCodeProvider
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.ui.view.fragment.DrawerFragment
import com.meldalor.ui.viewmodel.contract.IDrawerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.DrawerViewModel

import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@dagger.Module
class DrawerFragmentModule {

    @Provides
    fun provideViewModel(fragment: DrawerFragment,
                                  usersController: IUserController,
                                  fonProvider: FonProvider,
                                  pinCodeProvider: IPinCodeProvider,
                                  @Named("UI_THREAD")
                                      uiScheduler: Scheduler,
                                  @Named("IO_THREAD")
                                      ioScheduler: Scheduler,
                                  @Named("COMPUTATION_THREAD")
                                      computationScheduler: Scheduler,
                                  @Named("NEW_THREAD")
                                      newScheduler: Scheduler): IDrawerViewModel {

        // Looking up by DrawerViewModel::class.java ties the instance to this fragment's store, so
        // the same object comes back until that store is cleared.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {

            // RxEnvironment takes io before ui, the reverse of this method's parameter order, and
            // the constructor takes pinCodeProvider before fonProvider. Swapping either pair would
            // hand the view model the wrong collaborator, which the compiler would only catch for
            // the last pair.
            DrawerViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    usersController, pinCodeProvider, fonProvider)
        }).get(DrawerViewModel::class.java)


    }
}
