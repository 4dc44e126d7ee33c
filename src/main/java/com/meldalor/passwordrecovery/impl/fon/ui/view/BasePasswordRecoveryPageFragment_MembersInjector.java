/*
 * Fills the injectable fields of a BasePasswordRecoveryPageFragment from six javax.inject
 * Providers, as a Dagger MembersInjector. The constructor or the static create stores the
 * providers once. Each call to injectMembers then takes one value from every provider. The first
 * four values go to the static setters of BaseFragment_MembersInjector, which fill fields declared
 * higher in the hierarchy. This class sets intentHandler and rxScopeProvider itself through
 * injectIntentHandler and injectRxScopeProvider, which are public and static so the injectors of
 * concrete pages can reuse them.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState;
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IBasePasswordRecoveryViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class BasePasswordRecoveryPageFragment_MembersInjector<VM extends IBasePasswordRecoveryViewModel<P>, P extends PasswordRecoveryViewState> implements MembersInjector<BasePasswordRecoveryPageFragment<VM, P>> {
  /**
   * Supplies the page's view model as type VM, so the binding chosen for VM decides which concrete
   * model the base setter stores.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Must supply the IScopesProvider bound under the name fragment_scopes_provider, the same
   * qualifier that injectRxScopeProvider carries.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  public BasePasswordRecoveryPageFragment_MembersInjector(Provider<VM> viewModelProvider,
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

  /**
   * Static factory with the same arguments as the constructor, letting callers obtain a typed
   * injector without spelling out VM and P.
   */
  public static <VM extends IBasePasswordRecoveryViewModel<P>, P extends PasswordRecoveryViewState> MembersInjector<BasePasswordRecoveryPageFragment<VM, P>> create(Provider<VM> viewModelProvider, Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider, Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider, Provider<IScopesProvider> rxScopeProvider) {
    return new BasePasswordRecoveryPageFragment_MembersInjector<VM, P>(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, intentHandlerProvider, rxScopeProvider);
  }

  @Override
  public void injectMembers(BasePasswordRecoveryPageFragment<VM, P> instance) {
    // Calls get on each provider every time a fragment is injected, so whether fragments share an
    // object depends on the provider's binding scope. If a get throws, the assignments after it do
    // not run.
    BaseFragment_MembersInjector.injectViewModel((BasePasswordRecoveryPageFragment) instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo((BasePasswordRecoveryPageFragment) instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager((BasePasswordRecoveryPageFragment) instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter((BasePasswordRecoveryPageFragment) instance, routerProvider.get());
    // The two fields declared on this page class are set after the inherited ones, through the
    // static setters below.
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectRxScopeProvider(instance, rxScopeProvider.get());
  }

  /**
   * Assigns the field directly, so intentHandler must be visible from this package; a null
   * argument is stored as is, with no check.
   */
  @InjectedFieldSignature("com.meldalor.passwordrecovery.impl.fon.ui.view.BasePasswordRecoveryPageFragment.intentHandler")
  public static <VM extends IBasePasswordRecoveryViewModel<P>, P extends PasswordRecoveryViewState> void injectIntentHandler(BasePasswordRecoveryPageFragment<VM, P> instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * The Named qualifier marks which IScopesProvider binding feeds this field, so renaming it needs
   * a binding under the new name.
   */
  @Named("fragment_scopes_provider")
  @InjectedFieldSignature("com.meldalor.passwordrecovery.impl.fon.ui.view.BasePasswordRecoveryPageFragment.rxScopeProvider")
  public static <VM extends IBasePasswordRecoveryViewModel<P>, P extends PasswordRecoveryViewState> void injectRxScopeProvider(BasePasswordRecoveryPageFragment<VM, P> instance,
      IScopesProvider rxScopeProvider) {
    instance.rxScopeProvider = rxScopeProvider;
  }
}
