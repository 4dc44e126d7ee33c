/*
 * Creates PinWasEnteredAgent through its no-argument constructor. create always returns one shared
 * factory, while each get or newInstance call builds a new agent.
 */
package com.meldalor.pinsettings.commons.domain.agent;

import dagger.internal.Factory;

public final class PinWasEnteredAgent_Factory implements Factory<PinWasEnteredAgent> {
  @Override
  public PinWasEnteredAgent get() {
    return newInstance();
  }

  public static PinWasEnteredAgent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PinWasEnteredAgent newInstance() {
    return new PinWasEnteredAgent();
  }

  /**
   * The holder class delays building the shared factory until create first accesses it.
   */
  private static final class InstanceHolder {
    private static final PinWasEnteredAgent_Factory INSTANCE = new PinWasEnteredAgent_Factory();
  }
}
