/*
 * Declares the injection entry point that fills a BonusesFragment's dependencies.
 */
package com.solrerix.ui.bonuses.impl.main;

public interface BonusesFragment_GeneratedInjector {
  void injectBonusesFragment(BonusesFragment bonusesFragment);
}
