/*
 * Supplies an IDialogFactory by passing the TabletActivity resolved from activityProvider to
 * TabletActivityModule.provideDialogFactory. Each get() resolves the activity anew and calls the
 * module again, and the factory keeps no result of its own.
 */
package com.meldalor.tablet.di.module;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.tablet.ui.view.activity.TabletActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  TabletActivityModule_ProvideDialogFactoryFactory implements Factory<IDialogFactory>{
  private final TabletActivityModule module;

  private final Provider<TabletActivity> activityProvider;

  public  TabletActivityModule_ProvideDialogFactoryFactory(final TabletActivityModule module,
      final Provider<TabletActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IDialogFactory get() {
    // The activity is resolved before the module is called, so if the provider throws,
    // provideDialogFactory never runs.
    return proxyProvideDialogFactory(module, activityProvider.get());
  }

  public static TabletActivityModule_ProvideDialogFactoryFactory create(final TabletActivityModule module,
      final Provider<TabletActivity> activityProvider) {
    return new  TabletActivityModule_ProvideDialogFactoryFactory(module, activityProvider);
  }

  public static IDialogFactory proxyProvideDialogFactory(final TabletActivityModule instance,
      final TabletActivity activity) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so get() never hands back null.
    return Preconditions.checkNotNull(instance.provideDialogFactory(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
