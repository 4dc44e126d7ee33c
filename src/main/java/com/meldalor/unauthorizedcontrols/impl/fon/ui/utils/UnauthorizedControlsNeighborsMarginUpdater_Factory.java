package com.meldalor.unauthorizedcontrols.impl.fon.ui.utils;

import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnauthorizedControlsNeighborsMarginUpdater_Factory implements Factory<UnauthorizedControlsNeighborsMarginUpdater> {
  private final Provider<IUnauthorizedControlsHost> hostProvider;

  public UnauthorizedControlsNeighborsMarginUpdater_Factory(Provider<IUnauthorizedControlsHost> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public UnauthorizedControlsNeighborsMarginUpdater get() {
    return newInstance(hostProvider.get());
  }

  public static UnauthorizedControlsNeighborsMarginUpdater_Factory create(Provider<IUnauthorizedControlsHost> hostProvider) {
    return new UnauthorizedControlsNeighborsMarginUpdater_Factory(hostProvider);
  }

  public static UnauthorizedControlsNeighborsMarginUpdater newInstance(IUnauthorizedControlsHost host) {
    return new UnauthorizedControlsNeighborsMarginUpdater(host);
  }
}
