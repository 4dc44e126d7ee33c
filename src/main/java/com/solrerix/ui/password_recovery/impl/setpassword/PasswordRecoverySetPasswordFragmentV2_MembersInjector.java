/*
 * Fills the set-password fragment's injected fields from four Providers kept since construction.
 * On each injectMembers call, the theme repository and the router are set first, through the
 * injectors of the base fragment classes. The intent handler and the footer delegate factory,
 * which the fragment declares itself, are set after them.
 */
package com.solrerix.ui.password_recovery.impl.setpassword;

import com.solrerix.data.theme.api.IThemeRepository;
import com.solrerix.ui.core.mvvm.BaseMVVMFragment_MembersInjector;
import com.solrerix.ui.core.theme.BaseThemedFragment_MembersInjector;
import com.solrerix.ui.footer.api.IFooterViewDelegateFactory;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PasswordRecoverySetPasswordFragmentV2_MembersInjector implements MembersInjector<PasswordRecoverySetPasswordFragmentV2> {
  /**
   * The Providers are only stored here and are asked for values on each injectMembers call, so
   * every injection resolves them again.
   */
  private final Provider<IThemeRepository> themeRepositoryProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider;

  public PasswordRecoverySetPasswordFragmentV2_MembersInjector(
      Provider<IThemeRepository> themeRepositoryProvider, Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.footerViewDelegateFactoryProvider = footerViewDelegateFactoryProvider;
  }

  /**
   * Wraps the constructor so that callers receive the MembersInjector interface type.
   */
  public static MembersInjector<PasswordRecoverySetPasswordFragmentV2> create(
      Provider<IThemeRepository> themeRepositoryProvider, Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider) {
    return new PasswordRecoverySetPasswordFragmentV2_MembersInjector(themeRepositoryProvider, routerProvider, intentHandlerProvider, footerViewDelegateFactoryProvider);
  }

  @Override
  public void injectMembers(PasswordRecoverySetPasswordFragmentV2 instance) {
    // Inherited fields are set through the injectors of BaseThemedFragment and BaseMVVMFragment,
    // reusing their setters instead of assigning the fields here.
    BaseThemedFragment_MembersInjector.injectThemeRepository(instance, themeRepositoryProvider.get());
    BaseMVVMFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectFooterViewDelegateFactory(instance, footerViewDelegateFactoryProvider.get());
  }

  /**
   * The annotation records which field this static setter writes. Because the setter assigns the
   * field directly, that field must be accessible from this package.
   */
  @InjectedFieldSignature("com.solrerix.ui.password_recovery.impl.setpassword.PasswordRecoverySetPasswordFragmentV2.intentHandler")
  public static void injectIntentHandler(PasswordRecoverySetPasswordFragmentV2 instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Assigns the footer factory directly, the same way as the intent handler; a null argument is
   * stored as it is, with no check.
   */
  @InjectedFieldSignature("com.solrerix.ui.password_recovery.impl.setpassword.PasswordRecoverySetPasswordFragmentV2.footerViewDelegateFactory")
  public static void injectFooterViewDelegateFactory(
      PasswordRecoverySetPasswordFragmentV2 instance,
      IFooterViewDelegateFactory footerViewDelegateFactory) {
    instance.footerViewDelegateFactory = footerViewDelegateFactory;
  }
}
