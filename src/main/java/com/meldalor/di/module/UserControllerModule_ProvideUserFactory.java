/*
 * Supplies an IUserController by calling UserControllerModule.provideUser with seven resolved
 * dependencies. get asks every held provider for its value, in the order of provideUser's
 * parameters, and rejects a null result. create wraps the constructor, and proxyProvideUser makes
 * the same checked call on values the caller already holds. No fragment or scheduler is involved,
 * so the controller is built only from the handles, managers and providers listed.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.provider.contract.IPinCodeProvider;
import com.meldalor.sdk.AuthHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.HistoryManager;
import com.meldalor.sdk.ProcessStateHandle;
import com.meldalor.sdk.SubscriptionHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No controller is kept between calls; each get call may produce a new IUserController unless the
 * module method, or a wrapper around this factory, returns a shared one.
 */
public final class UserControllerModule_ProvideUserFactory implements Factory<IUserController> {
  private final UserControllerModule module;

  private final Provider<AuthHandle> authHandleProvider;

  private final Provider<SubscriptionHandle> subscriptionHandleProvider;

  /**
   * Each field here wraps a different type, and Provider of one type cannot be assigned to
   * Provider of another, so a wrong argument order in the constructor or create fails to compile,
   * unlike the repeated Scheduler providers in the other factories.
   */
  private final Provider<FonProvider> providerProvider;

  private final Provider<HistoryManager> historyManagerProvider;

  private final Provider<IAnalyticController> analyticControllerProvider;

  private final Provider<ProcessStateHandle> processStateHandleProvider;

  /**
   * This field is a Provider<IPinCodeProvider>, while the proxyProvideUser parameter with the same
   * name is a resolved IPinCodeProvider value.
   */
  private final Provider<IPinCodeProvider> pinCodeProvider;

  public UserControllerModule_ProvideUserFactory(
      UserControllerModule module,
      Provider<AuthHandle> authHandleProvider,
      Provider<SubscriptionHandle> subscriptionHandleProvider,
      Provider<FonProvider> providerProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<IAnalyticController> analyticControllerProvider,
      Provider<ProcessStateHandle> processStateHandleProvider,
      Provider<IPinCodeProvider> pinCodeProvider) {
    this.module = module;
    this.authHandleProvider = authHandleProvider;
    this.subscriptionHandleProvider = subscriptionHandleProvider;
    this.providerProvider = providerProvider;
    this.historyManagerProvider = historyManagerProvider;
    this.analyticControllerProvider = analyticControllerProvider;
    this.processStateHandleProvider = processStateHandleProvider;
    this.pinCodeProvider = pinCodeProvider;
  }

  @Override
  public IUserController get() {
    // Each provider's get runs left to right before provideUser is entered, so an exception while
    // building any dependency stops the call before the module method runs; a null from
    // provideUser makes checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUser(
            authHandleProvider.get(),
            subscriptionHandleProvider.get(),
            providerProvider.get(),
            historyManagerProvider.get(),
            analyticControllerProvider.get(),
            processStateHandleProvider.get(),
            pinCodeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserControllerModule_ProvideUserFactory create(
      UserControllerModule module,
      Provider<AuthHandle> authHandleProvider,
      Provider<SubscriptionHandle> subscriptionHandleProvider,
      Provider<FonProvider> providerProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<IAnalyticController> analyticControllerProvider,
      Provider<ProcessStateHandle> processStateHandleProvider,
      Provider<IPinCodeProvider> pinCodeProvider) {
    return new UserControllerModule_ProvideUserFactory(
        module,
        authHandleProvider,
        subscriptionHandleProvider,
        providerProvider,
        historyManagerProvider,
        analyticControllerProvider,
        processStateHandleProvider,
        pinCodeProvider);
  }

  /**
   * Bypasses the providers entirely: the caller supplies the module instance and every value, and
   * the same null check applies to the module's result.
   */
  public static IUserController proxyProvideUser(
      UserControllerModule instance,
      AuthHandle authHandle,
      SubscriptionHandle subscriptionHandle,
      FonProvider fonProvider,
      HistoryManager historyManager,
      IAnalyticController analyticController,
      ProcessStateHandle processStateHandle,
      IPinCodeProvider pinCodeProvider) {
    return Preconditions.checkNotNull(
        instance.provideUser(
            authHandle,
            subscriptionHandle,
            fonProvider,
            historyManager,
            analyticController,
            processStateHandle,
            pinCodeProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
