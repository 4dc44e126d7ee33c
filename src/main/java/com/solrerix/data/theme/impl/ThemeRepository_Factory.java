/*
 * Supplies ThemeRepository objects to Dagger, each wrapping an IThemeManager taken from the stored
 * provider. The provider is only read inside get(), so every call resolves the manager again and
 * constructs a new repository around it.
 */
package com.solrerix.data.theme.impl;

import com.meldalor.core.api.ui.theme.IThemeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
  private final Provider<IThemeManager> themeManagerProvider;

  public ThemeRepository_Factory(Provider<IThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public ThemeRepository get() {
    return newInstance(themeManagerProvider.get());
  }

  public static ThemeRepository_Factory create(Provider<IThemeManager> themeManagerProvider) {
    return new ThemeRepository_Factory(themeManagerProvider);
  }

  public static ThemeRepository newInstance(IThemeManager themeManager) {
    return new ThemeRepository(themeManager);
  }
}
