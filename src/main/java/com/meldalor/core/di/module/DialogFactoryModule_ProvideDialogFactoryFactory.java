/*
 * Supplies IDialogFactory by passing a NavigatorActivity from its provider into
 * DialogFactoryModule.provideDialogFactory. The activity is not stored here. It is fetched from
 * the provider on each get call, so every call sees whatever instance the provider currently
 * returns.
 */
package com.meldalor.core.di.module;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.navigator.ui.view.NavigatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogFactoryModule_ProvideDialogFactoryFactory implements Factory<IDialogFactory> {
  private final DialogFactoryModule module;

  private final Provider<NavigatorActivity> activityProvider;

  public DialogFactoryModule_ProvideDialogFactoryFactory(DialogFactoryModule module,
      Provider<NavigatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IDialogFactory get() {
    return proxyProvideDialogFactory(module, activityProvider.get());
  }

  public static DialogFactoryModule_ProvideDialogFactoryFactory create(DialogFactoryModule module,
      Provider<NavigatorActivity> activityProvider) {
    return new DialogFactoryModule_ProvideDialogFactoryFactory(module, activityProvider);
  }

  public static IDialogFactory proxyProvideDialogFactory(DialogFactoryModule instance,
      NavigatorActivity activity) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDialogFactory(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
