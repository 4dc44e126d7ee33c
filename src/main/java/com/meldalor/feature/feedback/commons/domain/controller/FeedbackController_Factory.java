/*
 * Dagger Factory that builds a new FeedbackController on each get() call, reading its
 * IFeedbackDataSource from the injected Provider at that moment.
 */
package com.meldalor.feature.feedback.commons.domain.controller;

import com.meldalor.feature.feedback.commons.network.IFeedbackDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackController_Factory implements Factory<FeedbackController> {
  private final Provider<IFeedbackDataSource> dataSourceProvider;

  public FeedbackController_Factory(Provider<IFeedbackDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FeedbackController get() {
    // The Provider is read on every call, so whether the data source is shared depends on whoever
    // supplies that Provider.
    return newInstance(dataSourceProvider.get());
  }

  public static FeedbackController_Factory create(Provider<IFeedbackDataSource> dataSourceProvider) {
    return new FeedbackController_Factory(dataSourceProvider);
  }

  /**
   * Static route for callers that already hold a data source; get() also goes through it.
   */
  public static FeedbackController newInstance(IFeedbackDataSource dataSource) {
    return new FeedbackController(dataSource);
  }
}
