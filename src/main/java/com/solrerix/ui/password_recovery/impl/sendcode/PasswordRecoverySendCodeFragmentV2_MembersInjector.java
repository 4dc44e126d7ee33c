/*
 * Fills the injectable fields of a PasswordRecoverySendCodeFragmentV2 from four providers.
 * injectMembers first hands the theme repository and the router to the base fragment injectors. It
 * then sets the fragment's own intentHandler and footerViewDelegateFactory fields directly. The
 * public static inject methods allow a single field to be set without running the full injection.
 */
package com.solrerix.ui.password_recovery.impl.sendcode;

import com.solrerix.data.theme.api.IThemeRepository;
import com.solrerix.ui.core.mvvm.BaseMVVMFragment_MembersInjector;
import com.solrerix.ui.core.theme.BaseThemedFragment_MembersInjector;
import com.solrerix.ui.footer.api.IFooterViewDelegateFactory;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PasswordRecoverySendCodeFragmentV2_MembersInjector implements MembersInjector<PasswordRecoverySendCodeFragmentV2> {
  private final Provider<IThemeRepository> themeRepositoryProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider;

  /**
   * Only stores the providers and queries none of them. Values are fetched later, each time
   * injectMembers runs.
   */
  public PasswordRecoverySendCodeFragmentV2_MembersInjector(
      Provider<IThemeRepository> themeRepositoryProvider, Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.footerViewDelegateFactoryProvider = footerViewDelegateFactoryProvider;
  }

  /**
   * Returns a new injector each call, typed as the MembersInjector interface rather than as this
   * class.
   */
  public static MembersInjector<PasswordRecoverySendCodeFragmentV2> create(
      Provider<IThemeRepository> themeRepositoryProvider, Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider) {
    return new PasswordRecoverySendCodeFragmentV2_MembersInjector(themeRepositoryProvider, routerProvider, intentHandlerProvider, footerViewDelegateFactoryProvider);
  }

  @Override
  public void injectMembers(PasswordRecoverySendCodeFragmentV2 instance) {
    // Superclass fields are filled before the fragment's own fields. A provider that throws
    // partway leaves every later field unset, because each statement runs in sequence.
    BaseThemedFragment_MembersInjector.injectThemeRepository(instance, themeRepositoryProvider.get());
    BaseMVVMFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // Each injectMembers call asks every provider for a value again, so injecting the same
    // fragment twice overwrites all four fields.
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectFooterViewDelegateFactory(instance, footerViewDelegateFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private and must be visible from this
   * package. The annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("com.solrerix.ui.password_recovery.impl.sendcode.PasswordRecoverySendCodeFragmentV2.intentHandler")
  public static void injectIntentHandler(PasswordRecoverySendCodeFragmentV2 instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Works like injectIntentHandler, but for the footer delegate factory field.
   */
  @InjectedFieldSignature("com.solrerix.ui.password_recovery.impl.sendcode.PasswordRecoverySendCodeFragmentV2.footerViewDelegateFactory")
  public static void injectFooterViewDelegateFactory(PasswordRecoverySendCodeFragmentV2 instance,
      IFooterViewDelegateFactory footerViewDelegateFactory) {
    instance.footerViewDelegateFactory = footerViewDelegateFactory;
  }
}
