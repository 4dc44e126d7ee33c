/*
 * Creates AddCardEventUC objects, which need no dependencies. create() returns a single shared
 * factory held in a lazily loaded holder class, while get() and newInstance construct a new use
 * case on each call.
 */
package com.meldalor.paymentsettings.commons.ui.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddCardEventUC_Factory implements Factory<AddCardEventUC> {
  @Override
  public AddCardEventUC get() {
    return newInstance();
  }

  public static AddCardEventUC_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddCardEventUC newInstance() {
    return new AddCardEventUC();
  }

  // The JVM initialises INSTANCE only when create() first touches this class.
  private static final class InstanceHolder {
    private static final AddCardEventUC_Factory INSTANCE = new AddCardEventUC_Factory();
  }
}
