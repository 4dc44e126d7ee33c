/*
 * Creates an IPasswordChangeSetPasswordViewModel each time get is called. A module instance and
 * six providers are kept. get unwraps the fragment, the orchestrator view model and four
 * schedulers, then hands them to a static proxy. The proxy calls the module's provide method and
 * rejects a null result.
 */
package com.meldalor.process.passwordchange.di.module.child;

import com.meldalor.process.passwordchange.ui.view.PasswordChangeSetPasswordFragment;
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeSetPasswordViewModel;
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordChangeSetPasswordModule_ProvideSetPasswordViewModelFactory
    implements Factory<IPasswordChangeSetPasswordViewModel> {
  private final PasswordChangeSetPasswordModule module;

  private final Provider<PasswordChangeSetPasswordFragment> fragmentProvider;

  private final Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * One of four Provider<Scheduler> fields. Only its position links it to the module's ioScheduler
   * parameter, so a swap here would still compile and pass the wrong scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordChangeSetPasswordModule_ProvideSetPasswordViewModelFactory(
      PasswordChangeSetPasswordModule module,
      Provider<PasswordChangeSetPasswordFragment> fragmentProvider,
      Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // No argument is checked for null. A null provider fails with a NullPointerException only when
    // get first calls it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPasswordChangeSetPasswordViewModel get() {
    // Resolves every provider anew on each call and invokes the module again. Nothing from an
    // earlier call is reused by this class.
    return proxyProvideSetPasswordViewModel(
        module,
        fragmentProvider.get(),
        orchestratorProvider.get(),
        uiSchedulerProvider.get(),
        ioSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        newSchedulerProvider.get());
  }

  public static PasswordChangeSetPasswordModule_ProvideSetPasswordViewModelFactory create(
      PasswordChangeSetPasswordModule module,
      Provider<PasswordChangeSetPasswordFragment> fragmentProvider,
      Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Same result as calling the constructor with the same arguments in the same order. It offers
    // a static way in.
    return new PasswordChangeSetPasswordModule_ProvideSetPasswordViewModelFactory(
        module,
        fragmentProvider,
        orchestratorProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  public static IPasswordChangeSetPasswordViewModel proxyProvideSetPasswordViewModel(
      PasswordChangeSetPasswordModule instance,
      PasswordChangeSetPasswordFragment fragment,
      IPasswordChangeOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // checkNotNull converts a null return from provideSetPasswordViewModel into a
    // NullPointerException carrying this message, so get never returns null.
    return Preconditions.checkNotNull(
        instance.provideSetPasswordViewModel(
            fragment,
            orchestratorViewModel,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
