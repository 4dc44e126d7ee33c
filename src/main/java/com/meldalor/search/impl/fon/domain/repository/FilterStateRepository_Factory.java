/*
 * Supplies Dagger with FilterStateRepository objects; get() and newInstance() both construct a
 * new, dependency-free repository on each call.
 */
package com.meldalor.search.impl.fon.domain.repository;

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

  /**
   * The holder class loads on the first call to create(), so the JVM builds the shared factory
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final FilterStateRepository_Factory INSTANCE = new FilterStateRepository_Factory();
  }
}
