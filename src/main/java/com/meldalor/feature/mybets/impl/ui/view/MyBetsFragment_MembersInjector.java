/*
 * Fills the injectable fields of a MyBetsFragment from seven providers held since construction.
 * injectMembers first sets the four fields owned by the base fragment through
 * BaseFragment_MembersInjector, then the fragment's own drawer host, tab bar delegate and app
 * features. Each provider is asked for a value on every injectMembers call, so whether the
 * fragment gets a shared or fresh object is decided by the provider, not here. The static inject
 * methods can also be called one at a time.
 */
package com.meldalor.feature.mybets.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.drawer.api.IDrawerHostView;
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyBetsFragment_MembersInjector implements MembersInjector<MyBetsFragment> {
  // Provider fields keep the order of the constructor parameters, and injectMembers reads each one
  // exactly once per call.
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  private final Provider<ITabbarViewDelegate> tabbarViewDelegateProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  // Stores the providers without calling them, so nothing is resolved until injectMembers runs.
  public MyBetsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
    this.tabbarViewDelegateProvider = tabbarViewDelegateProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  // Same as the constructor, typed as the MembersInjector interface so callers don't depend on
  // this class.
  public static MembersInjector<MyBetsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDrawerHostView> drawerHostViewProvider,
      Provider<ITabbarViewDelegate> tabbarViewDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new MyBetsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, drawerHostViewProvider, tabbarViewDelegateProvider, appFeaturesProvider);
  }

  // Base-class fields are set before the fragment's own three, all before the method returns; any
  // failing provider get() stops the sequence and leaves the later fields unset.
  @Override
  public void injectMembers(MyBetsFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectDrawerHostView(instance, drawerHostViewProvider.get());
    injectTabbarViewDelegate(instance, tabbarViewDelegateProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  // Writes the field directly, so MyBetsFragment.drawerHostView must stay non-private; a null
  // instance throws NullPointerException here.
  @InjectedFieldSignature("com.meldalor.feature.mybets.impl.ui.view.MyBetsFragment.drawerHostView")
  public static void injectDrawerHostView(MyBetsFragment instance,
      IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }

  // Same direct field write as injectDrawerHostView, for tabbarViewDelegate; the value is stored
  // as given, including null.
  @InjectedFieldSignature("com.meldalor.feature.mybets.impl.ui.view.MyBetsFragment.tabbarViewDelegate")
  public static void injectTabbarViewDelegate(MyBetsFragment instance,
      ITabbarViewDelegate tabbarViewDelegate) {
    instance.tabbarViewDelegate = tabbarViewDelegate;
  }

  // Direct write to appFeatures, so renaming or making that field private breaks this assignment.
  @InjectedFieldSignature("com.meldalor.feature.mybets.impl.ui.view.MyBetsFragment.appFeatures")
  public static void injectAppFeatures(MyBetsFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
