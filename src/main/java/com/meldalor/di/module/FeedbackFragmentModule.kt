/*
 * Creates the FeedbackFragment view model through the fragment's ViewModelProvider, handing it the
 * injected feedback controller and a scheduler bundle. The four named schedulers are packed into
 * an RxEnvironment inside the factory lambda, so an environment with a fresh CompositeDisposable
 * exists only for a view model actually created here.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IFeedbackController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.FeedbackFragment
import com.meldalor.ui.viewmodel.contract.IFeedbackViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.FeedbackViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class FeedbackFragmentModule {

    @Provides
    fun provideViewModel(fragment: FeedbackFragment,
                         feedbackController: IFeedbackController,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): IFeedbackViewModel {
        // When the fragment already stores a FeedbackViewModel, get returns it and the lambda
        // never runs, leaving the schedulers and controller passed on this call unused.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(FeedbackViewModel::class.java) {
                    // RxEnvironment expects IO before UI, unlike the parameter order above.
                    return@Provider FeedbackViewModel(
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler,
                                    uiScheduler,
                                    computationScheduler,
                                    newScheduler
                            ),
                            feedbackController
                    )
                }))
                .get(FeedbackViewModel::class.java)
    }
}
