/*
 * Builds TaxInfoViewDelegate objects from an IAppMetaInfo. The factory keeps a Provider and, on
 * each get(), resolves it once and passes the result to newInstance, which calls the delegate's
 * constructor. Because it holds a Provider, create() returns a new factory every time instead of a
 * shared one.
 */
package com.meldalor.tax.impl.fon.bycykzru.ui.delegate;

import com.meldalor.core.api.appinfo.IAppMetaInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxInfoViewDelegate_Factory implements Factory<TaxInfoViewDelegate> {
  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public TaxInfoViewDelegate_Factory(Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public TaxInfoViewDelegate get() {
    return newInstance(appMetaInfoProvider.get());
  }

  public static TaxInfoViewDelegate_Factory create(Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new TaxInfoViewDelegate_Factory(appMetaInfoProvider);
  }

  public static TaxInfoViewDelegate newInstance(IAppMetaInfo appMetaInfo) {
    return new TaxInfoViewDelegate(appMetaInfo);
  }
}
