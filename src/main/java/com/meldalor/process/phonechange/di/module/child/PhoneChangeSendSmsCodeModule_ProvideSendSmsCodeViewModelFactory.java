/*
 * Builds the view model for the phone-change step that sends the SMS code. get() resolves the
 * step's fragment, the orchestrator view model and four schedulers. It hands them through
 * proxyProvideSendSmsCodeViewModel to PhoneChangeSendSmsCodeModule.provideSendSmsCodeViewModel and
 * fails on a null result. Its inputs match the create-process step's factory, differing only in
 * fragment type, module and returned view model.
 */
package com.meldalor.process.phonechange.di.module.child;

import com.meldalor.process.phonechange.ui.view.PhoneChangeSendSmsCodeFragment;
import com.meldalor.process.phonechange.ui.viewmodel.IPhoneChangeSendSmsCodeViewModel;
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PhoneChangeSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory implements Factory<IPhoneChangeSendSmsCodeViewModel> {
  /**
   * Instance whose provideSendSmsCodeViewModel method does the actual construction.
   */
  private final PhoneChangeSendSmsCodeModule module;

  private final Provider<PhoneChangeSendSmsCodeFragment> fragmentProvider;

  /**
   * Links this step to the orchestrator view model, typed as the same interface the orchestrator
   * factory returns.
   */
  private final Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider;

  /**
   * All four scheduler providers have the same type, so argument position alone decides which one
   * reaches each module parameter.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Keeps references only; the providers are first called in get().
   */
  public PhoneChangeSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(
      PhoneChangeSendSmsCodeModule module,
      Provider<PhoneChangeSendSmsCodeFragment> fragmentProvider,
      Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider,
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

  /**
   * Resolves every provider on each call, so two calls can produce two view models unless the
   * providers or the module reuse instances.
   */
  @Override
  public IPhoneChangeSendSmsCodeViewModel get() {
    return proxyProvideSendSmsCodeViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static PhoneChangeSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory create(
      PhoneChangeSendSmsCodeModule module,
      Provider<PhoneChangeSendSmsCodeFragment> fragmentProvider,
      Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new PhoneChangeSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Static path for callers that already hold the values; it forwards them to the module unchanged
   * and then null-checks the result.
   */
  public static IPhoneChangeSendSmsCodeViewModel proxyProvideSendSmsCodeViewModel(
      PhoneChangeSendSmsCodeModule instance, PhoneChangeSendSmsCodeFragment fragment,
      IPhoneChangeOrchestratorViewModel orchestrator, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideSendSmsCodeViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
