/*
 * Dagger factory for FooterViewDelegateFactory, which takes no dependencies, so create hands out
 * one shared factory object.
 */
package com.solrerix.ui.footer.impl;

import dagger.internal.Factory;

public final class FooterViewDelegateFactory_Factory implements Factory<FooterViewDelegateFactory> {
  @Override
  public FooterViewDelegateFactory get() {
    return newInstance();
  }

  public static FooterViewDelegateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call returns a new FooterViewDelegateFactory; the holder caches only the factory that
   * makes them.
   */
  public static FooterViewDelegateFactory newInstance() {
    return new FooterViewDelegateFactory();
  }

  private static final class InstanceHolder {
    private static final FooterViewDelegateFactory_Factory INSTANCE = new FooterViewDelegateFactory_Factory();
  }
}
