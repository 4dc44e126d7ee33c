/*
 * Builds an IPasswordChangeCreateProcessViewModel each time get is called. The factory holds a
 * module and six providers: one for the fragment, one for the orchestrator view model and four for
 * schedulers. get unwraps each provider and forwards the values to a static proxy that calls the
 * module and checks the result for null.
 */
package com.meldalor.process.passwordchange.di.module.child;

import com.meldalor.process.passwordchange.ui.view.PasswordChangeCreateProcessFragment;
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeCreateProcessViewModel;
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordChangeCreateProcessModule_ProvideCreateProcessViewModelFactory
    implements Factory<IPasswordChangeCreateProcessViewModel> {
  /**
   * Owner of provideCreateProcessViewModel. A null module is accepted here but fails with a
   * NullPointerException once get reaches the proxy.
   */
  private final PasswordChangeCreateProcessModule module;

  private final Provider<PasswordChangeCreateProcessFragment> fragmentProvider;

  private final Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * The last of four same-typed Scheduler providers. It is matched to the module's newScheduler
   * parameter purely by position, so reordering parameters anywhere in this class would misroute
   * it without a compile error.
   */
  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordChangeCreateProcessModule_ProvideCreateProcessViewModelFactory(
      PasswordChangeCreateProcessModule module,
      Provider<PasswordChangeCreateProcessFragment> fragmentProvider,
      Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Fields are assigned as passed, with no validation. Any null provider goes unnoticed until
    // get calls it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPasswordChangeCreateProcessViewModel get() {
    // The providers are read in parameter order on every call, and the module method runs again
    // each time. Whether the caller sees a new instance depends on the providers and the module,
    // not on this class.
    return proxyProvideCreateProcessViewModel(
        module,
        fragmentProvider.get(),
        orchestratorProvider.get(),
        uiSchedulerProvider.get(),
        ioSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        newSchedulerProvider.get());
  }

  public static PasswordChangeCreateProcessModule_ProvideCreateProcessViewModelFactory create(
      PasswordChangeCreateProcessModule module,
      Provider<PasswordChangeCreateProcessFragment> fragmentProvider,
      Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PasswordChangeCreateProcessModule_ProvideCreateProcessViewModelFactory(
        module,
        fragmentProvider,
        orchestratorProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  public static IPasswordChangeCreateProcessViewModel proxyProvideCreateProcessViewModel(
      PasswordChangeCreateProcessModule instance,
      PasswordChangeCreateProcessFragment fragment,
      IPasswordChangeOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // checkNotNull turns a null return from the module into a NullPointerException carrying this
    // message, instead of letting null reach the caller.
    return Preconditions.checkNotNull(
        instance.provideCreateProcessViewModel(
            fragment,
            orchestratorViewModel,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
