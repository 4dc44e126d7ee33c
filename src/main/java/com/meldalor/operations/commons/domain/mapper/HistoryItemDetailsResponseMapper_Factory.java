/*
 * Supplies HistoryItemDetailsResponseMapper objects, which need no dependencies, so create()
 * returns one shared factory instance to every caller.
 */
package com.meldalor.operations.commons.domain.mapper;

import dagger.internal.Factory;

public final class HistoryItemDetailsResponseMapper_Factory implements Factory<HistoryItemDetailsResponseMapper> {
  @Override
  public HistoryItemDetailsResponseMapper get() {
    return newInstance();
  }

  public static HistoryItemDetailsResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryItemDetailsResponseMapper newInstance() {
    return new HistoryItemDetailsResponseMapper();
  }

  /**
   * INSTANCE is built by JVM class initialization the first time create() touches this holder, and
   * that happens only once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final HistoryItemDetailsResponseMapper_Factory INSTANCE = new HistoryItemDetailsResponseMapper_Factory();
  }
}
