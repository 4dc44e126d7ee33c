/*
 * Declares the hook through which a component injects SuperexpressContainerFragment's members.
 */
package com.meldalor.superexpress.impl.fon.ui.view;

public interface SuperexpressContainerFragment_GeneratedInjector {
  void injectSuperexpressContainerFragment(
      SuperexpressContainerFragment superexpressContainerFragment);
}
