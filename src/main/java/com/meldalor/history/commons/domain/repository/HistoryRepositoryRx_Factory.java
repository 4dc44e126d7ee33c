/*
 * Supplies HistoryRepositoryRx instances. get() resolves a scheduler source, an IHistoryManager
 * and a CouponHistoryDao from three injected providers and passes them, in that order, to the
 * repository constructor through newInstance.
 */
package com.meldalor.history.commons.domain.repository;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.history.commons.domain.db.CouponHistoryDao;
import com.meldalor.history.commons.domain.manager.IHistoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepositoryRx_Factory implements Factory<HistoryRepositoryRx> {
  /**
   * This is a provider of an ISchedulerProvider. get() unwraps only this outer provider and hands
   * the resulting ISchedulerProvider on unchanged.
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IHistoryManager> historyManagerProvider;

  private final Provider<CouponHistoryDao> couponHistoryDaoProvider;

  public HistoryRepositoryRx_Factory(Provider<ISchedulerProvider> schedulerProvider,
      Provider<IHistoryManager> historyManagerProvider,
      Provider<CouponHistoryDao> couponHistoryDaoProvider) {
    this.schedulerProvider = schedulerProvider;
    this.historyManagerProvider = historyManagerProvider;
    this.couponHistoryDaoProvider = couponHistoryDaoProvider;
  }

  @Override
  public HistoryRepositoryRx get() {
    // All three providers are queried again on every call, so each call yields a new repository.
    // Only the IHistoryManager binding decides which manager implementation it gets.
    return newInstance(schedulerProvider.get(), historyManagerProvider.get(), couponHistoryDaoProvider.get());
  }

  public static HistoryRepositoryRx_Factory create(
      javax.inject.Provider<ISchedulerProvider> schedulerProvider,
      javax.inject.Provider<IHistoryManager> historyManagerProvider,
      javax.inject.Provider<CouponHistoryDao> couponHistoryDaoProvider) {
    return new HistoryRepositoryRx_Factory(schedulerProvider, historyManagerProvider, couponHistoryDaoProvider);
  }

  /**
   * Constructs the repository directly from resolved values, with no provider lookups.
   */
  public static HistoryRepositoryRx newInstance(ISchedulerProvider schedulerProvider,
      IHistoryManager historyManager, CouponHistoryDao couponHistoryDao) {
    return new HistoryRepositoryRx(schedulerProvider, historyManager, couponHistoryDao);
  }
}
