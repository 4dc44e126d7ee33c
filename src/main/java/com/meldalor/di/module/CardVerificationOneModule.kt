/*
 * Provides the first card verification step's view model from the fragment's ViewModel store. It
 * is created on first request with AppFeatures and an RxEnvironment over the four RxJava
 * schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.CardVerificationOneFragment
import com.meldalor.ui.viewmodel.contract.ICardVerificationOneViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.CardVerificationOneViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class CardVerificationOneModule {

    @Provides
    fun provideViewModel(
            fragment: CardVerificationOneFragment,
            appFeatures: AppFeatures,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ICardVerificationOneViewModel {
        // An existing CardVerificationOneViewModel in the fragment's store is returned as is; the
        // lambda, with its new CompositeDisposable and captured AppFeatures, is used only on first
        // creation.
        return ViewModelProviders
                .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(CardVerificationOneViewModel::class.java) {
                    // The scheduler order io, ui, computation, new follows the RxEnvironment
                    // constructor, not the declaration order of the parameters.
                    CardVerificationOneViewModel(
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler, uiScheduler,
                                    computationScheduler, newScheduler
                            )
                            , appFeatures
                    )
                })).get(CardVerificationOneViewModel::class.java)
    }
}
