/*
 * Exposes the NavigatorActivity as a plain AppCompatActivity by passing the provided activity
 * through the module's provideMainActivity. get reads the activity provider on each call, while
 * create and the constructor only store their arguments, so nothing is looked up until get runs.
 */
package com.meldalor.navigator.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalor.navigator.ui.view.NavigatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorActivityModule_ProvideMainActivityFactory
    implements Factory<AppCompatActivity> {
  private final NavigatorActivityModule module;

  private final Provider<NavigatorActivity> activityProvider;

  public NavigatorActivityModule_ProvideMainActivityFactory(
      NavigatorActivityModule module, Provider<NavigatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    return proxyProvideMainActivity(module, activityProvider.get());
  }

  public static NavigatorActivityModule_ProvideMainActivityFactory create(
      NavigatorActivityModule module, Provider<NavigatorActivity> activityProvider) {
    return new NavigatorActivityModule_ProvideMainActivityFactory(module, activityProvider);
  }

  /**
   * Public and static so a caller already holding a module and an activity gets the same
   * null-checked result without going through a provider.
   */
  public static AppCompatActivity proxyProvideMainActivity(
      NavigatorActivityModule instance, NavigatorActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideMainActivity(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
