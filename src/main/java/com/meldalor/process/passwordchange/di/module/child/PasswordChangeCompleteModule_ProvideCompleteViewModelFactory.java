/*
 * Supplies an IPasswordChangeCompleteViewModel on demand. get pulls one value from each of six
 * providers and hands them, with the stored module, to the static proxy. The proxy calls the
 * module's provide method and refuses a null result. Nothing is resolved until get is called,
 * because every dependency arrives as a Provider.
 */
package com.meldalor.process.passwordchange.di.module.child;

import com.meldalor.process.passwordchange.ui.view.PasswordChangeCompleteFragment;
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeCompleteViewModel;
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordChangeCompleteModule_ProvideCompleteViewModelFactory
    implements Factory<IPasswordChangeCompleteViewModel> {
  /**
   * The instance whose provideCompleteViewModel method builds the result. It must be non-null by
   * the time get runs, since the proxy calls an instance method on it.
   */
  private final PasswordChangeCompleteModule module;

  private final Provider<PasswordChangeCompleteFragment> fragmentProvider;

  private final Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider;

  /**
   * The four Scheduler providers share one type, so only their position tells them apart. Swapping
   * two of them here, in the constructor or in get would still compile, and the module would get
   * the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PasswordChangeCompleteModule_ProvideCompleteViewModelFactory(
      PasswordChangeCompleteModule module,
      Provider<PasswordChangeCompleteFragment> fragmentProvider,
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
  public IPasswordChangeCompleteViewModel get() {
    // Each call reads all six providers again, in the order fragment, orchestrator, then the ui,
    // io, computation and new schedulers. It also runs the module method again, because this class
    // keeps no copy of a previous result.
    return proxyProvideCompleteViewModel(
        module,
        fragmentProvider.get(),
        orchestratorProvider.get(),
        uiSchedulerProvider.get(),
        ioSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        newSchedulerProvider.get());
  }

  public static PasswordChangeCompleteModule_ProvideCompleteViewModelFactory create(
      PasswordChangeCompleteModule module,
      Provider<PasswordChangeCompleteFragment> fragmentProvider,
      Provider<IPasswordChangeOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Does the same as the public constructor with the same argument order. It gives callers a
    // static entry point.
    return new PasswordChangeCompleteModule_ProvideCompleteViewModelFactory(
        module,
        fragmentProvider,
        orchestratorProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  public static IPasswordChangeCompleteViewModel proxyProvideCompleteViewModel(
      PasswordChangeCompleteModule instance,
      PasswordChangeCompleteFragment fragment,
      IPasswordChangeOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null is never passed on to whatever asked for the view model.
    return Preconditions.checkNotNull(
        instance.provideCompleteViewModel(
            fragment,
            orchestratorViewModel,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
