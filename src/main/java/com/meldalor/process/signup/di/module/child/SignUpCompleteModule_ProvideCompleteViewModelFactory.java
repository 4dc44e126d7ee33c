/*
 * Creates the view model for the sign-up complete screen by resolving six providers and passing
 * them, with the held SignUpCompleteModule, to provideCompleteViewModel. Its inputs are the
 * fragment, four schedulers and the orchestrator's ISignUpOrchestratorViewModel, which links this
 * screen to the orchestrator. Whether it shares one orchestrator instance with other sign-up
 * screens depends on how that binding is scoped. No result is cached, and a null result is
 * rejected.
 */
package com.meldalor.process.signup.di.module.child;

import com.meldalor.process.signup.ui.view.SignUpCompleteFragment;
import com.meldalor.process.signup.ui.viewmodel.ISignUpCompleteViewModel;
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpCompleteModule_ProvideCompleteViewModelFactory
    implements Factory<ISignUpCompleteViewModel> {
  private final SignUpCompleteModule module;

  private final Provider<SignUpCompleteFragment> fragmentProvider;

  /**
   * Resolved on every get(), so each new complete view model receives whatever
   * ISignUpOrchestratorViewModel the component supplies at that time.
   */
  private final Provider<ISignUpOrchestratorViewModel> orchestratorProvider;

  /**
   * Four providers of the same Scheduler type, distinguished only by their position in the
   * constructor and create arguments.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpCompleteModule_ProvideCompleteViewModelFactory(
      SignUpCompleteModule module,
      Provider<SignUpCompleteFragment> fragmentProvider,
      Provider<ISignUpOrchestratorViewModel> orchestratorProvider,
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

  /**
   * Calls every provider before the module, so an exception from any of them aborts creation.
   */
  @Override
  public ISignUpCompleteViewModel get() {
    return proxyProvideCompleteViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SignUpCompleteModule_ProvideCompleteViewModelFactory create(
      SignUpCompleteModule module,
      Provider<SignUpCompleteFragment> fragmentProvider,
      Provider<ISignUpOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SignUpCompleteModule_ProvideCompleteViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static ISignUpCompleteViewModel proxyProvideCompleteViewModel(
      SignUpCompleteModule instance,
      SignUpCompleteFragment fragment,
      ISignUpOrchestratorViewModel orchestrator,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // A null from provideCompleteViewModel becomes a NullPointerException with the message below
    // rather than a null view model.
    return Preconditions.checkNotNull(instance.provideCompleteViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
