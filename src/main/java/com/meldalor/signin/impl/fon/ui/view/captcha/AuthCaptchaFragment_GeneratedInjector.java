/*
 * Declares the method a Hilt component implements to inject an AuthCaptchaFragment's fields.
 */
package com.meldalor.signin.impl.fon.ui.view.captcha;

public interface AuthCaptchaFragment_GeneratedInjector {
  void injectAuthCaptchaFragment(AuthCaptchaFragment authCaptchaFragment);
}
