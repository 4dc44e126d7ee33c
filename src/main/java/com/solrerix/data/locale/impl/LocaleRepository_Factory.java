/*
 * Creates LocaleRepository objects around an ILocaleManager. create keeps the manager's Provider,
 * and each get resolves it and calls newInstance, which constructs a new repository every time.
 */
package com.solrerix.data.locale.impl;

import com.meldalor.core.api.ui.locale.ILocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocaleRepository_Factory implements Factory<LocaleRepository> {
  private final Provider<ILocaleManager> localeManagerProvider;

  public LocaleRepository_Factory(Provider<ILocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public LocaleRepository get() {
    // Because the manager is resolved on each call, the Provider's scoping decides whether
    // repositories share one manager.
    return newInstance(localeManagerProvider.get());
  }

  public static LocaleRepository_Factory create(Provider<ILocaleManager> localeManagerProvider) {
    return new LocaleRepository_Factory(localeManagerProvider);
  }

  public static LocaleRepository newInstance(ILocaleManager localeManager) {
    return new LocaleRepository(localeManager);
  }
}
