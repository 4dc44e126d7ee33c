/*
 * Builds an IPreferencesController for the dependency graph. It takes a Context, FonProvider,
 * SettingsHandle, ICacheFactory and profile watcher from their providers and passes them to
 * PreferencesControllerModule.providePreferencesController. The factory holds only the module and
 * the five providers and keeps no result between calls. Each get() therefore resolves all five
 * providers again and calls the module method anew. A null from the module is rejected with a
 * NullPointerException instead of being handed to the caller.
 */
package com.meldalor.betting.di.module;

import android.content.Context;

import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.SettingsHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesControllerModule_ProvidePreferencesControllerFactory implements Factory<IPreferencesController> {
  private final PreferencesControllerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FonProvider> providerProvider;

  private final Provider<SettingsHandle> settingHandleProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  public PreferencesControllerModule_ProvidePreferencesControllerFactory(
      PreferencesControllerModule module, Provider<Context> contextProvider, Provider<FonProvider> providerProvider, Provider<SettingsHandle> settingHandleProvider, Provider<ICacheFactory> cacheFactoryProvider, Provider<IProfileController.Watcher> profileWatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.providerProvider = providerProvider;
    this.settingHandleProvider = settingHandleProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.profileWatcherProvider = profileWatcherProvider;
  }

  @Override
  public IPreferencesController get() {
    // Java evaluates arguments left to right, so the context provider is resolved first and the
    // profile watcher last. If any provider throws, the call stops before the module method is
    // reached.
    return proxyProvidePreferencesController(module, contextProvider.get(), providerProvider.get(), settingHandleProvider.get(), cacheFactoryProvider.get(), profileWatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same parameters in the same order, so wiring
   * code can obtain a factory without calling new.
   */
  public static PreferencesControllerModule_ProvidePreferencesControllerFactory create(
      PreferencesControllerModule module, Provider<Context> contextProvider, Provider<FonProvider> providerProvider, Provider<SettingsHandle> settingHandleProvider, Provider<ICacheFactory> cacheFactoryProvider, Provider<IProfileController.Watcher> profileWatcherProvider) {
    return new PreferencesControllerModule_ProvidePreferencesControllerFactory(module, contextProvider, providerProvider, settingHandleProvider, cacheFactoryProvider, profileWatcherProvider);
  }

  public static IPreferencesController proxyProvidePreferencesController(
      PreferencesControllerModule instance, Context context, FonProvider provider, SettingsHandle settingHandle, ICacheFactory cacheFactory, IProfileController.Watcher profileWatcher) {
    // checkNotNull returns the module's value unchanged when it is non-null. Otherwise it throws
    // NullPointerException with this message, so a provide method that returns null fails here, at
    // injection time, rather than later at first use.
    return Preconditions.checkNotNull(instance.providePreferencesController(context, provider, settingHandle, cacheFactory, profileWatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
