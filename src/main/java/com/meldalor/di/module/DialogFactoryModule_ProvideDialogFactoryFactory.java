/*
 * Creates an IDialogFactory from a NavigatorActivity by passing the activity, fetched from
 * activityProvider on each get(), to DialogFactoryModule.provideDialogFactory(). The activity is
 * read at call time rather than at construction, so each call uses whatever activity the Provider
 * yields at that moment.
 */
package com.meldalor.di.module;

import com.solrerix.navigator.ui.view.NavigatorActivity;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogFactoryModule_ProvideDialogFactoryFactory implements Factory<IDialogFactory> {
  private final DialogFactoryModule module;

  private final Provider<NavigatorActivity> activityProvider;

  public DialogFactoryModule_ProvideDialogFactoryFactory(
      DialogFactoryModule module, Provider<NavigatorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IDialogFactory get() {
    return proxyProvideDialogFactory(module, activityProvider.get());
  }

  public static DialogFactoryModule_ProvideDialogFactoryFactory create(
      DialogFactoryModule module, Provider<NavigatorActivity> activityProvider) {
    return new DialogFactoryModule_ProvideDialogFactoryFactory(module, activityProvider);
  }

  public static IDialogFactory proxyProvideDialogFactory(
      DialogFactoryModule instance, NavigatorActivity activity) {
    // A null dialog factory from the module raises NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        instance.provideDialogFactory(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
