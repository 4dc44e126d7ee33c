/*
 * Supplies Dagger with the view model for DebugSettingsFragment, exposed as
 * IDebugSettingsViewModel. The four named schedulers and a new CompositeDisposable are bundled
 * into an RxEnvironment. That environment and the settings controller go to a lambda that
 * constructs DebugSettingsViewModel, and the fragment's view model store decides whether the
 * lambda runs at all.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.DebugSettingsFragment
import com.meldalor.ui.viewmodel.contract.IDebugSettingsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.DebugSettingsViewModel

import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@dagger.Module
class DebugSettingsFragmentModule {

    @Provides
    fun provideViewModel(fragment: DebugSettingsFragment,
                                  settingsController: ISettingsController,
                                  @Named("UI_THREAD")
                                      uiScheduler: Scheduler,
                                  @Named("IO_THREAD")
                                      ioScheduler: Scheduler,
                                  @Named("COMPUTATION_THREAD")
                                      computationScheduler: Scheduler,
                                  @Named("NEW_THREAD")
                                      newScheduler: Scheduler): IDebugSettingsViewModel {
        // get() reuses the instance already stored for this fragment and class, so the lambda only
        // runs on the first request. Later calls get the existing view model, and the schedulers
        // passed in are not used.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            DebugSettingsViewModel(
                    RxEnvironment(CompositeDisposable(),ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    settingsController)
        }).get(DebugSettingsViewModel::class.java)
    }
}
