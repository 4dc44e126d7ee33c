/*
 * Supplies a PasswordChangeHandle for Dagger by handing the FonProvider from apiProvider to the
 * module's providePasswordChangeHandle. get() asks the Provider each time and keeps no result. If
 * the module returns null, Preconditions throws a NullPointerException with the given message. The
 * static proxy runs the same checked call with a FonProvider passed in directly.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordChangeHandleModule_ProvidePasswordChangeHandleFactory implements Factory<PasswordChangeHandle> {
  private final PasswordChangeHandleModule module;

  private final Provider<FonProvider> apiProvider;

  public PasswordChangeHandleModule_ProvidePasswordChangeHandleFactory(PasswordChangeHandleModule module, Provider<FonProvider> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PasswordChangeHandle get() {
    // apiProvider is read here, at call time, not in the constructor, so the FonProvider is
    // resolved only when a handle is requested.
    return Preconditions.checkNotNull(
        module.providePasswordChangeHandle(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PasswordChangeHandleModule_ProvidePasswordChangeHandleFactory create(PasswordChangeHandleModule module, Provider<FonProvider> apiProvider) {
    return new PasswordChangeHandleModule_ProvidePasswordChangeHandleFactory(module, apiProvider);
  }

  /**
   * Proxies {@link PasswordChangeHandleModule#providePasswordChangeHandle(FonProvider)}.
   */
  public static PasswordChangeHandle proxyProvidePasswordChangeHandle(PasswordChangeHandleModule instance, FonProvider api) {
    return Preconditions.checkNotNull(
        instance.providePasswordChangeHandle(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
