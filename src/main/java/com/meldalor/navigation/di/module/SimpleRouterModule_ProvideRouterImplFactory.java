/*
 * Builds the Router for SimpleRouterModule from a NavigatorActivity, a tablet flag, a dialog
 * factory, and the screens and screen-config managers. get() takes each of these from its provider
 * on every call and hands them to the module's provideRouterImpl. Unlike the master-detail variant
 * it takes no master-detail matcher. A null result is rejected with NullPointerException.
 */
package com.meldalor.navigation.di.module;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.navigation.android.Router;
import com.meldalor.navigation.android.screen.manager.IScreenConfigManager;
import com.meldalor.navigation.android.screen.manager.IScreensManager;
import com.meldalor.navigator.ui.view.NavigatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleRouterModule_ProvideRouterImplFactory implements Factory<Router> {
  private final SimpleRouterModule module;

  private final Provider<NavigatorActivity> contextProvider;

  /**
   * Unboxed into provideRouterImpl's boolean isTable argument, so a null Boolean fails with
   * NullPointerException before the module is called, while Boolean.TRUE reaches the module as
   * true.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<IScreensManager> screensManagerProvider;

  private final Provider<IScreenConfigManager> screenConfigManagerProvider;

  public SimpleRouterModule_ProvideRouterImplFactory(SimpleRouterModule module,
      Provider<NavigatorActivity> contextProvider, Provider<Boolean> isTabletProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<IScreensManager> screensManagerProvider,
      Provider<IScreenConfigManager> screenConfigManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.isTabletProvider = isTabletProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.screensManagerProvider = screensManagerProvider;
    this.screenConfigManagerProvider = screenConfigManagerProvider;
  }

  @Override
  public Router get() {
    // Arguments are evaluated left to right, so if contextProvider.get() throws, the flag, dialog
    // factory and managers are never requested.
    return proxyProvideRouterImpl(module, contextProvider.get(), isTabletProvider.get(), dialogFactoryProvider.get(), screensManagerProvider.get(), screenConfigManagerProvider.get());
  }

  public static SimpleRouterModule_ProvideRouterImplFactory create(SimpleRouterModule module,
      Provider<NavigatorActivity> contextProvider, Provider<Boolean> isTabletProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<IScreensManager> screensManagerProvider,
      Provider<IScreenConfigManager> screenConfigManagerProvider) {
    return new SimpleRouterModule_ProvideRouterImplFactory(module, contextProvider, isTabletProvider, dialogFactoryProvider, screensManagerProvider, screenConfigManagerProvider);
  }

  /**
   * Lets callers with resolved values reach provideRouterImpl directly, still with the null check.
   */
  public static Router proxyProvideRouterImpl(SimpleRouterModule instance,
      NavigatorActivity context, boolean isTable, IDialogFactory dialogFactory,
      IScreensManager screensManager, IScreenConfigManager configManager) {
    return Preconditions.checkNotNull(instance.provideRouterImpl(context, isTable, dialogFactory, screensManager, configManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
