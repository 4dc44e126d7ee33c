/*
 * Builds an IUserInfoBaseProcessViewModel by pulling an EmailChangeFragment, a FonProvider, an
 * IUserController and four Schedulers from their providers and passing them, in that order, to
 * EmailChangeModule.provideRemoteViewModel. Construction only records the module and the
 * providers. Every get() call therefore asks each provider again and uses whatever it returns at
 * that moment. create is a static wrapper around the constructor. proxyProvideRemoteViewModel
 * makes the same module call for a caller that already has resolved instances.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.EmailChangeFragment;
import com.meldalor.ui.viewmodel.contract.IUserInfoBaseProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EmailChangeModule_ProvideRemoteViewModelFactory implements Factory<IUserInfoBaseProcessViewModel> {
  private final EmailChangeModule module;

  private final Provider<EmailChangeFragment> fragmentProvider;

  /**
   * Holds a Provider of FonProvider, not a FonProvider itself; get() unwraps it once per call and
   * passes the result as the second argument.
   */
  private final Provider<FonProvider> fonProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * Like the other three Scheduler providers, this one is told apart only by its position, because
   * a swap among same-typed providers would compile unnoticed.
   */
  private final Provider<Scheduler> newSchedulerProvider;

  public EmailChangeModule_ProvideRemoteViewModelFactory(EmailChangeModule module,
      Provider<EmailChangeFragment> fragmentProvider, Provider<FonProvider> fonProvider,
      Provider<IUserController> userControllerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.userControllerProvider = userControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IUserInfoBaseProcessViewModel get() {
    // Seven providers are queried left to right, starting with the fragment and ending with
    // newSchedulerProvider. An exception from any of them stops the chain before
    // provideRemoteViewModel runs. A null view model triggers a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        module.provideRemoteViewModel(fragmentProvider.get(), fonProvider.get(), userControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmailChangeModule_ProvideRemoteViewModelFactory create(EmailChangeModule module,
      Provider<EmailChangeFragment> fragmentProvider, Provider<FonProvider> fonProvider,
      Provider<IUserController> userControllerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new EmailChangeModule_ProvideRemoteViewModelFactory(module, fragmentProvider, fonProvider, userControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Bypasses the providers: the arguments reach provideRemoteViewModel unchanged, so a null
   * argument is passed through, and only the returned value is null-checked.
   */
  public static IUserInfoBaseProcessViewModel proxyProvideRemoteViewModel(EmailChangeModule instance,
      EmailChangeFragment fragment, FonProvider fonProvider, IUserController userController,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideRemoteViewModel(fragment, fonProvider, userController, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
