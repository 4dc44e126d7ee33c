/*
 * Supplies the debug settings view model to the fragment through Dagger. The fragment, app
 * features and four named schedulers are injected, and a DebugSettingsViewModel is fetched from
 * the fragment's view model store and exposed only as its interface.
 */
package com.meldalor.debugging.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.debugging.ui.view.DebugSettingsFragment
import com.meldalor.debugging.ui.viewmodel.DebugSettingsViewModel
import com.meldalor.debugging.ui.viewmodel.IDebugSettingsViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class DebugSettingsFragmentModule {

    @Provides
    fun provideViewModel(
        fragment: DebugSettingsFragment,
        appFeatures: AppFeatures,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ) : IDebugSettingsViewModel {
        // Keying the lookup on the fragment means the factory lambda runs only when the store has
        // no DebugSettingsViewModel yet; later injections return the existing instance, and the
        // schedulers passed then go unused.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(DebugSettingsViewModel::class.java) {
                    // Each new view model gets its own CompositeDisposable. RxEnvironment takes
                    // the io scheduler first, then ui, computation and new, which differs from the
                    // parameter order above.
                    DebugSettingsViewModel(
                        RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                        appFeatures
                    )
                }
            )
        ).get(DebugSettingsViewModel::class.java)
    }
}
