/*
 * Dagger factory for AuthProcessRepositoryMock, which needs no dependencies.
 */
package com.meldalor.core.session.impl.fon.domain.repository;

import dagger.internal.Factory;

public final class AuthProcessRepositoryMock_Factory implements Factory<AuthProcessRepositoryMock> {
  @Override
  public AuthProcessRepositoryMock get() {
    return newInstance();
  }

  public static AuthProcessRepositoryMock_Factory create() {
    // create() always returns the same factory instance, but get() still constructs a new mock on
    // each call.
    return InstanceHolder.INSTANCE;
  }

  public static AuthProcessRepositoryMock newInstance() {
    return new AuthProcessRepositoryMock();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it. JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AuthProcessRepositoryMock_Factory INSTANCE = new AuthProcessRepositoryMock_Factory();
  }
}
