/*
 * Produces an ICartViewModel by resolving seven providers and handing their values in this order
 * to CartFragmentModule.provideViewModel: the CartFragment, an IUserController, an
 * ISettingsController and four Schedulers. The four scheduler providers share the Scheduler type,
 * so they are told apart only by their fixed position, which the constructor, create, get and the
 * proxy method all keep. Providers are read only inside get, and a null result from the module
 * method raises a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.ui.view.fragment.CartFragment;
import com.meldalor.ui.viewmodel.contract.ICartViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CartFragmentModule_ProvideViewModelFactory implements Factory<ICartViewModel> {
  private final CartFragmentModule module;

  private final Provider<CartFragment> fragmentProvider;

  /**
   * Supplies the IUserController that reaches the module as its second argument, right after the
   * fragment.
   */
  private final Provider<IUserController> usersControlletProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public CartFragmentModule_ProvideViewModelFactory(CartFragmentModule module,
      Provider<CartFragment> fragmentProvider, Provider<IUserController> usersControlletProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.usersControlletProvider = usersControlletProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ICartViewModel get() {
    // All seven providers are queried on each call, left to right, so any provider that does work
    // when asked runs in this order. Reordering the Scheduler arguments would still compile but
    // would pass the wrong schedulers.
    return Preconditions.checkNotNull(module.provideViewModel(fragmentProvider.get(), usersControlletProvider.get(), settingsControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartFragmentModule_ProvideViewModelFactory create(CartFragmentModule module,
      Provider<CartFragment> fragmentProvider, Provider<IUserController> usersControlletProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new CartFragmentModule_ProvideViewModelFactory(module, fragmentProvider, usersControlletProvider, settingsControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Takes already-resolved values in the same order as get and applies the identical non-null
   * check, so callers need not build the factory.
   */
  public static ICartViewModel proxyProvideViewModel(CartFragmentModule instance,
      CartFragment fragment, IUserController usersCrtolletr,
      ISettingsController settingsController, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, usersCrtolletr, settingsController, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
