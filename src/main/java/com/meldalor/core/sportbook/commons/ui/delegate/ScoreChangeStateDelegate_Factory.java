/*
 * Supplies ScoreChangeStateDelegate instances to Dagger: create returns one shared factory, and
 * every get call builds a new delegate that needs no dependencies.
 */
package com.meldalor.core.sportbook.commons.ui.delegate;

import dagger.internal.Factory;

public final class ScoreChangeStateDelegate_Factory implements Factory<ScoreChangeStateDelegate> {
  @Override
  public ScoreChangeStateDelegate get() {
    return newInstance();
  }

  public static ScoreChangeStateDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScoreChangeStateDelegate newInstance() {
    return new ScoreChangeStateDelegate();
  }

  /**
   * The holder class postpones making the shared factory until create first reads INSTANCE, and
   * JVM class initialization runs that step once.
   */
  private static final class InstanceHolder {
    private static final ScoreChangeStateDelegate_Factory INSTANCE = new ScoreChangeStateDelegate_Factory();
  }
}
