/*
 * Supplies the TournamentsAdapter from the tablet top module's no-argument provides method. get()
 * keeps no result, so each call reaches the module again through the static proxy. A null return
 * is rejected with NullPointerException rather than handed to the caller.
 */
package com.meldalor.top.tablet.di.module;

import com.meldalor.top.ui.adapter.tournaments.TournamentsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabletTopModule_ProvideTournamentsAdapterFactory implements Factory<TournamentsAdapter> {
  private final TabletTopModule module;

  public TabletTopModule_ProvideTournamentsAdapterFactory(TabletTopModule module) {
    this.module = module;
  }

  @Override
  public TournamentsAdapter get() {
    return proxyProvideTournamentsAdapter(module);
  }

  public static TabletTopModule_ProvideTournamentsAdapterFactory create(TabletTopModule module) {
    return new TabletTopModule_ProvideTournamentsAdapterFactory(module);
  }

  public static TournamentsAdapter proxyProvideTournamentsAdapter(TabletTopModule instance) {
    return Preconditions.checkNotNull(instance.provideTournamentsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
