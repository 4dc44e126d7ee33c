/*
 * Exposes the captcha ViewModel key string from KeyModule.provide as a Dagger Factory; get() and
 * the static provide() both pass it through checkNotNullFromProvides, which throws if the value is
 * null.
 */
package com.meldalor.signin.impl.fon.ui.view.captcha;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthCaptchaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthCaptchaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a shared stateless instance, created lazily on first access to the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthCaptchaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthCaptchaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthCaptchaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
