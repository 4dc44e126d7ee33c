/*
 * Hands out an IDrawerHostView built by TabletActivityModule.provideDrawerHostView from the
 * TabletActivity its provider yields. create and the constructor only store the module and the
 * provider, and nothing is resolved until get() is called. Every get() repeats both the lookup and
 * the module call.
 */
package com.meldalor.tablet.di.module;

import com.meldalor.core.ui.view.contract.IDrawerHostView;
import com.meldalor.tablet.ui.view.activity.TabletActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  TabletActivityModule_ProvideDrawerHostViewFactory implements Factory<IDrawerHostView>{
  private final TabletActivityModule module;

  private final Provider<TabletActivity> activityProvider;

  public  TabletActivityModule_ProvideDrawerHostViewFactory(final TabletActivityModule module,
      final Provider<TabletActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IDrawerHostView get() {
    return proxyProvideDrawerHostView(module, activityProvider.get());
  }

  public static TabletActivityModule_ProvideDrawerHostViewFactory create(final TabletActivityModule module,
      final Provider<TabletActivity> activityProvider) {
    return new  TabletActivityModule_ProvideDrawerHostViewFactory(module, activityProvider);
  }

  public static IDrawerHostView proxyProvideDrawerHostView(final TabletActivityModule instance,
      final TabletActivity activity) {
    // checkNotNull turns a null from provideDrawerHostView into a NullPointerException with this
    // message instead of passing it on.
    return Preconditions.checkNotNull(instance.provideDrawerHostView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
