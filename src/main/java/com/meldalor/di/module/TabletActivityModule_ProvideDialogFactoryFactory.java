/*
 * Provides the IDialogFactory that TabletActivityModule.provideDialogFactory makes from a
 * TabletActivity, fetched through the activity provider whenever get runs. A null result throws a
 * NullPointerException. The static proxy applies the same module call and check to an activity
 * handed in directly.
 */
package com.meldalor.di.module;

import com.meldalor.tablet.ui.view.activity.TabletActivity;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabletActivityModule_ProvideDialogFactoryFactory implements Factory<IDialogFactory> {
  private final TabletActivityModule module;

  /**
   * Asked for the activity only inside get, so constructing the factory does not require a
   * TabletActivity.
   */
  private final Provider<TabletActivity> activityProvider;

  public TabletActivityModule_ProvideDialogFactoryFactory(TabletActivityModule module, Provider<TabletActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IDialogFactory get() {
    // Each call reruns both steps; nothing is cached.
    return Preconditions.checkNotNull(
        module.provideDialogFactory(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabletActivityModule_ProvideDialogFactoryFactory create(TabletActivityModule module, Provider<TabletActivity> activityProvider) {
    return new TabletActivityModule_ProvideDialogFactoryFactory(module, activityProvider);
  }

  /** Proxies {@link TabletActivityModule#provideDialogFactory(TabletActivity)}. */
  public static IDialogFactory proxyProvideDialogFactory(TabletActivityModule instance, TabletActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideDialogFactory(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
