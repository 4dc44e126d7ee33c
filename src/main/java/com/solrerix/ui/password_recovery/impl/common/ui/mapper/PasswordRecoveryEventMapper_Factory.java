/*
 * Dagger factory that returns a new PasswordRecoveryEventMapper on each get call, while create
 * always hands back one shared factory object kept in a nested holder class.
 */
package com.solrerix.ui.password_recovery.impl.common.ui.mapper;

import dagger.internal.Factory;

public final class PasswordRecoveryEventMapper_Factory implements Factory<PasswordRecoveryEventMapper> {
  @Override
  public PasswordRecoveryEventMapper get() {
    return newInstance();
  }

  public static PasswordRecoveryEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordRecoveryEventMapper newInstance() {
    return new PasswordRecoveryEventMapper();
  }

  /**
   * The holder idiom builds INSTANCE the first time create touches this class, and JVM class
   * initialization makes that safe across threads.
   */
  private static final class InstanceHolder {
    private static final PasswordRecoveryEventMapper_Factory INSTANCE = new PasswordRecoveryEventMapper_Factory();
  }
}
