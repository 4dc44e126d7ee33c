/*
 * Supplies the IDrawerHostView from TabletActivityModule.provideDrawerHostView, which receives the
 * TabletActivity that get obtains from its provider. A null return throws a NullPointerException.
 * The proxy method makes the same call for an activity the caller already holds.
 */
package com.meldalor.di.module;

import com.meldalor.core.ui.view.contract.IDrawerHostView;
import com.meldalor.tablet.ui.view.activity.TabletActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabletActivityModule_ProvideDrawerHostViewFactory implements Factory<IDrawerHostView> {
  private final TabletActivityModule module;

  private final Provider<TabletActivity> activityProvider;

  public TabletActivityModule_ProvideDrawerHostViewFactory(TabletActivityModule module, Provider<TabletActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IDrawerHostView get() {
    // The activity provider runs first and the module method second on every call; the factory
    // keeps no view between calls.
    return Preconditions.checkNotNull(
        module.provideDrawerHostView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabletActivityModule_ProvideDrawerHostViewFactory create(TabletActivityModule module, Provider<TabletActivity> activityProvider) {
    return new TabletActivityModule_ProvideDrawerHostViewFactory(module, activityProvider);
  }

  /** Proxies {@link TabletActivityModule#provideDrawerHostView(TabletActivity)}. */
  public static IDrawerHostView proxyProvideDrawerHostView(TabletActivityModule instance, TabletActivity activity) {
    // A null from the module method fails here with the same message as in get.
    return Preconditions.checkNotNull(
        instance.provideDrawerHostView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
