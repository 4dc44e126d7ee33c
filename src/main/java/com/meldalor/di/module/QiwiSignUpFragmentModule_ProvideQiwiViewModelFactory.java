/*
 * Supplies an IBaseHandleProcessViewModel by resolving six providers and passing the results to
 * QiwiSignUpFragmentModule.provideQiwiViewModel. The six are a QiwiSignUpFragment, a FonProvider
 * and four schedulers. create and the constructor only keep references, and get resolves the
 * providers in parameter order on each call. A null from the module becomes an exception rather
 * than a return value. proxyProvideQiwiViewModel runs the same call and check on values already
 * resolved.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.QiwiSignUpFragment;
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class QiwiSignUpFragmentModule_ProvideQiwiViewModelFactory
    implements Factory<IBaseHandleProcessViewModel> {
  private final QiwiSignUpFragmentModule module;

  private final Provider<QiwiSignUpFragment> fragmentProvider;

  /**
   * Provider of the FonProvider instance, resolved on each get call rather than held directly.
   */
  private final Provider<FonProvider> fonProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * The four Scheduler arguments have identical types, so only their position ties each one to the
   * matching parameter of provideQiwiViewModel.
   */
  public QiwiSignUpFragmentModule_ProvideQiwiViewModelFactory(
      QiwiSignUpFragmentModule module,
      Provider<QiwiSignUpFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Asks each provider anew and calls the module once per invocation. The fragment is resolved
   * before the FonProvider, and both before the schedulers. If a provider throws,
   * provideQiwiViewModel is not reached.
   */
  @Override
  public IBaseHandleProcessViewModel get() {
    return Preconditions.checkNotNull(
        module.provideQiwiViewModel(
            fragmentProvider.get(),
            fonProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Thin wrapper over the constructor; it performs no checks, so a missing provider shows up only
   * when get dereferences it.
   */
  public static QiwiSignUpFragmentModule_ProvideQiwiViewModelFactory create(
      QiwiSignUpFragmentModule module,
      Provider<QiwiSignUpFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new QiwiSignUpFragmentModule_ProvideQiwiViewModelFactory(
        module,
        fragmentProvider,
        fonProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Bypasses the providers, calls provideQiwiViewModel on the given module instance, and rejects a
   * null result exactly as get does.
   */
  public static IBaseHandleProcessViewModel proxyProvideQiwiViewModel(
      QiwiSignUpFragmentModule instance,
      QiwiSignUpFragment fragment,
      FonProvider fonProvider,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideQiwiViewModel(
            fragment, fonProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
