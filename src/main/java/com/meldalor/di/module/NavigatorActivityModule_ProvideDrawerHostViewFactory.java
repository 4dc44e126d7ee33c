/*
 * Supplies an IDrawerHostView built by NavigatorActivityModule.provideDrawerHostView from a
 * NavigatorActivity. The constructor or create stores the module and the activity provider. Each
 * get call fetches the activity and routes it through the static proxy, which throws a
 * NullPointerException if the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.core.ui.view.contract.IDrawerHostView;
import com.meldalor.ui.view.activity.NavigatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorActivityModule_ProvideDrawerHostViewFactory 
  implements Factory<IDrawerHostView> {

  private final NavigatorActivityModule module;

  private final Provider<NavigatorActivity> activityProvider;

  public NavigatorActivityModule_ProvideDrawerHostViewFactory(NavigatorActivityModule module,
      Provider<NavigatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IDrawerHostView get() {
    // The activity is fetched from its provider on every call and nothing is cached, so repeated
    // calls reach the module again each time with whatever activity the provider yields.
    return proxyProvideDrawerHostView(module, activityProvider.get());
  }

  public static NavigatorActivityModule_ProvideDrawerHostViewFactory create(NavigatorActivityModule module,
      Provider<NavigatorActivity> activityProvider) {
    return new NavigatorActivityModule_ProvideDrawerHostViewFactory(module, activityProvider);
  }

  /**
   * Proxies {@link NavigatorActivityModule#provideDrawerHostView(NavigatorActivity)}.
   */
  public static IDrawerHostView proxyProvideDrawerHostView(
      NavigatorActivityModule instance, 
      NavigatorActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideDrawerHostView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
