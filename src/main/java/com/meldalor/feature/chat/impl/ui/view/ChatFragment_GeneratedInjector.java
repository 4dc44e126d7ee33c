/*
 * Declares the one method through which a ChatFragment receives its injected members.
 */
package com.meldalor.feature.chat.impl.ui.view;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
