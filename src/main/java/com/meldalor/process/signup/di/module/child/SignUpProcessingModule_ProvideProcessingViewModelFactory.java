/*
 * Produces the processing-screen view model for sign-up. get() resolves the
 * SignUpProcessingFragment, the orchestrator's ISignUpOrchestratorViewModel and four schedulers.
 * The static proxy then calls provideProcessingViewModel on the held SignUpProcessingModule and
 * rejects a null result. Through the orchestrator argument this screen receives the same kind of
 * orchestrator reference as the other sign-up child view models; whether it is the very same
 * object is decided by the binding's scope.
 */
package com.meldalor.process.signup.di.module.child;

import com.meldalor.process.signup.ui.view.SignUpProcessingFragment;
import com.meldalor.process.signup.ui.viewmodel.ISignUpProcessingViewModel;
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpProcessingModule_ProvideProcessingViewModelFactory
    implements Factory<ISignUpProcessingViewModel> {
  private final SignUpProcessingModule module;

  /**
   * The fragment being built for is itself a dependency, so resolution needs a
   * SignUpProcessingFragment binding in the component.
   */
  private final Provider<SignUpProcessingFragment> fragmentProvider;

  private final Provider<ISignUpOrchestratorViewModel> orchestratorProvider;

  /**
   * Four same-typed Scheduler providers; only argument position says which is ui, io, computation
   * or new.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpProcessingModule_ProvideProcessingViewModelFactory(
      SignUpProcessingModule module,
      Provider<SignUpProcessingFragment> fragmentProvider,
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
   * Resolves all six providers before the module runs, so a failing provider leaves no partly
   * built view model. Nothing is cached between calls.
   */
  @Override
  public ISignUpProcessingViewModel get() {
    return proxyProvideProcessingViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SignUpProcessingModule_ProvideProcessingViewModelFactory create(
      SignUpProcessingModule module,
      Provider<SignUpProcessingFragment> fragmentProvider,
      Provider<ISignUpOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SignUpProcessingModule_ProvideProcessingViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static ISignUpProcessingViewModel proxyProvideProcessingViewModel(
      SignUpProcessingModule instance,
      SignUpProcessingFragment fragment,
      ISignUpOrchestratorViewModel orchestrator,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // checkNotNull turns a null from the module into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(instance.provideProcessingViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
