/*
 * Declares the single method a component implements to fill a PromoFragment's injected fields.
 */
package com.meldalor.feature.promo.impl.ui.view;

public interface PromoFragment_GeneratedInjector {
  void injectPromoFragment(PromoFragment promoFragment);
}
