/*
 * Fills the injectable fields of PasswordRecoveryCreateProcessFragmentV2 from four providers
 * passed in at construction. injectMembers asks each provider for one value per call and writes
 * base-class fields first. The theme repository and router go in through the BaseThemedFragment
 * and BaseMVVMFragment injectors, then the intent handler and footer delegate factory go in
 * through this class's own static setters. The setters are public and static, so code holding a
 * fragment and a value can call them without an injector instance.
 */
package com.solrerix.ui.password_recovery.impl.createprocess;

import com.solrerix.data.theme.api.IThemeRepository;
import com.solrerix.ui.core.mvvm.BaseMVVMFragment_MembersInjector;
import com.solrerix.ui.core.theme.BaseThemedFragment_MembersInjector;
import com.solrerix.ui.footer.api.IFooterViewDelegateFactory;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PasswordRecoveryCreateProcessFragmentV2_MembersInjector implements MembersInjector<PasswordRecoveryCreateProcessFragmentV2> {
  private final Provider<IThemeRepository> themeRepositoryProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public PasswordRecoveryCreateProcessFragmentV2_MembersInjector(
      Provider<IThemeRepository> themeRepositoryProvider, Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.footerViewDelegateFactoryProvider = footerViewDelegateFactoryProvider;
  }

  /**
   * Same as the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<PasswordRecoveryCreateProcessFragmentV2> create(
      Provider<IThemeRepository> themeRepositoryProvider, Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider) {
    return new PasswordRecoveryCreateProcessFragmentV2_MembersInjector(themeRepositoryProvider, routerProvider, intentHandlerProvider, footerViewDelegateFactoryProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryCreateProcessFragmentV2 instance) {
    // Superclass fields are set before the subclass's own. Each get may give a fresh or a shared
    // object, depending on how that binding is scoped.
    BaseThemedFragment_MembersInjector.injectThemeRepository(instance, themeRepositoryProvider.get());
    BaseMVVMFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectFooterViewDelegateFactory(instance, footerViewDelegateFactoryProvider.get());
  }

  /**
   * The annotation records the qualified field this setter writes. Because the field is assigned
   * directly from this package, it cannot be private.
   */
  @InjectedFieldSignature("com.solrerix.ui.password_recovery.impl.createprocess.PasswordRecoveryCreateProcessFragmentV2.intentHandler")
  public static void injectIntentHandler(PasswordRecoveryCreateProcessFragmentV2 instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.solrerix.ui.password_recovery.impl.createprocess.PasswordRecoveryCreateProcessFragmentV2.footerViewDelegateFactory")
  public static void injectFooterViewDelegateFactory(
      PasswordRecoveryCreateProcessFragmentV2 instance,
      IFooterViewDelegateFactory footerViewDelegateFactory) {
    instance.footerViewDelegateFactory = footerViewDelegateFactory;
  }
}
