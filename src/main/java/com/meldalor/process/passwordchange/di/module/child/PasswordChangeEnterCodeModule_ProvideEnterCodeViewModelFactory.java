/*
 * Produces an IPasswordChangeEnterCodeViewModel from a module instance and six lazily read
 * providers. get resolves the fragment, the orchestrator view model and four schedulers, then
 * delegates to the static proxy. The proxy invokes the module's provide method and rejects null.
 */
package com.meldalor.process.passwordchange.di.module.child;

import com.meldalor.process.passwordchange.ui.view.PasswordChangeEnterCodeFragment;
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeEnterCodeViewModel;
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordChangeEnterCodeModule_ProvideEnterCodeViewModelFactory
    implements Factory<IPasswordChangeEnterCodeViewModel> {
  private final PasswordChangeEnterCodeModule module;

  /**
   * Read only inside get, so the fragment is fetched at the moment the view model is built, not
   * when this factory is created.
   */
  private final Provider<PasswordChangeEnterCodeFragment> fragmentProvider;

  private final Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * The ui, io, computation and new scheduler providers all have type Provider<Scheduler>. Their
   * order in every signature is the only thing that matches each one to the module parameter it
   * feeds.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordChangeEnterCodeModule_ProvideEnterCodeViewModelFactory(
      PasswordChangeEnterCodeModule module,
      Provider<PasswordChangeEnterCodeFragment> fragmentProvider,
      Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider,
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
  public IPasswordChangeEnterCodeViewModel get() {
    // Every call fetches fresh values from all six providers and calls the module again. No result
    // is cached between calls.
    return proxyProvideEnterCodeViewModel(
        module,
        fragmentProvider.get(),
        orchestratorProvider.get(),
        uiSchedulerProvider.get(),
        ioSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        newSchedulerProvider.get());
  }

  public static PasswordChangeEnterCodeModule_ProvideEnterCodeViewModelFactory create(
      PasswordChangeEnterCodeModule module,
      Provider<PasswordChangeEnterCodeFragment> fragmentProvider,
      Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Equivalent to the constructor and takes the same arguments in the same order. It exists as a
    // static entry point.
    return new PasswordChangeEnterCodeModule_ProvideEnterCodeViewModelFactory(
        module,
        fragmentProvider,
        orchestratorProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  public static IPasswordChangeEnterCodeViewModel proxyProvideEnterCodeViewModel(
      PasswordChangeEnterCodeModule instance,
      PasswordChangeEnterCodeFragment fragment,
      IPasswordChangeOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // A null from the module method is turned into a NullPointerException with this message by
    // checkNotNull, so callers of get never receive null.
    return Preconditions.checkNotNull(
        instance.provideEnterCodeViewModel(
            fragment,
            orchestratorViewModel,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
