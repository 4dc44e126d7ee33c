/*
 * Builds the ISessionController from an Android Context, a FonProvider and a ClientHandle, each
 * drawn from its own Provider when get() runs. The static proxy method calls the module's
 * provideSessionController with those values and rejects a null result with a
 * NullPointerException. The session Consumer, Updater and Watcher factories in this package each
 * take an ISessionController Provider as their input. Nothing is requested at construction,
 * because the constructor and create only store references.
 */
package com.meldalor.core.di.module;

import android.content.Context;

import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.sdk.ClientHandle;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionControllerModule_ProvideSessionControllerFactory implements Factory<ISessionController> {
  private final SessionControllerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FonProvider> providerProvider;

  private final Provider<ClientHandle> clientHandleProvider;

  public SessionControllerModule_ProvideSessionControllerFactory(SessionControllerModule module,
      Provider<Context> contextProvider, Provider<FonProvider> providerProvider,
      Provider<ClientHandle> clientHandleProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.providerProvider = providerProvider;
    this.clientHandleProvider = clientHandleProvider;
  }

  @Override
  public ISessionController get() {
    // Java evaluates arguments left to right, so the context is obtained first, then the
    // FonProvider, then the ClientHandle. If an earlier one fails, the later ones are never
    // requested.
    return proxyProvideSessionController(module, contextProvider.get(), providerProvider.get(), clientHandleProvider.get());
  }

  public static SessionControllerModule_ProvideSessionControllerFactory create(
      SessionControllerModule module, Provider<Context> contextProvider,
      Provider<FonProvider> providerProvider, Provider<ClientHandle> clientHandleProvider) {
    return new SessionControllerModule_ProvideSessionControllerFactory(module, contextProvider, providerProvider, clientHandleProvider);
  }

  public static ISessionController proxyProvideSessionController(SessionControllerModule instance,
      Context context, FonProvider provider, ClientHandle clientHandle) {
    return Preconditions.checkNotNull(instance.provideSessionController(context, provider, clientHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
