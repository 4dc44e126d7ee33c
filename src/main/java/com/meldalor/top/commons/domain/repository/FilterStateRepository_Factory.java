/*
 * Produces FilterStateRepository instances that need no dependencies. create() returns one shared
 * factory that is held lazily, while each get() or newInstance() call constructs a new repository.
 */
package com.meldalor.top.commons.domain.repository;

import dagger.internal.Factory;

public final class FilterStateRepository_Factory implements Factory<FilterStateRepository> {
  @Override
  public FilterStateRepository get() {
    return newInstance();
  }

  public static FilterStateRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterStateRepository newInstance() {
    return new FilterStateRepository();
  }

  private static final class InstanceHolder {
    private static final FilterStateRepository_Factory INSTANCE = new FilterStateRepository_Factory();
  }
}
