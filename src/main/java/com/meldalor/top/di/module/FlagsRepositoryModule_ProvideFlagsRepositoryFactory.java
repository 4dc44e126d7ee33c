/*
 * Supplies an IFlagsRepository by fetching a Context, AppFeatures and ContentHandle from their
 * providers and passing them to the module's provideFlagsRepository method. The instance path
 * through get and the static create and proxy helpers meet in proxyProvideFlagsRepository, which
 * rejects a null result. Nothing is cached, so every get call runs the module method again.
 */
package com.meldalor.top.di.module;

import android.content.Context;

import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.sdk.ContentHandle;
import com.meldalor.top.domain.repository.IFlagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlagsRepositoryModule_ProvideFlagsRepositoryFactory implements Factory<IFlagsRepository> {
  private final FlagsRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<ContentHandle> contentHandleProvider;

  public FlagsRepositoryModule_ProvideFlagsRepositoryFactory(FlagsRepositoryModule module,
      Provider<Context> contextProvider, Provider<AppFeatures> appFeaturesProvider,
      Provider<ContentHandle> contentHandleProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.contentHandleProvider = contentHandleProvider;
  }

  @Override
  public IFlagsRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in the order context,
    // features, content handle. If one throws, the later ones are not consulted and the module is
    // never called.
    return proxyProvideFlagsRepository(module, contextProvider.get(), appFeaturesProvider.get(), contentHandleProvider.get());
  }

  public static FlagsRepositoryModule_ProvideFlagsRepositoryFactory create(
      FlagsRepositoryModule module, Provider<Context> contextProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<ContentHandle> contentHandleProvider) {
    return new FlagsRepositoryModule_ProvideFlagsRepositoryFactory(module, contextProvider, appFeaturesProvider, contentHandleProvider);
  }

  public static IFlagsRepository proxyProvideFlagsRepository(FlagsRepositoryModule instance,
      Context context, AppFeatures appFeatures, ContentHandle contentHandle) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null handed to the caller.
    return Preconditions.checkNotNull(instance.provideFlagsRepository(context, appFeatures, contentHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
