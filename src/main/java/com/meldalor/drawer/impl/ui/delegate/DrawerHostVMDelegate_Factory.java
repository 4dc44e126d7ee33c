/*
 * Supplies DrawerHostVMDelegate objects that need no dependencies; every get() call builds a new
 * one.
 */
package com.meldalor.drawer.impl.ui.delegate;

import dagger.internal.Factory;

public final class DrawerHostVMDelegate_Factory implements Factory<DrawerHostVMDelegate> {
  @Override
  public DrawerHostVMDelegate get() {
    return newInstance();
  }

  public static DrawerHostVMDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DrawerHostVMDelegate newInstance() {
    return new DrawerHostVMDelegate();
  }

  /**
   * The holder class is initialised on the first create() call, so every caller shares one
   * factory.
   */
  private static final class InstanceHolder {
    private static final DrawerHostVMDelegate_Factory INSTANCE = new DrawerHostVMDelegate_Factory();
  }
}
