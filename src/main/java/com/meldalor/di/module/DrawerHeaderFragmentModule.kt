/*
 * Provides IDrawerHeaderViewModel for a DrawerHeaderFragment. Its only input is an RxEnvironment
 * made from the four named schedulers and a new CompositeDisposable. That environment is built
 * inside the factory lambda, so it is created only when the fragment's store does not already hold
 * a DrawerHeaderViewModel.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.DrawerHeaderFragment
import com.meldalor.ui.viewmodel.contract.IDrawerHeaderViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.DrawerHeaderViewModel

import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@dagger.Module
class DrawerHeaderFragmentModule{

    /**
     * No controllers are needed here, just the fragment that owns the view model and the
     * schedulers.
     */
    @Provides
    fun provideViewModel(fragment: DrawerHeaderFragment,
                         @Named("UI_THREAD")
                             uiScheduler: Scheduler,
                         @Named("IO_THREAD")
                             ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD")
                             computationScheduler: Scheduler,
                         @Named("NEW_THREAD")
                             newScheduler: Scheduler
    ): IDrawerHeaderViewModel {
        // The lambda is only a recipe for the factory. A new CompositeDisposable is made each time
        // it runs, never shared between view models.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {

            DrawerHeaderViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler))
        }).get(DrawerHeaderViewModel::class.java)
    }
}
