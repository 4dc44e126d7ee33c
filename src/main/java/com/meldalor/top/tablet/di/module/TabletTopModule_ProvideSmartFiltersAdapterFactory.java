/*
 * Supplies the SmartFiltersAdapter from the tablet top module's no-argument provides method. Only
 * the module is held and no result is stored, so each get() call goes through the static proxy to
 * the module again. A null adapter is turned into a NullPointerException with the message below
 * instead of being returned.
 */
package com.meldalor.top.tablet.di.module;

import com.meldalor.top.ui.adapter.smartfilters.SmartFiltersAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabletTopModule_ProvideSmartFiltersAdapterFactory implements Factory<SmartFiltersAdapter> {
  private final TabletTopModule module;

  public TabletTopModule_ProvideSmartFiltersAdapterFactory(TabletTopModule module) {
    this.module = module;
  }

  @Override
  public SmartFiltersAdapter get() {
    return proxyProvideSmartFiltersAdapter(module);
  }

  public static TabletTopModule_ProvideSmartFiltersAdapterFactory create(TabletTopModule module) {
    return new TabletTopModule_ProvideSmartFiltersAdapterFactory(module);
  }

  public static SmartFiltersAdapter proxyProvideSmartFiltersAdapter(TabletTopModule instance) {
    return Preconditions.checkNotNull(instance.provideSmartFiltersAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
