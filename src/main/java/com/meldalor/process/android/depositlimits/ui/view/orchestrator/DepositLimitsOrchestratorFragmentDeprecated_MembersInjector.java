/*
 * Fills a DepositLimitsOrchestratorFragmentDeprecated's fields from six providers. injectMembers
 * hands the view model, app meta info, theme manager and router to BaseFragment_MembersInjector's
 * setters. It then writes the fragment's own androidInjector and dateFormatFactory fields through
 * the static methods below. Every call to injectMembers calls get() on all six providers once, so
 * sharing of instances depends on each provider's binding. The fragment's view model type is
 * IDepositLimitsOrchestratorViewModel, which the base injector accepts like any other fragment's
 * view model.
 */
package com.meldalor.process.android.depositlimits.ui.view.orchestrator;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DepositLimitsOrchestratorFragmentDeprecated_MembersInjector implements MembersInjector<DepositLimitsOrchestratorFragmentDeprecated> {
  /**
   * Nothing is resolved when the injector is built. Values are pulled from these providers only
   * inside injectMembers.
   */
  private final Provider<IDepositLimitsOrchestratorViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  /**
   * A dagger.android DispatchingAndroidInjector looks up the injector registered for a target's
   * class and runs it. The fragment receives this injector as an ordinary field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  public DepositLimitsOrchestratorFragmentDeprecated_MembersInjector(
      Provider<IDepositLimitsOrchestratorViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  /**
   * Static equivalent of the constructor. Its parameters follow the same order as the fields.
   */
  public static MembersInjector<DepositLimitsOrchestratorFragmentDeprecated> create(
      Provider<IDepositLimitsOrchestratorViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider) {
    return new DepositLimitsOrchestratorFragmentDeprecated_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, androidInjectorProvider, dateFormatFactoryProvider);
  }

  @Override
  public void injectMembers(DepositLimitsOrchestratorFragmentDeprecated instance) {
    // The four base-class fields are set first and the fragment's own two fields last. No setter
    // reads a field written by another.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * Writes the androidInjector field directly. The field must therefore be visible to this
   * package, and it is stored without any null check.
   */
  @InjectedFieldSignature("com.meldalor.process.android.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragmentDeprecated.androidInjector")
  public static void injectAndroidInjector(
      DepositLimitsOrchestratorFragmentDeprecated instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Same direct assignment for dateFormatFactory, which is also settable alone by callers that
   * already hold a value.
   */
  @InjectedFieldSignature("com.meldalor.process.android.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragmentDeprecated.dateFormatFactory")
  public static void injectDateFormatFactory(
      DepositLimitsOrchestratorFragmentDeprecated instance,
      IDateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }
}
