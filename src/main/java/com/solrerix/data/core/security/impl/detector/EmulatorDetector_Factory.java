/*
 * Supplies EmulatorDetector objects through one shared factory with no dependencies; every get
 * call constructs a new detector through newInstance.
 */
package com.solrerix.data.core.security.impl.detector;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmulatorDetector_Factory implements Factory<EmulatorDetector> {
  @Override
  public EmulatorDetector get() {
    return newInstance();
  }

  public static EmulatorDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmulatorDetector newInstance() {
    return new EmulatorDetector();
  }

  // Holder idiom: the single factory is created only when create is first called.
  private static final class InstanceHolder {
    private static final EmulatorDetector_Factory INSTANCE = new EmulatorDetector_Factory();
  }
}
