/*
 * Supplies the view model for the sign-up create-process screen. get() pulls the fragment, the
 * orchestrator's ISignUpOrchestratorViewModel and four schedulers from their providers and hands
 * them, with the stored SignUpCreateProcessModule, to provideCreateProcessViewModel through the
 * static proxy. The orchestrator dependency ties this step to the sign-up orchestrator; whether
 * every step sees the same orchestrator instance depends on that binding's scope, not on this
 * class. The factory keeps no result between calls and refuses a null one.
 */
package com.meldalor.process.signup.di.module.child;

import com.meldalor.process.signup.ui.view.SignUpCreateProcessFragment;
import com.meldalor.process.signup.ui.viewmodel.ISignUpCreateProcessViewModel;
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpCreateProcessModule_ProvideCreateProcessViewModelFactory
    implements Factory<ISignUpCreateProcessViewModel> {
  /**
   * Held as an object because provideCreateProcessViewModel is invoked on this instance on every
   * get().
   */
  private final SignUpCreateProcessModule module;

  private final Provider<SignUpCreateProcessFragment> fragmentProvider;

  private final Provider<ISignUpOrchestratorViewModel> orchestratorProvider;

  /**
   * The scheduler providers share a type, so the compiler cannot catch two of them passed in
   * swapped order to the constructor or to create.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpCreateProcessModule_ProvideCreateProcessViewModelFactory(
      SignUpCreateProcessModule module,
      Provider<SignUpCreateProcessFragment> fragmentProvider,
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
   * Nothing here is cached: each call resolves the providers in argument order and calls the
   * module again.
   */
  @Override
  public ISignUpCreateProcessViewModel get() {
    return proxyProvideCreateProcessViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static SignUpCreateProcessModule_ProvideCreateProcessViewModelFactory create(
      SignUpCreateProcessModule module,
      Provider<SignUpCreateProcessFragment> fragmentProvider,
      Provider<ISignUpOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SignUpCreateProcessModule_ProvideCreateProcessViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Usable without the providers when the values are already at hand. checkNotNull raises a
   * NullPointerException with the message below if the module returns null.
   */
  public static ISignUpCreateProcessViewModel proxyProvideCreateProcessViewModel(
      SignUpCreateProcessModule instance,
      SignUpCreateProcessFragment fragment,
      ISignUpOrchestratorViewModel orchestrator,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideCreateProcessViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
