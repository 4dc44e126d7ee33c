/*
 * Resolves the send-code step view model of password recovery. Each get reads the fragment, the
 * orchestrator view model and four schedulers from providers and passes them to the module's
 * provideSendSmsCodeViewModel via the static proxy. Construction stores only references, so no
 * provider is touched until get runs. A null return from the module becomes an exception instead
 * of reaching the caller.
 */
package com.meldalor.process.passwordrecovery.di.module.child;

import com.meldalor.process.passwordrecovery.ui.view.PasswordRecoverySendCodeFragment;
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoverySendCodeViewModel;
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordRecoverySendCodeModule_ProvideSendSmsCodeViewModelFactory
    implements Factory<IPasswordRecoverySendCodeViewModel> {
  private final PasswordRecoverySendCodeModule module;

  private final Provider<PasswordRecoverySendCodeFragment> fragmentProvider;

  /**
   * Queried anew on every get. This class does no caching, so any sharing of the orchestrator
   * comes from the provider.
   */
  private final Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider;

  /**
   * The four scheduler providers are the same type and are matched by position only. Keep the
   * order identical in the constructor, create, get and the proxy.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordRecoverySendCodeModule_ProvideSendSmsCodeViewModelFactory(
      PasswordRecoverySendCodeModule module,
      Provider<PasswordRecoverySendCodeFragment> fragmentProvider,
      Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPasswordRecoverySendCodeViewModel get() {
    // Provider calls happen in argument order. If one throws, the later providers and the module
    // are not called.
    return proxyProvideSendSmsCodeViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments.
   */
  public static PasswordRecoverySendCodeModule_ProvideSendSmsCodeViewModelFactory create(
      PasswordRecoverySendCodeModule module,
      Provider<PasswordRecoverySendCodeFragment> fragmentProvider,
      Provider<IPasswordRecoveryOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PasswordRecoverySendCodeModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IPasswordRecoverySendCodeViewModel proxyProvideSendSmsCodeViewModel(
      PasswordRecoverySendCodeModule instance, PasswordRecoverySendCodeFragment fragment,
      IPasswordRecoveryOrchestratorViewModel orchestrator, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get never returns null.
    return Preconditions.checkNotNull(instance.provideSendSmsCodeViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
