/*
 * Builds the IDrawerHostView for a NavigatorActivity: get pulls the activity from the stored
 * provider and hands it to the module's provideDrawerHostView. The static proxy can also be called
 * directly with an activity already in hand, skipping the provider. A null from the module becomes
 * a NullPointerException carrying the non-@Nullable message instead of reaching callers.
 */
package com.meldalor.navigator.di.module;

import com.meldalor.core.ui.view.contract.IDrawerHostView;
import com.meldalor.navigator.ui.view.NavigatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorActivityModule_ProvideDrawerHostViewFactory
    implements Factory<IDrawerHostView> {
  private final NavigatorActivityModule module;

  private final Provider<NavigatorActivity> activityProvider;

  public NavigatorActivityModule_ProvideDrawerHostViewFactory(
      NavigatorActivityModule module, Provider<NavigatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IDrawerHostView get() {
    return proxyProvideDrawerHostView(module, activityProvider.get());
  }

  public static NavigatorActivityModule_ProvideDrawerHostViewFactory create(
      NavigatorActivityModule module, Provider<NavigatorActivity> activityProvider) {
    return new NavigatorActivityModule_ProvideDrawerHostViewFactory(module, activityProvider);
  }

  public static IDrawerHostView proxyProvideDrawerHostView(
      NavigatorActivityModule instance, NavigatorActivity activity) {
    // checkNotNull returns the module's value unchanged when it is non-null.
    return Preconditions.checkNotNull(
        instance.provideDrawerHostView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
