/*
 * Declares the method a Hilt component implements to inject a SignInMainFragment's fields.
 */
package com.meldalor.signin.impl.fon.ui.view.main;

public interface SignInMainFragment_GeneratedInjector {
  void injectSignInMainFragment(SignInMainFragment signInMainFragment);
}
