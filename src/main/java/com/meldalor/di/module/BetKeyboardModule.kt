/*
 * Supplies the bet keyboard screen's view model to Dagger. The fragment's own view-model store is
 * asked for a BetKeyboardViewModel, and one is built only if the store has none. The new view
 * model is built from the settings and user controllers, the freebets repository, and an
 * RxEnvironment holding four named schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.repository.contract.IFreebetsRepository
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.BetKeyboardFragment
import com.meldalor.ui.viewmodel.contract.IBetKeyboardViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.BetKeyboardViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class BetKeyboardModule {

    /**
     * This provider is not scoped, so Dagger calls it on each request, but the fragment's store
     * keeps returning the same instance while it holds one.
     */
    @Provides
    fun provideViewModel(
        fragment: BetKeyboardFragment,
        settingsController: ISettingsController,
        userController: IUserController,
        freeBetsRepository: IFreebetsRepository,
        @Named("UI_THREAD")
        uiScheduler: Scheduler,
        @Named("IO_THREAD")
        ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD")
        computationScheduler: Scheduler,
        @Named("NEW_THREAD")
        newScheduler: Scheduler): IBetKeyboardViewModel {
        return ViewModelProviders.of(fragment, SimpleViewModelFactory<BetKeyboardViewModel>(
                SimpleViewModelFactory.Provider(BetKeyboardViewModel::class.java) {
                    // RxEnvironment takes the I/O scheduler before the UI one, the reverse of the
                    // parameter list, because arguments here are matched by position.
                    BetKeyboardViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                            settingsController, userController, freeBetsRepository)
                }
        )).get(BetKeyboardViewModel::class.java)
    }
}
