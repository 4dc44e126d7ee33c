/*
 * MembersInjector that fills the injected fields of a FeedbackFragment that already exists. Four
 * of the five values go into base-fragment fields through BaseFragment_MembersInjector's static
 * setters. Only the intent handler is set on FeedbackFragment itself, through injectIntentHandler.
 * Each injectMembers call reads every Provider again, so the fragment gets whatever instance each
 * binding yields at that moment.
 */
package com.meldalor.feature.feedback.impl.fon.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public FeedbackFragment_MembersInjector(
      Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new FeedbackFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Base-class fields are filled first, in this order: rx scope provider, router, theme manager,
    // app meta info. The subclass field comes last.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * The annotation records the full name of the target field. The field is written directly, not
   * through a setter, so it must stay reachable from this package.
   */
  @InjectedFieldSignature("com.meldalor.feature.feedback.impl.fon.view.FeedbackFragment.intentHandler")
  public static void injectIntentHandler(FeedbackFragment instance,
      IIntentHandler intentHandler) {
    // Direct assignment into the fragment's field, replacing any earlier value.
    instance.intentHandler = intentHandler;
  }
}
