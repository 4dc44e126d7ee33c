/*
 * Gives the result-sending screen a view model tied to its fragment's lifecycle through
 * ViewModelProviders, built by a factory lambda from the orchestrator and an RxEnvironment of
 * injected schedulers.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendIdentResultFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.GosuslugiIdentSendIdentResultViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendIdentResultViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Single-provider module; because no scope is declared, instance reuse depends wholly on the
 * fragment's ViewModelStore.
 */
@Module
class GosuslugiIdentSendIdentResultModule {

  /**
   * On the first request for a fragment the lambda constructs
   * GosuslugiIdentSendIdentResultViewModel; after that, for example once the fragment is recreated
   * on rotation, get() returns the stored instance, which still holds the orchestrator and
   * schedulers captured at creation.
   */
  @Provides
  fun provideSendIdentResultViewModel(fragment: GosuslugiIdentSendIdentResultFragment,
                                      orchestrator: IGosuslugiIdentOrchestratorViewModel,
                                      @Named("UI_THREAD") uiScheduler: Scheduler,
                                      @Named("IO_THREAD") ioScheduler: Scheduler,
                                      @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                                      @Named("NEW_THREAD") newScheduler: Scheduler):
        IGosuslugiIdentSendIdentResultViewModel =
      ViewModelProviders
          .of(fragment,
              SimpleViewModelFactory.of { GosuslugiIdentSendIdentResultViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), orchestrator) })
          .get(GosuslugiIdentSendIdentResultViewModel::class.java)


}
