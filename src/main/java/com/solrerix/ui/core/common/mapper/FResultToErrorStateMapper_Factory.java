/*
 * Dagger factory for FResultToErrorStateMapper, which takes no dependencies, so create returns one
 * shared factory instance.
 */
package com.solrerix.ui.core.common.mapper;

import dagger.internal.Factory;

public final class FResultToErrorStateMapper_Factory implements Factory<FResultToErrorStateMapper> {
  @Override
  public FResultToErrorStateMapper get() {
    // Nothing is cached here: each get constructs a fresh mapper, and any reuse must come from the
    // scope of the binding that calls this factory.
    return newInstance();
  }

  public static FResultToErrorStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FResultToErrorStateMapper newInstance() {
    return new FResultToErrorStateMapper();
  }

  private static final class InstanceHolder {
    private static final FResultToErrorStateMapper_Factory INSTANCE = new FResultToErrorStateMapper_Factory();
  }
}
