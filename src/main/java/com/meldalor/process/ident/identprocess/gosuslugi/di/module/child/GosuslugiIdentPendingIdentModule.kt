/*
 * Provides the pending-identification screen's view model, created once per fragment store through
 * ViewModelProviders with a factory lambda that pairs the orchestrator with a fresh RxEnvironment.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentPendingIdentFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.GosuslugiIdentPendingIdentViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentPendingIdentViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * The graph installing this module must already bind the fragment, the orchestrator and all four
 * named schedulers, or Dagger rejects it at compile time.
 */
@Module
class GosuslugiIdentPendingIdentModule {

  @Provides
  fun providePendingIdentViewModel(fragment: GosuslugiIdentPendingIdentFragment,
                                   orchestrator: IGosuslugiIdentOrchestratorViewModel,
                                   @Named("UI_THREAD") uiScheduler: Scheduler,
                                   @Named("IO_THREAD") ioScheduler: Scheduler,
                                   @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                                   @Named("NEW_THREAD") newScheduler: Scheduler): IGosuslugiIdentPendingIdentViewModel =
      ViewModelProviders
          .of(fragment,
              SimpleViewModelFactory.of { GosuslugiIdentPendingIdentViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), orchestrator) })
          .get(GosuslugiIdentPendingIdentViewModel::class.java)


}
