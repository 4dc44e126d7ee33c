/*
 * Supplies a TournamentsAdapter from TopModule.provideTournamentsAdapter, which takes no
 * dependencies, so the factory holds only the module. Every get call invokes the module method
 * again, and the static proxy turns a null result into a NullPointerException.
 */
package com.meldalor.top.di.module;

import com.meldalor.top.ui.adapter.tournaments.TournamentsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopModule_ProvideTournamentsAdapterFactory implements Factory<TournamentsAdapter> {
  private final TopModule module;

  public TopModule_ProvideTournamentsAdapterFactory(TopModule module) {
    this.module = module;
  }

  @Override
  public TournamentsAdapter get() {
    return proxyProvideTournamentsAdapter(module);
  }

  public static TopModule_ProvideTournamentsAdapterFactory create(TopModule module) {
    return new TopModule_ProvideTournamentsAdapterFactory(module);
  }

  public static TournamentsAdapter proxyProvideTournamentsAdapter(TopModule instance) {
    return Preconditions.checkNotNull(instance.provideTournamentsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
