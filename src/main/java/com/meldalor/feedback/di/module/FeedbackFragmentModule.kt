/*
 * Provides the feedback view model by going through ViewModelProviders with the fragment as owner,
 * so the stored FeedbackViewModel outlives configuration changes. The factory lambda runs only
 * when no stored instance exists, and it bundles the scheduler bindings and a fresh
 * CompositeDisposable into an RxEnvironment.
 */
package com.meldalor.feedback.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.feedback.domain.controller.IFeedbackController
import com.meldalor.feedback.ui.view.FeedbackFragment
import com.meldalor.feedback.ui.viewmodel.FeedbackViewModel
import com.meldalor.feedback.ui.viewmodel.IFeedbackViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class FeedbackFragmentModule {

    @Provides
    fun provideViewModel(
        fragment: FeedbackFragment,
        feedbackController: IFeedbackController,
        profileWatcher: IProfileController.Watcher,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IFeedbackViewModel {
        // When the store already holds a FeedbackViewModel, the lambda is skipped, so the
        // schedulers, controller and watcher passed on that later injection go unused.
        val viewModel = ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(FeedbackViewModel::class.java) {
                    FeedbackViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                        ),
                        feedbackController,
                        profileWatcher
                    )
                }
            )
        ).get(FeedbackViewModel::class.java)

        return viewModel
    }
}
