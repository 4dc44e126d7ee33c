package com.solrerix.app;

/**
 * Injects the members of the application.
 */
public interface BettingApplication_GeneratedInjector {
  /**
   * Assigns the application's injected members on the given instance.
   */
  void injectBettingApplication(BettingApplication bettingApplication);
}
