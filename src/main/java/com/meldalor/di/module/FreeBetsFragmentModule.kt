/*
 * Creates the FreeBetsFragment view model, whose only dependency is an RxEnvironment assembled
 * from the four named schedulers and a new CompositeDisposable. Building happens inside the
 * factory lambda, so nothing is allocated when the fragment already holds a view model.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.FreeBetsFragment
import com.meldalor.ui.viewmodel.contract.IFreeBetsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.FreeBetsViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class FreeBetsFragmentModule {

    @Provides
    fun provideViewModel(fragment: FreeBetsFragment,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): IFreeBetsViewModel {
        // The result is typed as IFreeBetsViewModel but looked up by the concrete class, which is
        // the key the fragment's store uses; a stored FreeBetsViewModel is returned as is, without
        // calling the lambda.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(FreeBetsViewModel::class.java) {
                    FreeBetsViewModel(RxEnvironment(CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler)
                    )
                }))
                .get(FreeBetsViewModel::class.java)
    }
}
