/*
 * Supplies a SmartFiltersAdapter from TopModule.provideSmartFiltersAdapter, which takes no
 * dependencies, so the factory holds only the module. Each get call invokes the module method
 * afresh, and the static proxy turns a null result into a NullPointerException.
 */
package com.meldalor.top.di.module;

import com.meldalor.top.ui.adapter.smartfilters.SmartFiltersAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopModule_ProvideSmartFiltersAdapterFactory implements Factory<SmartFiltersAdapter> {
  private final TopModule module;

  public TopModule_ProvideSmartFiltersAdapterFactory(TopModule module) {
    this.module = module;
  }

  @Override
  public SmartFiltersAdapter get() {
    return proxyProvideSmartFiltersAdapter(module);
  }

  public static TopModule_ProvideSmartFiltersAdapterFactory create(TopModule module) {
    return new TopModule_ProvideSmartFiltersAdapterFactory(module);
  }

  public static SmartFiltersAdapter proxyProvideSmartFiltersAdapter(TopModule instance) {
    return Preconditions.checkNotNull(instance.provideSmartFiltersAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
