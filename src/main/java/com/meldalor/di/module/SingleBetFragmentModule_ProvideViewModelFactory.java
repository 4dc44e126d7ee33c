/*
 * Builds the ISingleBetViewModel for a SingleBetFragment by resolving twelve dependencies from
 * their providers and handing them to SingleBetFragmentModule.provideViewModel. The constructor,
 * or the static create that wraps it, only stores the module and the providers; get() then pulls
 * one value from each provider, in parameter order, and returns the view model after a null check.
 * The static proxy takes already-resolved values and skips the providers, keeping the same null
 * check. Nothing is cached in this class, so each get() call invokes provideViewModel again.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.repository.contract.ICartRepository;
import com.meldalor.data.repository.contract.IFreebetsRepository;
import com.meldalor.ui.view.fragment.SingleBetFragment;
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SingleBetFragmentModule_ProvideViewModelFactory implements Factory<ISingleBetViewModel> {
  /**
   * Module whose provideViewModel does the actual construction; the same instance serves every
   * get() call.
   */
  private final SingleBetFragmentModule module;

  private final Provider<SingleBetFragment> fragmentProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ICartRepository> cartRepositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  private final Provider<IAnalyticController> analyticControllerProvider;

  private final Provider<IFreebetsRepository> freeBetRepositoryProvider;

  /**
   * The four Scheduler providers share one type, so only position tells them apart: ui feeds the
   * ninth argument, io the tenth, computation the eleventh and new the twelfth, and swapping two
   * of them in the constructor or create call would still compile.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SingleBetFragmentModule_ProvideViewModelFactory(
      SingleBetFragmentModule module, Provider<SingleBetFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IBetController> betControllerProvider, Provider<IClock> clockProvider,
      Provider<ICartRepository> cartRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IAnalyticController> analyticControllerProvider,
      Provider<IFreebetsRepository> freeBetRepositoryProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    // No provider is queried here; values are first requested when get() runs, so building this
    // factory does not create any dependency.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.userControllerProvider = userControllerProvider;
    this.betControllerProvider = betControllerProvider;
    this.clockProvider = clockProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.analyticControllerProvider = analyticControllerProvider;
    this.freeBetRepositoryProvider = freeBetRepositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ISingleBetViewModel get() {
    // Java evaluates the arguments left to right, so fragmentProvider is asked first and
    // newSchedulerProvider last; if any provider throws, the later ones are not asked and
    // provideViewModel is never called. A null view model from the module raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            userControllerProvider.get(),
            betControllerProvider.get(),
            clockProvider.get(),
            cartRepositoryProvider.get(),
            settingsControllerProvider.get(),
            analyticControllerProvider.get(),
            freeBetRepositoryProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, taking the same thirteen arguments in the same order.
   */
  public static SingleBetFragmentModule_ProvideViewModelFactory create(
      SingleBetFragmentModule module, Provider<SingleBetFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IBetController> betControllerProvider, Provider<IClock> clockProvider,
      Provider<ICartRepository> cartRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IAnalyticController> analyticControllerProvider,
      Provider<IFreebetsRepository> freeBetRepositoryProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new SingleBetFragmentModule_ProvideViewModelFactory(module, fragmentProvider, userControllerProvider, betControllerProvider, clockProvider, cartRepositoryProvider, settingsControllerProvider, analyticControllerProvider, freeBetRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Lets a caller that already holds every dependency invoke the module directly, bypassing all
   * providers; the argument order must match provideViewModel's, with the four schedulers again
   * distinguished only by position.
   */
  public static ISingleBetViewModel proxyProvideViewModel(SingleBetFragmentModule instance,
      SingleBetFragment fragment, IUserController userController, IBetController betController,
      IClock clock, ICartRepository cartRepository, ISettingsController settingsController,
      IAnalyticController analyticController, IFreebetsRepository freebetRepository,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, userController, betController, clock, cartRepository, settingsController, analyticController, freebetRepository, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
