/*
 * Supplies the AppCompatActivity binding by passing a NavigatorActivity to
 * NavigatorActivityModule.provideMainActivity. The module and activity provider are stored once.
 * Each get call fetches the activity and sends it through the static proxy, which throws a
 * NullPointerException if the module returns null.
 */
package com.meldalor.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalor.ui.view.activity.NavigatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorActivityModule_ProvideMainActivityFactory 
  implements Factory<AppCompatActivity> {

  private final NavigatorActivityModule module;

  private final Provider<NavigatorActivity> activityProvider;

  public NavigatorActivityModule_ProvideMainActivityFactory(NavigatorActivityModule module,
      Provider<NavigatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    // Injection points that ask for AppCompatActivity receive whatever the module returns for this
    // NavigatorActivity; nothing is kept between calls.
    return proxyProvideMainActivity(module, activityProvider.get());
  }

  public static NavigatorActivityModule_ProvideMainActivityFactory create(NavigatorActivityModule module,
      Provider<NavigatorActivity> activityProvider) {
    return new NavigatorActivityModule_ProvideMainActivityFactory(module, activityProvider);
  }

  /**
   * Proxies {@link NavigatorActivityModule#provideMainActivity(NavigatorActivity)}.
   */
  public static AppCompatActivity proxyProvideMainActivity(
      NavigatorActivityModule instance, 
      NavigatorActivity activity) {
    // The static proxy lets a caller that already holds the activity reach the module method
    // without a factory instance, while keeping the same null check.
    return Preconditions.checkNotNull(
        instance.provideMainActivity(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
