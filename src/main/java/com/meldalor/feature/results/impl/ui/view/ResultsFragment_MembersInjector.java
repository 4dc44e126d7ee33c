/*
 * Fills the injected fields of a ResultsFragment from six providers it holds from construction.
 * injectMembers first passes four values to the static setters of BaseFragment_MembersInjector. It
 * then sets the two fields the fragment declares itself, dateFormatFactory and intentHandler. Each
 * provider's get() is called again on every injectMembers call, so whether instances are shared
 * depends on how each provider is scoped. The public static inject methods let other code set one
 * of those two fields on its own.
 */
package com.meldalor.feature.results.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ResultsFragment_MembersInjector implements MembersInjector<ResultsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Only stores the providers without calling any of them; no dependency is fetched until
   * injectMembers runs.
   */
  public ResultsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Static entry point that builds a new injector on each call, with the providers in the same
   * order as the constructor.
   */
  public static MembersInjector<ResultsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new ResultsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, dateFormatFactoryProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(ResultsFragment instance) {
    // The four members handled by the base fragment's injector are set first, then the two fields
    // ResultsFragment adds.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so dateFormatFactory must stay visible to this package; the
   * annotation records which field is set.
   */
  @InjectedFieldSignature("com.meldalor.feature.results.impl.ui.view.ResultsFragment.dateFormatFactory")
  public static void injectDateFormatFactory(ResultsFragment instance,
      IDateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }

  /**
   * Same direct field write for intentHandler; the argument is stored as given, with no null
   * check.
   */
  @InjectedFieldSignature("com.meldalor.feature.results.impl.ui.view.ResultsFragment.intentHandler")
  public static void injectIntentHandler(ResultsFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
