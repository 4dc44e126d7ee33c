/*
 * Builds the Router used by MasterDetailRouterModule. get() collects a TabletActivity, a tablet
 * flag, a dialog factory, the screens and screen-config managers, and a master-detail matcher from
 * their providers, then passes them to the module's provideRouterImpl. The resulting Router is the
 * type that this module's navigable and router factories take through their Provider<Router>. A
 * null result is rejected with NullPointerException.
 */
package com.meldalor.navigation.di.module;

import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.navigation.android.Router;
import com.meldalor.navigation.android.screen.manager.IMasterDetailMatcher;
import com.meldalor.navigation.android.screen.manager.IScreenConfigManager;
import com.meldalor.navigation.android.screen.manager.IScreensManager;
import com.meldalor.tablet.ui.view.activity.TabletActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MasterDetailRouterModule_ProvideRouterImplFactory implements Factory<Router> {
  private final MasterDetailRouterModule module;

  private final Provider<TabletActivity> activityProvider;

  /**
   * Unboxed into the boolean isTable parameter; a null from this provider makes get() throw
   * NullPointerException before provideRouterImpl runs.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<IScreensManager> screensManagerProvider;

  private final Provider<IScreenConfigManager> screenConfigManagerProvider;

  /**
   * Only this master-detail variant takes a matcher; SimpleRouterModule_ProvideRouterImplFactory
   * builds its Router without one.
   */
  private final Provider<IMasterDetailMatcher> masterDetailMatcherProvider;

  public MasterDetailRouterModule_ProvideRouterImplFactory(MasterDetailRouterModule module,
      Provider<TabletActivity> activityProvider, Provider<Boolean> isTabletProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<IScreensManager> screensManagerProvider,
      Provider<IScreenConfigManager> screenConfigManagerProvider,
      Provider<IMasterDetailMatcher> masterDetailMatcherProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.isTabletProvider = isTabletProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.screensManagerProvider = screensManagerProvider;
    this.screenConfigManagerProvider = screenConfigManagerProvider;
    this.masterDetailMatcherProvider = masterDetailMatcherProvider;
  }

  @Override
  public Router get() {
    // Providers are asked in parameter order on each call, so each get() may build a Router from
    // fresh dependencies, depending on what the providers return.
    return proxyProvideRouterImpl(module, activityProvider.get(), isTabletProvider.get(), dialogFactoryProvider.get(), screensManagerProvider.get(), screenConfigManagerProvider.get(), masterDetailMatcherProvider.get());
  }

  public static MasterDetailRouterModule_ProvideRouterImplFactory create(
      MasterDetailRouterModule module, Provider<TabletActivity> activityProvider,
      Provider<Boolean> isTabletProvider, Provider<IDialogFactory> dialogFactoryProvider,
      Provider<IScreensManager> screensManagerProvider,
      Provider<IScreenConfigManager> screenConfigManagerProvider,
      Provider<IMasterDetailMatcher> masterDetailMatcherProvider) {
    return new MasterDetailRouterModule_ProvideRouterImplFactory(module, activityProvider, isTabletProvider, dialogFactoryProvider, screensManagerProvider, screenConfigManagerProvider, masterDetailMatcherProvider);
  }

  /**
   * Passes already-resolved values straight to provideRouterImpl in the same order, keeping the
   * same null check as get().
   */
  public static Router proxyProvideRouterImpl(MasterDetailRouterModule instance,
      TabletActivity context, boolean isTable, IDialogFactory dialogFactory,
      IScreensManager screensManager, IScreenConfigManager configManager,
      IMasterDetailMatcher masterDetailMatcher) {
    return Preconditions.checkNotNull(instance.provideRouterImpl(context, isTable, dialogFactory, screensManager, configManager, masterDetailMatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
