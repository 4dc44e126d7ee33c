/*
 * Declares the hook through which a component injects SuperexpressFragment's members.
 */
package com.meldalor.superexpress.impl.fon.ui.view;

public interface SuperexpressFragment_GeneratedInjector {
  void injectSuperexpressFragment(SuperexpressFragment superexpressFragment);
}
