/*
 * Supplies the send-SMS-code page's view model through Dagger, built the same way as the
 * create-process page. The provider takes the page fragment, the orchestrator view model and the
 * UI, IO, computation and new-thread schedulers, bundles the schedulers with a fresh
 * CompositeDisposable into an RxEnvironment, and exposes the result only as
 * IPhoneChangeSendSmsCodeViewModel.
 */
package com.meldalor.process.phonechange.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.phonechange.ui.view.PhoneChangeSendSmsCodeFragment
import com.meldalor.process.phonechange.ui.viewmodel.IPhoneChangeSendSmsCodeViewModel
import com.meldalor.process.phonechange.ui.viewmodel.PhoneChangeSendSmsCodeViewModel
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class PhoneChangeSendSmsCodeModule {

    @Provides
    fun provideSendSmsCodeViewModel(
            fragment: PhoneChangeSendSmsCodeFragment,
            orchestrator: IPhoneChangeOrchestratorViewModel,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler,
    ): IPhoneChangeSendSmsCodeViewModel {
        // Scoped to the fragment: a view model already stored for it is returned as is and the
        // lambda is skipped, so its environment and orchestrator are the ones from first creation.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory<PhoneChangeSendSmsCodeViewModel> {
                    // A fresh CompositeDisposable per new view model keeps its subscriptions
                    // separate from other pages.
                    PhoneChangeSendSmsCodeViewModel(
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
        ).get(PhoneChangeSendSmsCodeViewModel::class.java)
    }
}
