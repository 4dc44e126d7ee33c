/*
 * Produces the SMS-code view model for Dagger by forwarding to the module's
 * provideSendSmsCodeViewModel. The factory's state is the module and six providers: fragment,
 * orchestrator view model, and UI, IO, computation and new schedulers. get() resolves all six on
 * every call and hands them to the static proxy method, which can also be called directly with
 * resolved values. The proxy is the single place that rejects a null from the module.
 */
package com.meldalor.process.ident.identprocess.remote.di.module.child;

import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentSendSmsCodeFragment;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentSendSmsCodeViewModel;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoteIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory implements Factory<IRemoteIdentSendSmsCodeViewModel> {
  /**
   * Module whose provideSendSmsCodeViewModel builds the view model; it is kept as passed in.
   */
  private final RemoteIdentSendSmsCodeModule module;

  private final Provider<RemoteIdentSendSmsCodeFragment> fragmentProvider;

  private final Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * All four scheduler fields have the same type, so only their order in the parameter lists links
   * each one to the matching module argument.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public RemoteIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(
      RemoteIdentSendSmsCodeModule module,
      Provider<RemoteIdentSendSmsCodeFragment> fragmentProvider,
      Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IRemoteIdentSendSmsCodeViewModel get() {
    // Six provider lookups happen per call, in parameter order. Calling get() twice repeats them
    // all, and a second view model is built each time unless the module itself returns a shared
    // one.
    return proxyProvideSendSmsCodeViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static RemoteIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory create(
      RemoteIdentSendSmsCodeModule module,
      Provider<RemoteIdentSendSmsCodeFragment> fragmentProvider,
      Provider<IRemoteIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    // Wraps the arguments without resolving them, so a provider that is not ready yet is only
    // touched when get() runs.
    return new RemoteIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IRemoteIdentSendSmsCodeViewModel proxyProvideSendSmsCodeViewModel(
      RemoteIdentSendSmsCodeModule instance, RemoteIdentSendSmsCodeFragment fragment,
      IRemoteIdentOrchestratorViewModel orchestratorViewModel, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // A null from provideSendSmsCodeViewModel becomes a NullPointerException with this message,
    // since the method is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideSendSmsCodeViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
