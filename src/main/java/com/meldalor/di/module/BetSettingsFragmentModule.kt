/*
 * Builds the view model for the bet settings change dialog and keeps it in that dialog fragment's
 * view-model store, so repeated injections get the same instance. It is given the user and
 * settings controllers, a CurrencyFormatter, and an RxEnvironment holding the four schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.BetChangeSettingsDialogFragment
import com.meldalor.ui.viewmodel.contract.IBetSettingsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.BetSettingsViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class BetSettingsFragmentModule {

    @Provides
    fun provideViewModel(
        fragment: BetChangeSettingsDialogFragment,
        settingsController: ISettingsController,
        currencyFormatter: CurrencyFormatter,
        usersController: IUserController,
        @Named("UI_THREAD")
        uiScheduler: Scheduler,
        @Named("IO_THREAD")
        ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD")
        computationScheduler: Scheduler,
        @Named("NEW_THREAD")
        newScheduler: Scheduler
    ): IBetSettingsViewModel {
        return ViewModelProviders.of(fragment, SimpleViewModelFactory<BetSettingsViewModel>(
                SimpleViewModelFactory.Provider(BetSettingsViewModel::class.java) {
                    // The user controller comes before the settings controller here, the reverse
                    // of the parameter order. The schedulers go in as io, ui, computation, then
                    // new.
                    BetSettingsViewModel(
                            RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                            usersController, settingsController, currencyFormatter
                    )
                }
        )).get(BetSettingsViewModel::class.java)
    }
}
