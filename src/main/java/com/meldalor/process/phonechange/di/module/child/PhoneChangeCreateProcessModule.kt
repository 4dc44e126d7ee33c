/*
 * Builds the view model for the create-process page of the phone change flow through Dagger. The
 * provider receives the page fragment, the orchestrator view model and four named RxJava
 * schedulers. It wraps the schedulers with a new CompositeDisposable in an RxEnvironment and hands
 * that, plus the orchestrator, to the view model. The result is returned typed as
 * IPhoneChangeCreateProcessViewModel, so injected consumers see only the interface.
 */
package com.meldalor.process.phonechange.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.phonechange.ui.view.PhoneChangeCreateProcessFragment
import com.meldalor.process.phonechange.ui.viewmodel.IPhoneChangeCreateProcessViewModel
import com.meldalor.process.phonechange.ui.viewmodel.PhoneChangeCreateProcessViewModel
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class PhoneChangeCreateProcessModule {

    @Provides
    fun provideCreateProcessViewModel(
            fragment: PhoneChangeCreateProcessFragment,
            orchestrator: IPhoneChangeOrchestratorViewModel,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler,
    ): IPhoneChangeCreateProcessViewModel {
        // ViewModelProviders scopes the instance to the fragment: if one already exists for it,
        // get returns that one and the factory lambda does not run, so the schedulers and
        // orchestrator captured at first creation stay in use across configuration changes.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory<PhoneChangeCreateProcessViewModel> {
                    // Each newly built view model gets its own CompositeDisposable, while the
                    // orchestrator is passed through exactly as injected.
                    PhoneChangeCreateProcessViewModel(
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler = ioScheduler,
                                    uiScheduler = uiScheduler,
                                    computationScheduler = computationScheduler,
                                    newScheduler = newScheduler
                            ),
                            orchestrator
                    )
                }
        ).get(PhoneChangeCreateProcessViewModel::class.java)
    }

}
