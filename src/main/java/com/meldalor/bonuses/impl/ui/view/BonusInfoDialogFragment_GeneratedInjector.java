/*
 * Declares a single method that injects dependencies into a BonusInfoDialogFragment.
 */
package com.meldalor.bonuses.impl.ui.view;

public interface BonusInfoDialogFragment_GeneratedInjector {
  void injectBonusInfoDialogFragment(BonusInfoDialogFragment bonusInfoDialogFragment);
}
