/*
 * Provides the first password-reset step's view model, which is kept in the fragment's lifecycle
 * ViewModel store and built from an RxEnvironment of the four named schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.PasswordResetFirstStepFragment
import com.meldalor.ui.viewmodel.contract.IPasswordResetFirstStepViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PasswordResetFirstStepViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordResetFirstStepFragmentModule {

  @Provides
  fun provideViewModule(fragment: PasswordResetFirstStepFragment, @Named("UI_THREAD") uiScheduler: Scheduler,
                        @Named("IO_THREAD") ioScheduler: Scheduler,
                        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                        @Named("NEW_THREAD") newScheduler: Scheduler) : IPasswordResetFirstStepViewModel =
          ViewModelProviders.of(fragment, SimpleViewModelFactory.create { PasswordResetFirstStepViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler)) }).get(PasswordResetFirstStepViewModel::class.java)
}
