/*
 * Supplies BiometricVMDelegate objects, which need no dependencies; create returns one shared
 * factory, while get and newInstance build a new delegate on every call.
 */
package com.meldalor.pinsettings.impl.ui.delegate;

import dagger.internal.Factory;

public final class BiometricVMDelegate_Factory implements Factory<BiometricVMDelegate> {
  @Override
  public BiometricVMDelegate get() {
    return newInstance();
  }

  public static BiometricVMDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BiometricVMDelegate newInstance() {
    return new BiometricVMDelegate();
  }

  private static final class InstanceHolder {
    private static final BiometricVMDelegate_Factory INSTANCE = new BiometricVMDelegate_Factory();
  }
}
