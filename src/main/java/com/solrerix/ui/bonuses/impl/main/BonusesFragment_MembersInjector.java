/*
 * Fills the dependency fields of a BonusesFragment from nine providers. injectMembers walks the
 * providers in a fixed order. It hands the first two values to the injectors of the fragment's
 * base classes and the other seven to the static setters below, each of which writes one field
 * directly. The static setters can also be called on their own to set a single field to any value.
 * Every field is written on every injectMembers call, replacing whatever the fragment held before.
 */
package com.solrerix.ui.bonuses.impl.main;

import com.solrerix.data.theme.api.IThemeRepository;
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsViewFactory;
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsViewFactory;
import com.solrerix.ui.core.mvvm.BaseMVVMFragment_MembersInjector;
import com.solrerix.ui.core.theme.BaseThemedFragment_MembersInjector;
import com.solrerix.ui.footer.api.IFooterViewDelegateFactory;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, nine in all, two of which target fields declared in base
 * classes.
 */
public final class BonusesFragment_MembersInjector implements MembersInjector<BonusesFragment> {
  /**
   * Each field keeps a provider, not a value, so resolution waits until injectMembers runs, and a
   * second injection calls get again.
   */
  private final Provider<IThemeRepository> themeRepositoryProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IRestrictionWidgetAgent> restrictionAgentProvider;

  private final Provider<IHistoryCouponDetailsViewFactory> historyCouponDetailsViewFactoryProvider;

  private final Provider<IBonusDetailsViewFactory> bonusDetailsViewFactoryProvider;

  private final Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsViewDelegateProvider;

  private final Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider;

  public BonusesFragment_MembersInjector(Provider<IThemeRepository> themeRepositoryProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IClock> clockProvider, Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IHistoryCouponDetailsViewFactory> historyCouponDetailsViewFactoryProvider,
      Provider<IBonusDetailsViewFactory> bonusDetailsViewFactoryProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsViewDelegateProvider,
      Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.clockProvider = clockProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.historyCouponDetailsViewFactoryProvider = historyCouponDetailsViewFactoryProvider;
    this.bonusDetailsViewFactoryProvider = bonusDetailsViewFactoryProvider;
    this.systemPushSettingsViewDelegateProvider = systemPushSettingsViewDelegateProvider;
    this.footerViewDelegateFactoryProvider = footerViewDelegateFactoryProvider;
  }

  /**
   * Static entry point returning the injector typed as MembersInjector, so callers depend only on
   * that interface; it passes all nine providers to the constructor in the same order.
   */
  public static MembersInjector<BonusesFragment> create(
      Provider<IThemeRepository> themeRepositoryProvider, Provider<IRouter> routerProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<IClock> clockProvider,
      Provider<IRestrictionWidgetAgent> restrictionAgentProvider,
      Provider<IHistoryCouponDetailsViewFactory> historyCouponDetailsViewFactoryProvider,
      Provider<IBonusDetailsViewFactory> bonusDetailsViewFactoryProvider,
      Provider<ISystemPushSettingsDialogViewDelegate> systemPushSettingsViewDelegateProvider,
      Provider<IFooterViewDelegateFactory> footerViewDelegateFactoryProvider) {
    return new BonusesFragment_MembersInjector(themeRepositoryProvider, routerProvider, intentHandlerProvider, clockProvider, restrictionAgentProvider, historyCouponDetailsViewFactoryProvider, bonusDetailsViewFactoryProvider, systemPushSettingsViewDelegateProvider, footerViewDelegateFactoryProvider);
  }

  @Override
  public void injectMembers(BonusesFragment instance) {
    // The theme repository and router fields belong to BaseThemedFragment and BaseMVVMFragment, so
    // those classes' injectors set them rather than a setter in this class.
    BaseThemedFragment_MembersInjector.injectThemeRepository(instance, themeRepositoryProvider.get());
    BaseMVVMFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectClock(instance, clockProvider.get());
    injectRestrictionAgent(instance, restrictionAgentProvider.get());
    injectHistoryCouponDetailsViewFactory(instance, historyCouponDetailsViewFactoryProvider.get());
    injectBonusDetailsViewFactory(instance, bonusDetailsViewFactoryProvider.get());
    injectSystemPushSettingsViewDelegate(instance, systemPushSettingsViewDelegateProvider.get());
    injectFooterViewDelegateFactory(instance, footerViewDelegateFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that the setter writes. The assignment
   * compiles only because that field is not private in BonusesFragment, and the value is stored as
   * given, with no null check.
   */
  @InjectedFieldSignature("com.solrerix.ui.bonuses.impl.main.BonusesFragment.intentHandler")
  public static void injectIntentHandler(BonusesFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Stores the clock as given; like the other setters, it overwrites any earlier value.
   */
  @InjectedFieldSignature("com.solrerix.ui.bonuses.impl.main.BonusesFragment.clock")
  public static void injectClock(BonusesFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.solrerix.ui.bonuses.impl.main.BonusesFragment.restrictionAgent")
  public static void injectRestrictionAgent(BonusesFragment instance,
      IRestrictionWidgetAgent restrictionAgent) {
    instance.restrictionAgent = restrictionAgent;
  }

  /**
   * Writes the history coupon details view factory field; calling it alone leaves the other eight
   * fields untouched.
   */
  @InjectedFieldSignature("com.solrerix.ui.bonuses.impl.main.BonusesFragment.historyCouponDetailsViewFactory")
  public static void injectHistoryCouponDetailsViewFactory(BonusesFragment instance,
      IHistoryCouponDetailsViewFactory historyCouponDetailsViewFactory) {
    instance.historyCouponDetailsViewFactory = historyCouponDetailsViewFactory;
  }

  @InjectedFieldSignature("com.solrerix.ui.bonuses.impl.main.BonusesFragment.bonusDetailsViewFactory")
  public static void injectBonusDetailsViewFactory(BonusesFragment instance,
      IBonusDetailsViewFactory bonusDetailsViewFactory) {
    instance.bonusDetailsViewFactory = bonusDetailsViewFactory;
  }

  @InjectedFieldSignature("com.solrerix.ui.bonuses.impl.main.BonusesFragment.systemPushSettingsViewDelegate")
  public static void injectSystemPushSettingsViewDelegate(BonusesFragment instance,
      ISystemPushSettingsDialogViewDelegate systemPushSettingsViewDelegate) {
    instance.systemPushSettingsViewDelegate = systemPushSettingsViewDelegate;
  }

  /**
   * Last field written by injectMembers, after all earlier fields are already in place.
   */
  @InjectedFieldSignature("com.solrerix.ui.bonuses.impl.main.BonusesFragment.footerViewDelegateFactory")
  public static void injectFooterViewDelegateFactory(BonusesFragment instance,
      IFooterViewDelegateFactory footerViewDelegateFactory) {
    instance.footerViewDelegateFactory = footerViewDelegateFactory;
  }
}
