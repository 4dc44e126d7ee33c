/*
 * Makes PasswordRecoveryGetResendCountdownUC, which needs no dependencies, so the factory has no
 * fields and create() hands back one shared factory.
 */
package com.solrerix.domain.password_recovery.impl;

import dagger.internal.Factory;

public final class PasswordRecoveryGetResendCountdownUC_Factory implements Factory<PasswordRecoveryGetResendCountdownUC> {
  @Override
  public PasswordRecoveryGetResendCountdownUC get() {
    return newInstance();
  }

  public static PasswordRecoveryGetResendCountdownUC_Factory create() {
    // Returns the same factory object on every call, which works because the factory has no
    // per-instance state.
    return InstanceHolder.INSTANCE;
  }

  public static PasswordRecoveryGetResendCountdownUC newInstance() {
    return new PasswordRecoveryGetResendCountdownUC();
  }

  /**
   * INSTANCE is created on the first call to create(), and JVM class initialization makes that
   * happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PasswordRecoveryGetResendCountdownUC_Factory INSTANCE = new PasswordRecoveryGetResendCountdownUC_Factory();
  }
}
