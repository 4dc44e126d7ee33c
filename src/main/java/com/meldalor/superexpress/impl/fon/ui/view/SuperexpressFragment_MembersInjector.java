/*
 * Fills the injectable fields of a SuperexpressFragment from nine providers. injectMembers
 * resolves the providers one at a time and assigns their values. The first four go to fields
 * inherited from the base fragment through BaseFragment_MembersInjector, and the remaining five go
 * to this fragment's own fields through the static inject methods below. Each of those static
 * methods writes one field directly and can also be called on its own. Nothing is cached between
 * calls, so injecting the same fragment twice fetches every value again and overwrites the earlier
 * ones.
 */
package com.meldalor.superexpress.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.drawer.api.IDrawerHostView;
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SuperexpressFragment_MembersInjector implements MembersInjector<SuperexpressFragment> {
  /**
   * The first four providers serve fields declared in the base fragment; the other five serve
   * fields of SuperexpressFragment itself.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<ITabbarViewDelegate> tabbarViewDelegateProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs, so building the injector
   * has no effect on the bindings.
   */
  public SuperexpressFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider, Provider<IClock> clockProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.tabbarViewDelegateProvider = tabbarViewDelegateProvider;
    this.clockProvider = clockProvider;
    this.taxInfoViewDelegateProvider = taxInfoViewDelegateProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, with parameters in the same order
   * as the constructor.
   */
  public static MembersInjector<SuperexpressFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider, Provider<IClock> clockProvider,
      Provider<ITaxInfoViewDelegate> taxInfoViewDelegateProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider) {
    return new SuperexpressFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, drawerHostViewProvider, tabbarViewDelegateProvider, clockProvider, taxInfoViewDelegateProvider, restrictionAgentProvider);
  }

  @Override
  public void injectMembers(SuperexpressFragment instance) {
    // Inherited fields are written first, then the fragment's own fields in provider order. A
    // provider that throws stops the pass and leaves every later field unset; for example, a
    // failure in the clock provider leaves the tax info delegate and the restriction agent
    // untouched.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectTabbarViewDelegate(instance, tabbarViewDelegateProvider.get());
    injectClock(instance, clockProvider.get());
    injectTaxInfoViewDelegate(instance, taxInfoViewDelegateProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
  }

  /**
   * Each of these helpers names the field it writes in its annotation and assigns it directly. The
   * field must therefore stay reachable from this package and keep that name, and the value is
   * stored exactly as given, null included.
   */
  @InjectedFieldSignature("com.meldalor.superexpress.impl.fon.ui.view.SuperexpressFragment.drawerHostView")
  public static void injectDrawerHostView(SuperexpressFragment instance,
      IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }

  @InjectedFieldSignature("com.meldalor.superexpress.impl.fon.ui.view.SuperexpressFragment.tabbarViewDelegate")
  public static void injectTabbarViewDelegate(SuperexpressFragment instance,
      ITabbarViewDelegate tabbarViewDelegate) {
    instance.tabbarViewDelegate = tabbarViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.superexpress.impl.fon.ui.view.SuperexpressFragment.clock")
  public static void injectClock(SuperexpressFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.meldalor.superexpress.impl.fon.ui.view.SuperexpressFragment.taxInfoViewDelegate")
  public static void injectTaxInfoViewDelegate(SuperexpressFragment instance,
      ITaxInfoViewDelegate taxInfoViewDelegate) {
    instance.taxInfoViewDelegate = taxInfoViewDelegate;
  }

  @InjectedFieldSignature("com.meldalor.superexpress.impl.fon.ui.view.SuperexpressFragment.restrictionAgent")
  public static void injectRestrictionAgent(SuperexpressFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    // Last of the field writers; like the others, it neither reads nor checks the previous value
    // of the field.
    instance.restrictionAgent = restrictionAgent;
  }
}
