/*
 * Declares the method the injection component uses to fill a SignInFragment.
 */
package com.meldalor.signin.impl.fon.ui.view.signin;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
