/*
 * Supplies an IBaseHandleProcessViewModel by delegating to
 * RemoteSignUpFragmentModule.provideRemoteViewModel. The constructor or create stores one module
 * and six providers. Each get call then pulls a value from every provider, hands them to the
 * module method and rejects a null result. proxyProvideRemoteViewModel makes the same module call
 * with values the caller already holds, skipping the providers. No instance is cached here, so
 * every get call runs the module method again.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.RemoteSignUpFragment;
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoteSignUpFragmentModule_ProvideRemoteViewModelFactory implements Factory<IBaseHandleProcessViewModel> {
  private final RemoteSignUpFragmentModule module;

  private final Provider<RemoteSignUpFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * The four Scheduler providers share one type, so the compiler cannot catch two of them being
   * swapped. The constructor and create must receive them in the order ui, io, computation, new,
   * which is the order get forwards to the module method.
   */
  private final Provider<Scheduler> newSchedulerProvider;

  public RemoteSignUpFragmentModule_ProvideRemoteViewModelFactory(RemoteSignUpFragmentModule module,
      Provider<RemoteSignUpFragment> fragmentProvider, Provider<FonProvider> fonProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IBaseHandleProcessViewModel get() {
    // Java evaluates the arguments left to right, so the fragment provider is queried first and
    // the new-scheduler provider last. A provider that throws stops the chain before the module
    // method runs. checkNotNull throws NullPointerException with the given message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideRemoteViewModel(fragmentProvider.get(), fonProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteSignUpFragmentModule_ProvideRemoteViewModelFactory create(
      RemoteSignUpFragmentModule module, Provider<RemoteSignUpFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new RemoteSignUpFragmentModule_ProvideRemoteViewModelFactory(module, fragmentProvider, fonProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IBaseHandleProcessViewModel proxyProvideRemoteViewModel(
      RemoteSignUpFragmentModule instance, RemoteSignUpFragment fragment, FonProvider fonProvider,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideRemoteViewModel(fragment, fonProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
