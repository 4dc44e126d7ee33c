/*
 * Single method through which a Hilt component injects an AuthCodeFragment.
 */
package com.meldalor.signin.impl.fon.ui.view.authcode;

public interface AuthCodeFragment_GeneratedInjector {
  void injectAuthCodeFragment(AuthCodeFragment authCodeFragment);
}
