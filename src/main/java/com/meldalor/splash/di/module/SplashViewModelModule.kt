/*
 * Dagger module that supplies the splash screen's view model as the ISplashViewModel interface. It
 * takes the activity, the SDK provider, the config source, the migrator and four named schedulers
 * from the graph, and bundles the schedulers into an RxEnvironment. It then hands a construction
 * lambda to SimpleViewModelFactory, which resolves the instance against the activity.
 */
package com.meldalor.splash.di.module

import com.meldalor.core.domain.datasource.IConfigDataSource
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.splash.ui.view.SplashActivity
import com.meldalor.splash.ui.viewmodel.ISplashViewModel
import com.meldalor.splash.ui.viewmodel.SplashViewModel
import com.meldalor.utils.AppMigrator
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class SplashViewModelModule {

    @Provides
    fun provideViewModel(activity: SplashActivity,
                         fonProvider: FonProvider,
                         configDataSource: IConfigDataSource,
                         appMigrator: AppMigrator,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): ISplashViewModel {
        // Construction is deferred into a lambda; each call builds a new RxEnvironment with its
        // own CompositeDisposable, and RxEnvironment takes the io scheduler before the ui
        // scheduler, unlike the parameter order above.
        val modelProvider: () -> SplashViewModel = {
            SplashViewModel(RxEnvironment(CompositeDisposable(),
                    ioScheduler,
                    uiScheduler,
                    computationScheduler,
                    newScheduler), fonProvider, configDataSource, appMigrator)
        }
        return SimpleViewModelFactory.get(activity, SimpleViewModelFactory.Provider(SplashViewModel::class.java, modelProvider))
    }
}
