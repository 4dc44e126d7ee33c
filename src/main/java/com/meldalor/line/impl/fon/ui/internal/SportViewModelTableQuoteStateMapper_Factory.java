/*
 * Supplies SportViewModelTableQuoteStateMapper, which needs no dependencies. One shared factory
 * serves every caller, while get() still builds a new mapper on each call.
 */
package com.meldalor.line.impl.fon.ui.internal;

import dagger.internal.Factory;

public final class SportViewModelTableQuoteStateMapper_Factory implements Factory<SportViewModelTableQuoteStateMapper> {
  @Override
  public SportViewModelTableQuoteStateMapper get() {
    return newInstance();
  }

  public static SportViewModelTableQuoteStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SportViewModelTableQuoteStateMapper newInstance() {
    return new SportViewModelTableQuoteStateMapper();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so the factory is made
   * lazily.
   */
  private static final class InstanceHolder {
    private static final SportViewModelTableQuoteStateMapper_Factory INSTANCE = new SportViewModelTableQuoteStateMapper_Factory();
  }
}
