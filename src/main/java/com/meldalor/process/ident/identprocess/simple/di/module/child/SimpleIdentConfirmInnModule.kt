/*
 * Provides the view model for the INN confirmation screen. ViewModelProviders keys it to the
 * fragment, so later injections into that fragment return the same instance. The view model gets
 * its own scheduler bundle and the orchestrator view model as its second constructor argument.
 */
package com.meldalor.process.ident.identprocess.simple.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentConfirmInnFragment
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentConfirmInnViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.SimpleIdentConfirmInnViewModel
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SimpleIdentConfirmInnModule {

    @Provides
    fun provideConfirmInnViewModel(
        fragment: SimpleIdentConfirmInnFragment,
        orchestrator: ISimpleIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISimpleIdentConfirmInnViewModel {
        // The injected schedulers and orchestrator are used only if no
        // SimpleIdentConfirmInnViewModel is stored for this fragment yet. Otherwise the existing
        // instance comes back unchanged.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(SimpleIdentConfirmInnViewModel::class.java) {
                // RxEnvironment takes the schedulers as io, ui, computation, new, together with a
                // CompositeDisposable owned by this view model alone.
                SimpleIdentConfirmInnViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), orchestrator)
            })
        ).get(SimpleIdentConfirmInnViewModel::class.java)
    }

}
