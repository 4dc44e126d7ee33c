/*
 * Supplies the web screen's view model to Dagger. It looks up a WebViewModel scoped to the
 * injected WebFragment and builds one only when that fragment has none yet. The new instance gets
 * an RxEnvironment made from four named schedulers and a fresh CompositeDisposable.
 */
package com.meldalor.web.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.web.ui.view.WebFragment
import com.meldalor.ui.viewmodel.contract.IWebViewModel
import com.meldalor.ui.viewmodel.impl.WebViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class WebFragmentModule {

    @Provides
    fun provideViewModel(
        fragment: WebFragment,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IWebViewModel {
        // Because the lookup is keyed to the fragment's ViewModelStore, the factory lambda runs
        // only on first request; later injections, such as after a configuration change, get the
        // stored instance back.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(WebViewModel::class.java) {
                    // Each created view model owns its own new CompositeDisposable alongside the
                    // shared injected schedulers.
                    WebViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler))
                }
            )
        ).get(WebViewModel::class.java)
    }

}
