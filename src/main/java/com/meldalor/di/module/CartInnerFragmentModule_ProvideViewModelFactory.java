/*
 * Assembles the cart view model (an ICartInnerViewModel) by passing
 * CartInnerFragmentModule.provideViewModel the fragment, the user, bet and settings controllers,
 * the cart and freebets repositories, an analytics controller, a clock and four RxJava schedulers.
 * The factory stores only providers and resolves all twelve of them each time get() is called,
 * then rejects a null result with a NullPointerException. create() is a plain wrapper around the
 * constructor. proxyProvideViewModel runs the same module method on values the caller has already
 * resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.repository.contract.ICartRepository;
import com.meldalor.data.repository.contract.IFreebetsRepository;
import com.meldalor.ui.view.fragment.CartInnerFragment;
import com.meldalor.ui.viewmodel.contract.ICartInnerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CartInnerFragmentModule_ProvideViewModelFactory implements Factory<ICartInnerViewModel> {
  /**
   * Module that performs the construction; this class adds nothing beyond resolving the inputs and
   * checking the result for null.
   */
  private final CartInnerFragmentModule module;

  /**
   * Fragment provider, resolved first; the view model is built around whatever fragment this
   * provider returns at get() time.
   */
  private final Provider<CartInnerFragment> fragmentProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<IBetController> betControllerProvider;

  /**
   * Cart repository provider; its value goes in fourth, after the bet controller and before the
   * settings controller.
   */
  private final Provider<ICartRepository> cartRepositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  private final Provider<IAnalyticController> analyticControllerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IFreebetsRepository> freeBetRepositoryProvider;

  /**
   * The four scheduler providers share one type, so the compiler cannot catch a swap between them;
   * their order must match the ui, io, computation and new parameters of provideViewModel.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Stores the thirteen arguments without calling any provider, so constructing the factory
   * triggers none of the dependencies.
   */
  public CartInnerFragmentModule_ProvideViewModelFactory(CartInnerFragmentModule module,
      Provider<CartInnerFragment> fragmentProvider, Provider<IUserController> userControllerProvider,
      Provider<IBetController> betControllerProvider,
      Provider<ICartRepository> cartRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IAnalyticController> analyticControllerProvider, Provider<IClock> clockProvider,
      Provider<IFreebetsRepository> freeBetRepositoryProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.userControllerProvider = userControllerProvider;
    this.betControllerProvider = betControllerProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.analyticControllerProvider = analyticControllerProvider;
    this.clockProvider = clockProvider;
    this.freeBetRepositoryProvider = freeBetRepositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Resolves the providers strictly in the order written, from the fragment through the new
   * scheduler, then passes them to the module; a null view model triggers a NullPointerException
   * with the message below.
   */
  @Override
  public ICartInnerViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(fragmentProvider.get(), userControllerProvider.get(), betControllerProvider.get(), cartRepositoryProvider.get(), settingsControllerProvider.get(), analyticControllerProvider.get(), clockProvider.get(), freeBetRepositoryProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alias for the constructor with the same argument order; when a dependency is added,
   * keep both parameter lists in step.
   */
  public static CartInnerFragmentModule_ProvideViewModelFactory create(
      CartInnerFragmentModule module, Provider<CartInnerFragment> fragmentProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IBetController> betControllerProvider,
      Provider<ICartRepository> cartRepositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IAnalyticController> analyticControllerProvider, Provider<IClock> clockProvider,
      Provider<IFreebetsRepository> freeBetRepositoryProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new CartInnerFragmentModule_ProvideViewModelFactory(module, fragmentProvider, userControllerProvider, betControllerProvider, cartRepositoryProvider, settingsControllerProvider, analyticControllerProvider, clockProvider, freeBetRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Bypasses the providers: every argument is used as given, so the caller is responsible for the
   * scheduler order, and a null view model still throws.
   */
  public static ICartInnerViewModel proxyProvideViewModel(CartInnerFragmentModule instance,
      CartInnerFragment fragment, IUserController userController, IBetController betController,
      ICartRepository cartRepository, ISettingsController settingsController,
      IAnalyticController analyticController, IClock clock,
      IFreebetsRepository freeBetRepository, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, userController, betController, cartRepository, settingsController, analyticController, clock, freeBetRepository, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
