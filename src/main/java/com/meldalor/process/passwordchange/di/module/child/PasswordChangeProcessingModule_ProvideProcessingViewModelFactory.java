/*
 * Supplies an IPasswordChangeProcessingViewModel. The constructor and create only store the module
 * and six providers. get reads each provider once per call and passes the values to the static
 * proxy. The proxy calls the module's provide method and throws on a null result.
 */
package com.meldalor.process.passwordchange.di.module.child;

import com.meldalor.process.passwordchange.ui.view.PasswordChangeProcessingFragment;
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeProcessingViewModel;
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordChangeProcessingModule_ProvideProcessingViewModelFactory
    implements Factory<IPasswordChangeProcessingViewModel> {
  /**
   * Holds provideProcessingViewModel, which does the real construction. A null module is not
   * rejected here and only fails when get reaches the proxy.
   */
  private final PasswordChangeProcessingModule module;

  private final Provider<PasswordChangeProcessingFragment> fragmentProvider;

  private final Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Feeds the module's computationScheduler parameter. Because all four scheduler providers have
   * the same type, a reordering would compile cleanly and pass the wrong scheduler.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordChangeProcessingModule_ProvideProcessingViewModelFactory(
      PasswordChangeProcessingModule module,
      Provider<PasswordChangeProcessingFragment> fragmentProvider,
      Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Stores the references unchanged and without checks. A null provider shows up as a
    // NullPointerException on the first get.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPasswordChangeProcessingViewModel get() {
    // All six providers are read in parameter order on every call, and the module method runs each
    // time. This class keeps no earlier result.
    return proxyProvideProcessingViewModel(
        module,
        fragmentProvider.get(),
        orchestratorProvider.get(),
        uiSchedulerProvider.get(),
        ioSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        newSchedulerProvider.get());
  }

  public static PasswordChangeProcessingModule_ProvideProcessingViewModelFactory create(
      PasswordChangeProcessingModule module,
      Provider<PasswordChangeProcessingFragment> fragmentProvider,
      Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PasswordChangeProcessingModule_ProvideProcessingViewModelFactory(
        module,
        fragmentProvider,
        orchestratorProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  public static IPasswordChangeProcessingViewModel proxyProvideProcessingViewModel(
      PasswordChangeProcessingModule instance,
      PasswordChangeProcessingFragment fragment,
      IPasswordChangeOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message,
    // so null never escapes get.
    return Preconditions.checkNotNull(
        instance.provideProcessingViewModel(
            fragment,
            orchestratorViewModel,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
