/*
 * Fills the dependency fields of a BasePasswordChangePageFragment from six providers that Dagger
 * passes in through the constructor or create. injectMembers fills four fields declared by the
 * base fragment class through BaseFragment_MembersInjector, then fills the two fields declared by
 * this fragment through the static helpers below. The helpers assign fields directly, so the
 * target fields must stay visible from this package.
 */
package com.meldalor.passwordchange.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState;
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.IBasePasswordChangeViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * The VM and S type parameters carry the fragment's view model and view-state types, so one
 * injector class serves every subclass of the generic fragment.
 */
public final class BasePasswordChangePageFragment_MembersInjector<VM extends IBasePasswordChangeViewModel<S>, S extends PasswordChangeViewState> implements MembersInjector<BasePasswordChangePageFragment<VM, S>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IScopesProvider> rxScopeProvider;

  /**
   * The argument order must match create and the order the component passes providers in, since
   * several parameters are only told apart by position.
   */
  public BasePasswordChangePageFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IScopesProvider> rxScopeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  public static <VM extends IBasePasswordChangeViewModel<S>, S extends PasswordChangeViewState> MembersInjector<BasePasswordChangePageFragment<VM, S>> create(
      Provider<VM> viewModelProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<IScopesProvider> rxScopeProvider) {
    return new BasePasswordChangePageFragment_MembersInjector<VM, S>(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, intentHandlerProvider, rxScopeProvider);
  }

  @Override
  public void injectMembers(BasePasswordChangePageFragment<VM, S> instance) {
    // Provider.get is called again on every injectMembers call, so whether instances are shared
    // between fragments depends on the binding's scope, not on this class.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // Base-class fields are set before the subclass's own, so these two assignments come last.
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectRxScopeProvider(instance, rxScopeProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.passwordchange.impl.fon.ui.view.BasePasswordChangePageFragment.intentHandler")
  public static <VM extends IBasePasswordChangeViewModel<S>, S extends PasswordChangeViewState> void injectIntentHandler(
      BasePasswordChangePageFragment<VM, S> instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * The qualifier marks which IScopesProvider binding is meant; an unqualified IScopesProvider
   * binding would not match it.
   */
  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.passwordchange.impl.fon.ui.view.BasePasswordChangePageFragment.rxScopeProvider")
  public static <VM extends IBasePasswordChangeViewModel<S>, S extends PasswordChangeViewState> void injectRxScopeProvider(
      BasePasswordChangePageFragment<VM, S> instance, IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }
}
