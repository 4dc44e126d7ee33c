/*
 * Supplies PasswordRecoveryRepositoryMapper objects, which need no dependencies. create() returns
 * one shared factory kept in InstanceHolder, which is created when that class is first loaded,
 * while get() still builds a new mapper on each call.
 */
package com.solrerix.data.password_recovery.impl.mappers;

import dagger.internal.Factory;

public final class PasswordRecoveryRepositoryMapper_Factory implements Factory<PasswordRecoveryRepositoryMapper> {
  @Override
  public PasswordRecoveryRepositoryMapper get() {
    return newInstance();
  }

  public static PasswordRecoveryRepositoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordRecoveryRepositoryMapper newInstance() {
    return new PasswordRecoveryRepositoryMapper();
  }

  private static final class InstanceHolder {
    private static final PasswordRecoveryRepositoryMapper_Factory INSTANCE = new PasswordRecoveryRepositoryMapper_Factory();
  }
}
