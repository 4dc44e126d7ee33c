/*
 * Writes the dependencies of OperationsFragment into the fragment, taking each one from its own
 * Provider at the moment of injection. The constructor or create stores eight providers.
 * injectMembers then resolves them. It hands the first four values to BaseFragment_MembersInjector
 * and writes the last four through this class's static setters. Those setters assign fields
 * directly, so the four OperationsFragment fields must stay visible from this package and cannot
 * become private.
 */
package com.meldalor.operations.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationViewDelegate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds Providers rather than resolved objects, so nothing is resolved until injectMembers runs,
 * and every injection asks the providers again.
 */
public final class OperationsFragment_MembersInjector implements MembersInjector<OperationsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider;

  /**
   * Stores the providers as given, without querying them or checking them for null. A null
   * provider only shows up as a NullPointerException when injectMembers calls get() on it.
   */
  public OperationsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.clockProvider = clockProvider;
    this.subscriptionNotificationViewDelegateProvider = subscriptionNotificationViewDelegateProvider;
    this.systemPushSettingsDialogViewDelegateProvider = systemPushSettingsDialogViewDelegateProvider;
  }

  /**
   * Static equivalent of the constructor. Each call returns a new injector, and no instance is
   * cached.
   */
  public static MembersInjector<OperationsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<IClock> clockProvider,
      Provider<IEventSubscriptionNotificationViewDelegate> subscriptionNotificationViewDelegateProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsDialogViewDelegateProvider) {
    return new OperationsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, clockProvider, subscriptionNotificationViewDelegateProvider, systemPushSettingsDialogViewDelegateProvider);
  }

  /**
   * Resolves every provider once per call, in the written order, and writes each result into the
   * fragment. Calling it twice on one fragment queries every provider again and overwrites the
   * fields. If a provider throws, for example the clock provider, the four fields before it are
   * already set, the two after it stay unassigned, and the exception propagates.
   */
  @Override
  public void injectMembers(OperationsFragment instance) {
    // The first four values go through BaseFragment_MembersInjector, whose setters own those
    // fields. The remaining four use the static methods below.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectClock(instance, clockProvider.get());
    injectSubscriptionNotificationViewDelegate(instance, subscriptionNotificationViewDelegateProvider.get());
    injectSystemPushSettingsDialogViewDelegate(instance, systemPushSettingsDialogViewDelegateProvider.get());
  }

  /**
   * Plain field assignment: a null instance throws NullPointerException here, and a null
   * intentHandler is stored without complaint. The annotation string names the field being
   * written, so it must keep matching the field's real class and name if either is renamed.
   */
  @InjectedFieldSignature("com.meldalor.operations.impl.ui.view.OperationsFragment.intentHandler")
  public static void injectIntentHandler(OperationsFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Same direct assignment as injectIntentHandler. Being public and static, it can be called
   * without an injector instance or any provider.
   */
  @InjectedFieldSignature("com.meldalor.operations.impl.ui.view.OperationsFragment.clock")
  public static void injectClock(OperationsFragment instance, IClock clock) {
    instance.clock = clock;
  }

  /**
   * The annotation's field path must track any rename of subscriptionNotificationViewDelegate in
   * OperationsFragment.
   */
  @InjectedFieldSignature("com.meldalor.operations.impl.ui.view.OperationsFragment.subscriptionNotificationViewDelegate")
  public static void injectSubscriptionNotificationViewDelegate(OperationsFragment instance,
      IEventSubscriptionNotificationViewDelegate subscriptionNotificationViewDelegate) {
    instance.subscriptionNotificationViewDelegate = subscriptionNotificationViewDelegate;
  }

  /**
   * Like the setters above, this does no null check and overwrites any value already in the field.
   */
  @InjectedFieldSignature("com.meldalor.operations.impl.ui.view.OperationsFragment.systemPushSettingsDialogViewDelegate")
  public static void injectSystemPushSettingsDialogViewDelegate(OperationsFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsDialogViewDelegate) {
    instance.systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate;
  }
}
