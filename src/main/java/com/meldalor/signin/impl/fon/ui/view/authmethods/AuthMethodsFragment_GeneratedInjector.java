/*
 * Declares the hook through which AuthMethodsFragment's fields get injected.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods;

public interface AuthMethodsFragment_GeneratedInjector {
  void injectAuthMethodsFragment(AuthMethodsFragment object);
}
