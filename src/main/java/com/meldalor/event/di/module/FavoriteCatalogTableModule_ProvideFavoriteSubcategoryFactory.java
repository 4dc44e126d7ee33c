/*
 * Builds an IFavoriteCatalogTableRepository for a Dagger graph by resolving a Context and an
 * ISchedulerProvider and passing both to FavoriteCatalogTableModule.provideFavoriteSubcategory.
 * Storing the providers resolves nothing, and resolution happens again on every get call.
 */
package com.meldalor.event.di.module;

import android.content.Context;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.event.domain.repository.IFavoriteCatalogTableRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteCatalogTableModule_ProvideFavoriteSubcategoryFactory implements Factory<IFavoriteCatalogTableRepository> {
  private final FavoriteCatalogTableModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public FavoriteCatalogTableModule_ProvideFavoriteSubcategoryFactory(
      FavoriteCatalogTableModule module, Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call resolves both providers again, context first and then scheduler, and calls the
   * module method again. Repeated calls therefore return whatever the module returns each time,
   * not a cached object.
   */
  @Override
  public IFavoriteCatalogTableRepository get() {
    return proxyProvideFavoriteSubcategory(module, contextProvider.get(), schedulerProvider.get());
  }

  public static FavoriteCatalogTableModule_ProvideFavoriteSubcategoryFactory create(
      FavoriteCatalogTableModule module, Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new FavoriteCatalogTableModule_ProvideFavoriteSubcategoryFactory(module, contextProvider, schedulerProvider);
  }

  /**
   * Used by get and open to direct callers. If the module returns null, Preconditions.checkNotNull
   * throws a NullPointerException with the fixed message instead of passing the null on.
   */
  public static IFavoriteCatalogTableRepository proxyProvideFavoriteSubcategory(
      FavoriteCatalogTableModule instance, Context context, ISchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideFavoriteSubcategory(context, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
