/*
 * Supplies the web view model for ContestWebFragment, kept in that fragment's ViewModel store. Its
 * only inputs are the four named schedulers. The factory lambda bundles them with a new
 * CompositeDisposable into the RxEnvironment that WebViewModel takes.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.ContestWebFragment
import com.meldalor.ui.viewmodel.contract.IWebViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.WebViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class ContestWebFragmentModule {
    @Provides
    fun provideViewModel(fragment: ContestWebFragment,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): IWebViewModel {
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(WebViewModel::class.java) {
            // Schedulers go in io, ui, computation, new order, not this method's parameter order.
            WebViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler))
        })).get(WebViewModel::class.java)
    }
}
