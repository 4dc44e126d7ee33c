/*
 * Builds NotificationPermissionDataSource objects for Dagger: get() resolves a Context from the
 * stored provider and hands it to newInstance, which calls the constructor, so each get() returns
 * a new data source.
 */
package com.meldalor.core.commons.domain.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionDataSource_Factory implements Factory<NotificationPermissionDataSource> {
  /**
   * A provider rather than a Context, so the Context is looked up only when get() runs, not when
   * the factory is built.
   */
  private final Provider<Context> contextProvider;

  public NotificationPermissionDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPermissionDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationPermissionDataSource_Factory create(Provider<Context> contextProvider) {
    return new NotificationPermissionDataSource_Factory(contextProvider);
  }

  public static NotificationPermissionDataSource newInstance(Context context) {
    return new NotificationPermissionDataSource(context);
  }
}
