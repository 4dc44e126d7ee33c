/*
 * Provides the second password-reset step's view model for CodeConfirmationFragment, so its
 * lifetime follows that fragment's ViewModel store.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.CodeConfirmationFragment
import com.meldalor.ui.viewmodel.contract.IPasswordResetSecondStepViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PasswordResetSecondStepViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordResetSecondStepFragmentModule {

  /**
   * The store is looked up by PasswordResetSecondStepViewModel's class. A retained instance
   * therefore outlives the fragment being recreated and keeps its first RxEnvironment. A new
   * CompositeDisposable is made only when the factory is asked for an instance.
   */
  @Provides
  fun provideViewModule(fragment: CodeConfirmationFragment, @Named("UI_THREAD") uiScheduler: Scheduler,
                        @Named("IO_THREAD") ioScheduler: Scheduler,
                        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                        @Named("NEW_THREAD") newScheduler: Scheduler) : IPasswordResetSecondStepViewModel =
          ViewModelProviders.of(fragment, SimpleViewModelFactory.create { PasswordResetSecondStepViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler)) }).get(PasswordResetSecondStepViewModel::class.java)
}
