/*
 * Builds the view model for PasswordResetFragment from the PasswordChangeHandle and an
 * RxEnvironment that holds four named schedulers and a new CompositeDisposable.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle
import com.meldalor.ui.view.fragment.PasswordResetFragment
import com.meldalor.ui.viewmodel.contract.IPasswordResetViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PasswordResetExistingViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordResetExistingModule {

  /**
   * The method is unscoped, but ViewModelProviders returns any instance the fragment's store
   * already holds, so the factory is asked for one only when none exists. RxEnvironment takes the
   * io scheduler before the ui one. All four are Scheduler, so swapping them would still compile.
   */
  @Provides
  fun provideViewModule(fragment: PasswordResetFragment, passwordChangeHandle: PasswordChangeHandle, @Named("UI_THREAD") uiScheduler: Scheduler,
                        @Named("IO_THREAD") ioScheduler: Scheduler,
                        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                        @Named("NEW_THREAD") newScheduler: Scheduler) : IPasswordResetViewModel =
          ViewModelProviders.of(fragment, SimpleViewModelFactory.create { PasswordResetExistingViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), passwordChangeHandle) }).get(PasswordResetExistingViewModel::class.java)
}
