/*
 * Dagger factory that constructs a RouterV2 with no arguments; create returns one shared factory,
 * while get builds a new router each time.
 */
package com.solrerix.ui.core.routing;

import dagger.internal.Factory;

public final class RouterV2_Factory implements Factory<RouterV2> {
  @Override
  public RouterV2 get() {
    return newInstance();
  }

  public static RouterV2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouterV2 newInstance() {
    return new RouterV2();
  }

  private static final class InstanceHolder {
    private static final RouterV2_Factory INSTANCE = new RouterV2_Factory();
  }
}
