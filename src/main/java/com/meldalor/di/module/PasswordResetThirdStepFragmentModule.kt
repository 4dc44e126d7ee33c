/*
 * Provides the third password-reset step's view model for PasswordResetThirdStepFragment, wrapping
 * the four injected schedulers and a new CompositeDisposable in an RxEnvironment.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.PasswordResetThirdStepFragment
import com.meldalor.ui.viewmodel.contract.IPasswordResetThirdStepViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PasswordResetThirdStepViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordResetThirdStepFragmentModule {

  /**
   * The result is typed as IPasswordResetThirdStepViewModel, so injection sites see only that
   * contract. get() keys the store on the concrete class, so the same instance comes back for this
   * fragment until its store is cleared.
   */
  @Provides
  fun provideViewModule(fragment: PasswordResetThirdStepFragment, @Named("UI_THREAD") uiScheduler: Scheduler,
                        @Named("IO_THREAD") ioScheduler: Scheduler,
                        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                        @Named("NEW_THREAD") newScheduler: Scheduler) : IPasswordResetThirdStepViewModel =
          ViewModelProviders.of(fragment, SimpleViewModelFactory.create { PasswordResetThirdStepViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler)) }).get(PasswordResetThirdStepViewModel::class.java)
}
