/*
 * Supplies the IRestrictionsController that the Consumer and Updater factories take as input. It
 * fetches a ClientHandle and a SettingsHandle from separate providers and passes both to
 * RestrictionsControllerModule.provideRestrictionsController. Construction only stores the module
 * and the two providers, and every get repeats both lookups and the module call.
 */
package com.meldalor.core.di.module;

import com.meldalor.restriction.domain.controller.IRestrictionsController;
import com.meldalor.sdk.ClientHandle;
import com.meldalor.sdk.SettingsHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsControllerModule_ProvideRestrictionsControllerFactory implements
    Factory<IRestrictionsController> {
  private final RestrictionsControllerModule module;

  private final Provider<ClientHandle> clientHandleProvider;

  private final Provider<SettingsHandle> settingsHandleProvider;

  public RestrictionsControllerModule_ProvideRestrictionsControllerFactory(
      RestrictionsControllerModule module, Provider<ClientHandle> clientHandleProvider,
      Provider<SettingsHandle> settingsHandleProvider) {
    this.module = module;
    this.clientHandleProvider = clientHandleProvider;
    this.settingsHandleProvider = settingsHandleProvider;
  }

  @Override
  public IRestrictionsController get() {
    // Arguments evaluate left to right, so the ClientHandle is fetched before the SettingsHandle,
    // and an exception from either lookup prevents the module call.
    return proxyProvideRestrictionsController(module, clientHandleProvider.get(), settingsHandleProvider.get());
  }

  public static RestrictionsControllerModule_ProvideRestrictionsControllerFactory create(
      RestrictionsControllerModule module, Provider<ClientHandle> clientHandleProvider,
      Provider<SettingsHandle> settingsHandleProvider) {
    return new RestrictionsControllerModule_ProvideRestrictionsControllerFactory(module, clientHandleProvider, settingsHandleProvider);
  }

  public static IRestrictionsController proxyProvideRestrictionsController(
      RestrictionsControllerModule instance, ClientHandle clientHandle, SettingsHandle settingsHandle) {
    // The handles must stay in this order to match the module's parameters. A null controller
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRestrictionsController(clientHandle, settingsHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
