/*
 * Hands out new NtpWrapper objects, built without arguments, through one lazily created shared
 * factory instance.
 */
package com.meldalor.core.clock.impl.fon.ntpwrapper;

import dagger.internal.Factory;

public final class NtpWrapper_Factory implements Factory<NtpWrapper> {
  @Override
  public NtpWrapper get() {
    // Each call builds a fresh NtpWrapper; this factory caches nothing.
    return newInstance();
  }

  public static NtpWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NtpWrapper newInstance() {
    return new NtpWrapper();
  }

  private static final class InstanceHolder {
    private static final NtpWrapper_Factory INSTANCE = new NtpWrapper_Factory();
  }
}
