/*
 * Builds the bet controller through the module's provideBetController from a Context, a Locale, a
 * FonProvider and an IUserController, each read from its own Provider. get() resolves all four
 * Providers on each call and throws a NullPointerException when the module returns null. The
 * static create and proxyProvideBetController methods cover construction from Providers and
 * invocation with ready values.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class BetControllerModule_ProvideBetControllerFactory implements Factory<IBetController> {
  private final BetControllerModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Locale is supplied through a Provider, so each get() call receives whatever Locale that
   * Provider returns at that moment rather than one fixed when this factory was built.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<FonProvider> providerProvider;

  private final Provider<IUserController> userControllerProvider;

  public BetControllerModule_ProvideBetControllerFactory(BetControllerModule module, Provider<Context> contextProvider, Provider<Locale> localeProvider, Provider<FonProvider> providerProvider, Provider<IUserController> userControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
    this.providerProvider = providerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public IBetController get() {
    // The arguments are resolved in the order context, locale, FonProvider, user controller. The
    // user controller is therefore obtained only after the other three, and a failure there leaves
    // no controller built.
    return Preconditions.checkNotNull(module.provideBetController(contextProvider.get(), localeProvider.get(), providerProvider.get(), userControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BetControllerModule_ProvideBetControllerFactory create(BetControllerModule module, Provider<Context> contextProvider, Provider<Locale> localeProvider, Provider<FonProvider> providerProvider, Provider<IUserController> userControllerProvider) {
    return new BetControllerModule_ProvideBetControllerFactory(module, contextProvider, localeProvider, providerProvider, userControllerProvider);
  }

  /**
   * Direct form that uses the caller's values and still refuses a null controller.
   */
  public static IBetController proxyProvideBetController(BetControllerModule instance, Context context, Locale locale, FonProvider provider, IUserController userController) {
    return Preconditions.checkNotNull(instance.provideBetController(context, locale, provider, userController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
