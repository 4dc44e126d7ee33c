/*
 * Supplies a ContentHandle by handing a FonProvider to ContentHandleModule.provideHandle. Each
 * get() resolves the FonProvider again and calls the module again, because this class keeps no
 * instance of its own.
 */
package com.meldalor.core.di.module.handle;

import com.meldalor.sdk.ContentHandle;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentHandleModule_ProvideHandleFactory implements Factory<ContentHandle> {
  private final ContentHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public ContentHandleModule_ProvideHandleFactory(
      ContentHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public ContentHandle get() {
    // The provider is consulted here rather than in the constructor, so the FonProvider does not
    // have to exist until a handle is requested.
    return proxyProvideHandle(module, fonProvider.get());
  }

  public static ContentHandleModule_ProvideHandleFactory create(
      ContentHandleModule module, Provider<FonProvider> fonProvider) {
    return new ContentHandleModule_ProvideHandleFactory(module, fonProvider);
  }

  public static ContentHandle proxyProvideHandle(
      ContentHandleModule instance, FonProvider fonProvider) {
    // A null from the module method throws NullPointerException with this message rather than
    // being passed on.
    return Preconditions.checkNotNull(instance.provideHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
