/*
 * Declares the hook that fills an EventSubscriptionFragment's injected fields.
 */
package com.meldalor.subscription.impl.ui.view;

public interface EventSubscriptionFragment_GeneratedInjector {
  void injectEventSubscriptionFragment(EventSubscriptionFragment eventSubscriptionFragment);
}
