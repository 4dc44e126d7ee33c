/*
 * Supplies FavoriteTeamListMapper objects through Dagger's Factory interface: create() hands out
 * one shared factory object, while each get() builds a new mapper.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.mapper;

import dagger.internal.Factory;

public final class FavoriteTeamListMapper_Factory implements Factory<FavoriteTeamListMapper> {
  @Override
  public FavoriteTeamListMapper get() {
    return newInstance();
  }

  public static FavoriteTeamListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteTeamListMapper newInstance() {
    return new FavoriteTeamListMapper();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final FavoriteTeamListMapper_Factory INSTANCE = new FavoriteTeamListMapper_Factory();
  }
}
