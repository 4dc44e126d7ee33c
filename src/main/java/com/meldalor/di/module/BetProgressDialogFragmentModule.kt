/*
 * Gives Dagger the progress dialog's view model, fetched from the dialog fragment's view-model
 * store and created there only when absent. It depends on nothing but the four named schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.BetProgressDialogFragment
import com.meldalor.ui.viewmodel.contract.IBetProgressViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.BetProgressViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class BetProgressDialogFragmentModule {

    @Provides
    fun provideViewModel(
            fragment: BetProgressDialogFragment,
            @Named("UI_THREAD")
            uiScheduler: Scheduler,
            @Named("IO_THREAD")
            ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD")
            computationScheduler: Scheduler,
            @Named("NEW_THREAD")
            newScheduler: Scheduler): IBetProgressViewModel {
        // The concrete BetProgressViewModel is returned typed as its interface, so repeated
        // injections into the same fragment share one instance.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory<BetProgressViewModel>(
                SimpleViewModelFactory.Provider(BetProgressViewModel::class.java, {
                    // A fresh CompositeDisposable is made for each created view model, so every
                    // instance gets its own container rather than one shared with other screens.
                    BetProgressViewModel(RxEnvironment(CompositeDisposable(), ioScheduler,
                            uiScheduler, computationScheduler, newScheduler))
                })
        )).get(BetProgressViewModel::class.java)
    }

}
