/*
 * Builds the processing screen's view model inside the fragment's ViewModelStore, so it survives
 * configuration changes of that fragment, and wires it to the shared orchestrator through a newly
 * assembled RxEnvironment.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentProcessingFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.GosuslugiIdentProcessingViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentProcessingViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Dagger module with one unscoped provider for the processing step.
 */
@Module
class GosuslugiIdentProcessingModule {

  /**
   * Each created view model gets its own CompositeDisposable, so subscriptions it adds are not
   * shared with other screens' view models; get() keys the store by the concrete class while
   * callers see only the interface.
   */
  @Provides
  fun provideProcessingViewModel(fragment: GosuslugiIdentProcessingFragment,
                                 orchestrator: IGosuslugiIdentOrchestratorViewModel,
                                 @Named("UI_THREAD") uiScheduler: Scheduler,
                                 @Named("IO_THREAD") ioScheduler: Scheduler,
                                 @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                                 @Named("NEW_THREAD") newScheduler: Scheduler): IGosuslugiIdentProcessingViewModel =
      ViewModelProviders
          .of(fragment,
              SimpleViewModelFactory.of { GosuslugiIdentProcessingViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), orchestrator) })
          .get(GosuslugiIdentProcessingViewModel::class.java)


}
