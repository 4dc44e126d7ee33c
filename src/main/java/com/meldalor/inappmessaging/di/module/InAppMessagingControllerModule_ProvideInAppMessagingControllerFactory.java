/*
 * Supplies an IInAppMessagingController to Dagger by calling
 * InAppMessagingControllerModule.provideInAppMessagingController with a Context, a FonProvider, an
 * IVersionsRepository and an ISchedulerProvider, each drawn from its own Provider when get() runs.
 * The create method forwards to the constructor, and proxyProvideInAppMessagingController does the
 * module call plus a non-null check, throwing NullPointerException if the module returns null.
 */
package com.meldalor.inappmessaging.di.module;

import android.content.Context;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.domain.repository.IVersionsRepository;
import com.meldalor.inappmessaging.domain.controller.IInAppMessagingController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppMessagingControllerModule_ProvideInAppMessagingControllerFactory implements Factory<IInAppMessagingController> {
  private final InAppMessagingControllerModule module;

  /**
   * Its value is passed to the module as appContext; this class does not check which kind of
   * Context the provider returns.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IVersionsRepository> versionsRepositoryProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public InAppMessagingControllerModule_ProvideInAppMessagingControllerFactory(
      InAppMessagingControllerModule module, Provider<Context> appContextProvider,
      Provider<FonProvider> fonProvider, Provider<IVersionsRepository> versionsRepositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.fonProvider = fonProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IInAppMessagingController get() {
    // Each call reads all four providers afresh, in argument order, and invokes the module method
    // again; no controller instance is kept here.
    return proxyProvideInAppMessagingController(module, appContextProvider.get(), fonProvider.get(), versionsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static InAppMessagingControllerModule_ProvideInAppMessagingControllerFactory create(
      InAppMessagingControllerModule module, Provider<Context> appContextProvider,
      Provider<FonProvider> fonProvider, Provider<IVersionsRepository> versionsRepositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new InAppMessagingControllerModule_ProvideInAppMessagingControllerFactory(module, appContextProvider, fonProvider, versionsRepositoryProvider, schedulerProvider);
  }

  public static IInAppMessagingController proxyProvideInAppMessagingController(
      InAppMessagingControllerModule instance, Context appContext, FonProvider fonProvider,
      IVersionsRepository versionsRepository, ISchedulerProvider schedulerProvider) {
    // Preconditions.checkNotNull returns the controller unchanged when it is non-null, so a module
    // method that returned null would make every get() fail with this message.
    return Preconditions.checkNotNull(instance.provideInAppMessagingController(appContext, fonProvider, versionsRepository, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
