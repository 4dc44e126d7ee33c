/*
 * Registers AuthCaptchaViewModel with Hilt's ViewModel machinery: KeyModule adds its class name to
 * the key set, and BindsModule maps the same name to the ViewModel instance.
 */
package com.meldalor.signin.impl.fon.ui.view.captcha;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthCaptchaViewModel_HiltModules {
  private AuthCaptchaViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey below character for character, since the key set entry and the
      // map entry are paired by this string.
      return "com.meldalor.signin.impl.fon.ui.view.captcha.AuthCaptchaViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.signin.impl.fon.ui.view.captcha.AuthCaptchaViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AuthCaptchaViewModel vm);
  }
}
