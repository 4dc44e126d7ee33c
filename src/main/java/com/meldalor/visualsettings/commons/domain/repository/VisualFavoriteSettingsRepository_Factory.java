/*
 * Builds VisualFavoriteSettingsRepository objects for Dagger from a Context provider. get() reads
 * the Context from the provider and hands it to newInstance, which calls the constructor, so each
 * get() call yields a new repository.
 */
package com.meldalor.visualsettings.commons.domain.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualFavoriteSettingsRepository_Factory implements Factory<VisualFavoriteSettingsRepository> {
  private final Provider<Context> contextProvider;

  public VisualFavoriteSettingsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VisualFavoriteSettingsRepository get() {
    return newInstance(contextProvider.get());
  }

  public static VisualFavoriteSettingsRepository_Factory create(Provider<Context> contextProvider) {
    return new VisualFavoriteSettingsRepository_Factory(contextProvider);
  }

  /**
   * Skips the provider, for callers that already hold a Context.
   */
  public static VisualFavoriteSettingsRepository newInstance(Context context) {
    return new VisualFavoriteSettingsRepository(context);
  }
}
