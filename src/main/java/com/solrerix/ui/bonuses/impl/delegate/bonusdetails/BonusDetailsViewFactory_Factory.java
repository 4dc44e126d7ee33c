/*
 * Supplies BonusDetailsViewFactory to Dagger. It needs no dependencies, so create hands out one
 * shared factory, while get and newInstance construct a fresh BonusDetailsViewFactory on every
 * call.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BonusDetailsViewFactory_Factory implements Factory<BonusDetailsViewFactory> {
  @Override
  public BonusDetailsViewFactory get() {
    return newInstance();
  }

  public static BonusDetailsViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BonusDetailsViewFactory newInstance() {
    return new BonusDetailsViewFactory();
  }

  // The holder class is initialised on first use of create, and JVM class initialisation builds
  // INSTANCE only once.
  private static final class InstanceHolder {
    private static final BonusDetailsViewFactory_Factory INSTANCE = new BonusDetailsViewFactory_Factory();
  }
}
