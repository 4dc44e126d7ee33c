/*
 * Supplies FilterStatesRepository objects to dependency injection, building a new one on each
 * get() through the no-argument constructor.
 */
package com.meldalor.line.commons.domain.repository;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FilterStatesRepository_Factory implements Factory<FilterStatesRepository> {
  @Override
  public FilterStatesRepository get() {
    return newInstance();
  }

  public static FilterStatesRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterStatesRepository newInstance() {
    return new FilterStatesRepository();
  }

  // This holder is loaded only on the first create() call, so class initialization builds the one
  // shared, stateless factory lazily and thread-safely.
  private static final class InstanceHolder {
    private static final FilterStatesRepository_Factory INSTANCE = new FilterStatesRepository_Factory();
  }
}
