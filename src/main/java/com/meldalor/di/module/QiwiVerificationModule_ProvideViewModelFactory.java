/*
 * Supplies an IVerificationProcessViewModel by resolving seven providers and passing the results
 * to QiwiVerificationModule.provideViewModel. The seven are a QiwiVerificationFragment, a
 * FonProvider, an IUserController and four schedulers. The constructor and create store them
 * without resolving anything. get resolves every provider in declaration order on each call and
 * throws if the module returns null. proxyProvideViewModel performs the same module call and null
 * check when the caller already has the objects.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.QiwiVerificationFragment;
import com.meldalor.ui.viewmodel.impl.IVerificationProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class QiwiVerificationModule_ProvideViewModelFactory
    implements Factory<IVerificationProcessViewModel> {
  private final QiwiVerificationModule module;

  private final Provider<QiwiVerificationFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  /**
   * The user controller is obtained through a Provider, so each get call fetches whatever instance
   * the provider hands out at that moment.
   */
  private final Provider<IUserController> userControllerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Parameter order must follow provideViewModel. The four schedulers share the Scheduler type, so
   * an accidental swap still compiles.
   */
  public QiwiVerificationModule_ProvideViewModelFactory(
      QiwiVerificationModule module,
      Provider<QiwiVerificationFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IUserController> userControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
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

  /**
   * No caching: every call resolves all seven providers, fragment first and new-thread scheduler
   * last, then calls the module once. An exception from any provider stops the call before the
   * module runs.
   */
  @Override
  public IVerificationProcessViewModel get() {
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            fonProvider.get(),
            userControllerProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor and just as unchecked; a null Provider argument fails only
   * later, inside get.
   */
  public static QiwiVerificationModule_ProvideViewModelFactory create(
      QiwiVerificationModule module,
      Provider<QiwiVerificationFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IUserController> userControllerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new QiwiVerificationModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        fonProvider,
        userControllerProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Direct call into the module with concrete values. The same non-null rule as get applies, so a
   * null view model throws here too.
   */
  public static IVerificationProcessViewModel proxyProvideViewModel(
      QiwiVerificationModule instance,
      QiwiVerificationFragment fragment,
      FonProvider fonProvider,
      IUserController userController,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, fonProvider, userController, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
