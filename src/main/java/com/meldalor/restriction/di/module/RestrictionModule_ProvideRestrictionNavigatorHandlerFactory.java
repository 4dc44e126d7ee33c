/*
 * Supplies an IRestrictionNavigationHandler. On each get() it resolves the ident back-office data
 * source, the drawer host view and the AppFeatures wrapper, then passes all three in that order to
 * the module's provideRestrictionNavigatorHandler. The static helper carries the null check, so
 * both paths share the same guard.
 */
package com.meldalor.restriction.di.module;

import com.meldalor.core.ui.view.contract.IDrawerHostView;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionModule_ProvideRestrictionNavigatorHandlerFactory implements Factory<IRestrictionNavigationHandler> {
  private final RestrictionModule module;

  private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public RestrictionModule_ProvideRestrictionNavigatorHandlerFactory(RestrictionModule module,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.module = module;
    this.identBackOfficeDataSourceProvider = identBackOfficeDataSourceProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IRestrictionNavigationHandler get() {
    // All three providers are queried on every call. A handler obtained later may therefore be
    // built around whichever drawer host view the provider currently supplies.
    return proxyProvideRestrictionNavigatorHandler(module, identBackOfficeDataSourceProvider.get(), drawerHostViewProvider.get(), appFeaturesProvider.get());
  }

  public static RestrictionModule_ProvideRestrictionNavigatorHandlerFactory create(
      RestrictionModule module,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new RestrictionModule_ProvideRestrictionNavigatorHandlerFactory(module, identBackOfficeDataSourceProvider, drawerHostViewProvider, appFeaturesProvider);
  }

  /**
   * The IDrawerHostView arrives under the parameter name drawerController. It is passed through
   * unchanged as the second argument to the module.
   */
  public static IRestrictionNavigationHandler proxyProvideRestrictionNavigatorHandler(
      RestrictionModule instance, IIdentBackOfficeDataSource identBackOfficeDataSource,
      IDrawerHostView drawerController, AppFeatures appFeatures) {
    // A null handler from the module makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideRestrictionNavigatorHandler(identBackOfficeDataSource, drawerController, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
