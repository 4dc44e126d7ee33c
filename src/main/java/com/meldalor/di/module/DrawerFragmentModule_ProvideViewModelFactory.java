/*
 * Builds an IDrawerViewModel for the drawer fragment from a user controller, a FonProvider, a pin
 * code provider and four schedulers, resolving each from its provider inside get and passing them
 * to DrawerFragmentModule.provideViewModel. Construction only stores references. The proxy method
 * does the same module call with values the caller already holds. Both paths reject a null result.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.provider.contract.IPinCodeProvider;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.DrawerFragment;
import com.meldalor.ui.viewmodel.contract.IDrawerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DrawerFragmentModule_ProvideViewModelFactory implements Factory<IDrawerViewModel> {
  private final DrawerFragmentModule module;

  private final Provider<DrawerFragment> fragmentProvider;

  /**
   * The field is named usersControllerProvider but carries an IUserController, and the module
   * method receives it second, right after the fragment.
   */
  private final Provider<IUserController> usersControllerProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IPinCodeProvider> pinCodeProvider;

  /**
   * These four providers share the Scheduler type, so only their ui, io, computation, new
   * positions keep them apart. A reordering would compile silently.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public DrawerFragmentModule_ProvideViewModelFactory(
      DrawerFragmentModule module,
      Provider<DrawerFragment> fragmentProvider,
      Provider<IUserController> usersControllerProvider,
      Provider<FonProvider> fonProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // No validation happens here. A null provider fails only once get calls it.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.usersControllerProvider = usersControllerProvider;
    this.fonProvider = fonProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IDrawerViewModel get() {
    // Arguments are fetched left to right on each call, starting with the fragment, and the module
    // method runs again every time. If a provider throws, later providers and the module are
    // skipped. A null view model makes checkNotNull throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            usersControllerProvider.get(),
            fonProvider.get(),
            pinCodeProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that keeps the identical argument order.
   */
  public static DrawerFragmentModule_ProvideViewModelFactory create(
      DrawerFragmentModule module,
      Provider<DrawerFragment> fragmentProvider,
      Provider<IUserController> usersControllerProvider,
      Provider<FonProvider> fonProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new DrawerFragmentModule_ProvideViewModelFactory(module, fragmentProvider, usersControllerProvider, fonProvider, pinCodeProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link DrawerFragmentModule#provideViewModel(DrawerFragment,IUserController,FonProvider,IPinCodeProvider,Scheduler,Scheduler,Scheduler,Scheduler)}. */
  public static IDrawerViewModel proxyProvideViewModel(DrawerFragmentModule instance, DrawerFragment fragment, IUserController usersController, FonProvider fonProvider, IPinCodeProvider pinCodeProvider, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Takes instances the caller has already resolved, in the same order as the module method, and
    // applies the same null check to its result.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, usersController, fonProvider, pinCodeProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
