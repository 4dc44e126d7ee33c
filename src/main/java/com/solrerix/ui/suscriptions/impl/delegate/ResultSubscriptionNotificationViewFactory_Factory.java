/*
 * Supplies ResultSubscriptionNotificationViewFactory objects, which need no dependencies, through
 * one shared factory instance.
 */
package com.solrerix.ui.suscriptions.impl.delegate;

import dagger.internal.Factory;

public final class ResultSubscriptionNotificationViewFactory_Factory implements Factory<ResultSubscriptionNotificationViewFactory> {
  @Override
  public ResultSubscriptionNotificationViewFactory get() {
    return newInstance();
  }

  /**
   * The holder class is initialized on first use, so the shared factory is created lazily and
   * once; get still builds a new view factory on each call.
   */
  public static ResultSubscriptionNotificationViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResultSubscriptionNotificationViewFactory newInstance() {
    return new ResultSubscriptionNotificationViewFactory();
  }

  private static final class InstanceHolder {
    private static final ResultSubscriptionNotificationViewFactory_Factory INSTANCE = new ResultSubscriptionNotificationViewFactory_Factory();
  }
}
