/*
 * Dagger factory that supplies a CouponHistoryDao by passing the Application to
 * HistoryRepositoryModule.Companion.provideCouponHistoryDao. get resolves the application and
 * delegates to the static provideCouponHistoryDao, which callers can also invoke directly.
 */
package com.meldalor.history.commons.di;

import android.app.Application;

import com.meldalor.history.commons.domain.db.CouponHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryRepositoryModule_Companion_ProvideCouponHistoryDaoFactory implements Factory<CouponHistoryDao> {
  private final Provider<Application> applicationProvider;

  public HistoryRepositoryModule_Companion_ProvideCouponHistoryDaoFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CouponHistoryDao get() {
    return provideCouponHistoryDao(applicationProvider.get());
  }

  public static HistoryRepositoryModule_Companion_ProvideCouponHistoryDaoFactory create(
      Provider<Application> applicationProvider) {
    return new HistoryRepositoryModule_Companion_ProvideCouponHistoryDaoFactory(applicationProvider);
  }

  public static CouponHistoryDao provideCouponHistoryDao(Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null dao.
    return Preconditions.checkNotNullFromProvides(HistoryRepositoryModule.Companion.provideCouponHistoryDao(application));
  }
}
