package com.meldalor.form.impl.fon.sdklegacy;

/**
 * A deferred action paired with the time it is measured from.
 */
public interface ActionInfo {

  /**
   * @return base system time, in milliseconds
   */
  long getBaseSystemTimeMillis();

  /**
   * Performs the action.
   */
  void performAction();
}
