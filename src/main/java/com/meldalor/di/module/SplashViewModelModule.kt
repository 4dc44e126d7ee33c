/*
 * Gives Dagger the splash screen's view model, scoped to SplashActivity through ViewModelProvider,
 * so the same instance is returned for as long as the activity's ViewModelStore keeps it.
 * Construction happens only on the first request and uses the named config filename and key plus a
 * fresh CompositeDisposable.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.splash.ui.view.SplashActivity
import com.meldalor.ui.viewmodel.contract.ISplashViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SplashViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SplashViewModelModule {

    @Provides
    fun provideViewModel(activity: SplashActivity, fonProvider: FonProvider,
                         @Named("CONFIG_FILENAME") configFilename: String,
                         @Named("CONFIG_KEY") configKey: String,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): ISplashViewModel {

        return ViewModelProviders.of(activity, SimpleViewModelFactory(SimpleViewModelFactory.Provider(SplashViewModel::class.java) {
            // Schedulers go to RxEnvironment in IO, UI, computation, new order, which differs from
            // the parameter list. Mixing them up would still compile, since all four share one
            // type.
            SplashViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler,
                    computationScheduler, newScheduler), fonProvider, configFilename, configKey)
        })).get(SplashViewModel::class.java)
    }
}
