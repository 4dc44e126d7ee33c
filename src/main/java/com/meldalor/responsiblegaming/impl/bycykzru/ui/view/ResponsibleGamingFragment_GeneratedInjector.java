/*
 * Declares the single method that injects dependencies into ResponsibleGamingFragment.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.view;

public interface ResponsibleGamingFragment_GeneratedInjector {
  void injectResponsibleGamingFragment(ResponsibleGamingFragment responsibleGamingFragment);
}
