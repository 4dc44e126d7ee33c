/*
 * Creates a new LineTypeExternalChangeHandler on every get(), while create() always returns one
 * shared factory instance.
 */
package com.meldalor.line.impl.fon.ui;

import dagger.internal.Factory;

public final class LineTypeExternalChangeHandler_Factory implements Factory<LineTypeExternalChangeHandler> {
  @Override
  public LineTypeExternalChangeHandler get() {
    return newInstance();
  }

  public static LineTypeExternalChangeHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LineTypeExternalChangeHandler newInstance() {
    return new LineTypeExternalChangeHandler();
  }

  /**
   * The nested holder is initialized only on first access to INSTANCE, and class initialization
   * runs once per class loader, so concurrent create() calls share a single factory.
   */
  private static final class InstanceHolder {
    private static final LineTypeExternalChangeHandler_Factory INSTANCE = new LineTypeExternalChangeHandler_Factory();
  }
}
