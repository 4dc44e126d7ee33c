/*
 * Declares one method that injects dependencies into an InAppMessagesFragment instance.
 */
package com.meldalor.feature.inappmessaging.impl.ui.view;

public interface InAppMessagesFragment_GeneratedInjector {
  void injectInAppMessagesFragment(InAppMessagesFragment in);
}
