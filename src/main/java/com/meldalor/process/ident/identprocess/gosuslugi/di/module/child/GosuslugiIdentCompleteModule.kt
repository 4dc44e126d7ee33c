/*
 * Hands the completion screen its view model, fetched through the fragment's ViewModelProvider so
 * one instance lives in that fragment's store, built from the shared orchestrator and an
 * RxEnvironment made of four injected schedulers.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentCompleteFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.GosuslugiIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * No scope annotation, so Dagger may call the provider method on every request; reuse comes from
 * the fragment store instead.
 */
@Module
class GosuslugiIdentCompleteModule {

  /**
   * The lambda runs only when the store lacks a GosuslugiIdentCompleteViewModel, so later calls
   * return the first instance and ignore the newly injected arguments.
   */
  @Provides
  fun provideCompleteViewModel(fragment: GosuslugiIdentCompleteFragment,
                               orchestrator: IGosuslugiIdentOrchestratorViewModel,
                               @Named("UI_THREAD") uiScheduler: Scheduler,
                               @Named("IO_THREAD") ioScheduler: Scheduler,
                               @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                               @Named("NEW_THREAD") newScheduler: Scheduler): IGosuslugiIdentCompleteViewModel =
      ViewModelProviders
          .of(fragment,
              SimpleViewModelFactory.of { GosuslugiIdentCompleteViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), orchestrator) })
          .get(GosuslugiIdentCompleteViewModel::class.java)


}
