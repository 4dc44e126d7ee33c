/*
 * Provides the view model for the sell-progress dialog, created with a bet controller and an
 * RxEnvironment holding the four named schedulers. The instance is stored in the dialog fragment's
 * own ViewModelStore, so its lifetime follows that dialog rather than the hosting activity.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.SellProgressDialogFragment
import com.meldalor.ui.viewmodel.contract.ISellProgressViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SellProgressViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SellProgressFragmentModule {
    @Provides
    fun provideViewModel(fragment: SellProgressDialogFragment,
                         betController: IBetController,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): ISellProgressViewModel =
            ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(SellProgressViewModel::class.java) {
                // When the store already holds a SellProgressViewModel, this lambda is skipped and
                // the controller and schedulers passed on that injection go unused.
                SellProgressViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), betController)
            })).get(SellProgressViewModel::class.java)
}
