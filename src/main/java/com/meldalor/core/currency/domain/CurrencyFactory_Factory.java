/*
 * Creates CurrencyFactory objects from app meta info. get resolves the single provider on each
 * call and constructs a new instance through newInstance, while create only wraps the provider.
 */
package com.meldalor.core.currency.domain;

import com.meldalor.core.api.appinfo.IAppMetaInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyFactory_Factory implements Factory<CurrencyFactory> {
  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public CurrencyFactory_Factory(Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public CurrencyFactory get() {
    return newInstance(appMetaInfoProvider.get());
  }

  public static CurrencyFactory_Factory create(Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new CurrencyFactory_Factory(appMetaInfoProvider);
  }

  /**
   * Usable without the graph when an IAppMetaInfo is already at hand.
   */
  public static CurrencyFactory newInstance(IAppMetaInfo appMetaInfo) {
    return new CurrencyFactory(appMetaInfo);
  }
}
