/*
 * Supplies the tablet profile-context fragment's view model to Dagger. The scheduler bindings are
 * requested by name, bundled with a fresh CompositeDisposable into an RxEnvironment, and handed to
 * TabletProfileContextViewModel.
 */
package com.meldalor.operations.tablet.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.operations.tablet.ui.view.TabletProfileContextFragment
import com.meldalor.operations.tablet.ui.viewmodel.ITabletProfileContextViewModel
import com.meldalor.operations.tablet.ui.viewmodel.TabletProfileContextViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class TabletProfileContextFragmentModule {

    @Provides
    fun provideViewModel(
        fragment: TabletProfileContextFragment,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ITabletProfileContextViewModel {
        // ViewModelProviders keeps the view model in the fragment's ViewModelStore, so repeat
        // injections return the same instance. The factory lambda runs only when no instance is
        // stored yet.
        return ViewModelProviders
            .of(
                fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(TabletProfileContextViewModel::class.java) {
                    // RxEnvironment takes its schedulers by position in the order io, ui,
                    // computation, new. That differs from the parameter order above, so swapping
                    // two of them would still compile but pass the wrong scheduler.
                    TabletProfileContextViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                        )
                    )
                })
            )
            .get(TabletProfileContextViewModel::class.java)
    }
}
