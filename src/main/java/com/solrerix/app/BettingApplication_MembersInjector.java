/*
 * Fills the eleven dependency fields of a BettingApplication instance from javax.inject Provider
 * objects. The constructor or create() stores one Provider per field. injectMembers then calls
 * get() on each one in a fixed order and passes the result to a matching static setter, which
 * writes the instance field directly. The setters can also be called alone to set one field
 * without a Provider. Apart from the final provider references the injector keeps no state, so one
 * injector can fill any number of instances.
 */
package com.solrerix.app;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.lifecycle.ApplicationLifecycleOwner;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent;
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider;
import com.meldalor.process.web.domain.repository.IProcessDataRepository;
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Implementing Dagger's MembersInjector lets code that holds only the interface fill a
 * BettingApplication without knowing its field list.
 */
public final class BettingApplication_MembersInjector implements MembersInjector<BettingApplication> {
  /**
   * Each provider field feeds exactly one setter below; all are final and assigned once in the
   * constructor.
   */
  private final Provider<Timber.Tree> timberTreeProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<ApplicationLifecycleOwner> appLifecycleOwnerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IPinCodeProvider> pinCodeProvider;

  private final Provider<ISessionRestrictionUC> sessionRestrictionUCProvider;

  /**
   * Supplies an ISessionController, which injectSessionWatcher stores in the sessionWatcher field
   * even though the names differ.
   */
  private final Provider<ISessionController> sessionWatcherProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider;

  private final Provider<IProcessDataRepository> processDataRepositoryProvider;

  /**
   * Stores the providers without null checks, so a null provider fails with a NullPointerException
   * only later, when injectMembers calls get() on it.
   */
  public BettingApplication_MembersInjector(Provider<Timber.Tree> timberTreeProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<ApplicationLifecycleOwner> appLifecycleOwnerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<ISessionRestrictionUC> sessionRestrictionUCProvider,
      Provider<ISessionController> sessionWatcherProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider,
      Provider<IProcessDataRepository> processDataRepositoryProvider) {
    this.timberTreeProvider = timberTreeProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appLifecycleOwnerProvider = appLifecycleOwnerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.sessionRestrictionUCProvider = sessionRestrictionUCProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.pinWasEnteredAgentProvider = pinWasEnteredAgentProvider;
    this.processDataRepositoryProvider = processDataRepositoryProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order and returns the
   * object typed as the MembersInjector interface.
   */
  public static MembersInjector<BettingApplication> create(
      Provider<Timber.Tree> timberTreeProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<ApplicationLifecycleOwner> appLifecycleOwnerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<ISessionRestrictionUC> sessionRestrictionUCProvider,
      Provider<ISessionController> sessionWatcherProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider,
      Provider<IProcessDataRepository> processDataRepositoryProvider) {
    return new BettingApplication_MembersInjector(timberTreeProvider, localeManagerProvider, appLifecycleOwnerProvider, androidInjectorProvider, pinCodeProvider, sessionRestrictionUCProvider, sessionWatcherProvider, analyticsControllerProvider, appMetaInfoProvider, pinWasEnteredAgentProvider, processDataRepositoryProvider);
  }

  /**
   * Every call asks each provider again, so whether two instances end up sharing an object depends
   * on the providers, not on this class.
   */
  @Override
  public void injectMembers(BettingApplication instance) {
    // Fields are set one by one from top to bottom; if a get() call throws, the fields before it
    // stay set and the rest keep their earlier values.
    injectTimberTree(instance, timberTreeProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectAppLifecycleOwner(instance, appLifecycleOwnerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPinCodeProvider(instance, pinCodeProvider.get());
    injectSessionRestrictionUC(instance, sessionRestrictionUCProvider.get());
    injectSessionWatcher(instance, sessionWatcherProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectPinWasEnteredAgent(instance, pinWasEnteredAgentProvider.get());
    injectProcessDataRepository(instance, processDataRepositoryProvider.get());
  }

  /**
   * The annotation names the target field as a string; the assignment needs that field to be
   * non-final and visible from this package.
   */
  @InjectedFieldSignature("com.solrerix.app.BettingApplication.timberTree")
  public static void injectTimberTree(BettingApplication instance, Timber.Tree timberTree) {
    // Assigns the value with no checks, so a null argument leaves the field null.
    instance.timberTree = timberTree;
  }

  @InjectedFieldSignature("com.solrerix.app.BettingApplication.localeManager")
  public static void injectLocaleManager(BettingApplication instance,
      ILocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  @InjectedFieldSignature("com.solrerix.app.BettingApplication.appLifecycleOwner")
  public static void injectAppLifecycleOwner(BettingApplication instance,
      ApplicationLifecycleOwner appLifecycleOwner) {
    instance.appLifecycleOwner = appLifecycleOwner;
  }

  /**
   * The dispatching injector is stored as-is with the type argument Object, so it accepts any
   * target type.
   */
  @InjectedFieldSignature("com.solrerix.app.BettingApplication.androidInjector")
  public static void injectAndroidInjector(BettingApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.solrerix.app.BettingApplication.pinCodeProvider")
  public static void injectPinCodeProvider(BettingApplication instance,
      IPinCodeProvider pinCodeProvider) {
    instance.pinCodeProvider = pinCodeProvider;
  }

  @InjectedFieldSignature("com.solrerix.app.BettingApplication.sessionRestrictionUC")
  public static void injectSessionRestrictionUC(BettingApplication instance,
      ISessionRestrictionUC sessionRestrictionUC) {
    instance.sessionRestrictionUC = sessionRestrictionUC;
  }

  @InjectedFieldSignature("com.solrerix.app.BettingApplication.sessionWatcher")
  public static void injectSessionWatcher(BettingApplication instance,
      ISessionController sessionWatcher) {
    // The ISessionController value goes into the field named sessionWatcher.
    instance.sessionWatcher = sessionWatcher;
  }

  @InjectedFieldSignature("com.solrerix.app.BettingApplication.analyticsController")
  public static void injectAnalyticsController(BettingApplication instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.solrerix.app.BettingApplication.appMetaInfo")
  public static void injectAppMetaInfo(BettingApplication instance, IAppMetaInfo appMetaInfo) {
    // Overwrites any value set earlier, so calling a setter after injectMembers replaces the
    // injected object.
    instance.appMetaInfo = appMetaInfo;
  }

  @InjectedFieldSignature("com.solrerix.app.BettingApplication.pinWasEnteredAgent")
  public static void injectPinWasEnteredAgent(BettingApplication instance,
      IPinWasEnteredAgent pinWasEnteredAgent) {
    instance.pinWasEnteredAgent = pinWasEnteredAgent;
  }

  @InjectedFieldSignature("com.solrerix.app.BettingApplication.processDataRepository")
  public static void injectProcessDataRepository(BettingApplication instance,
      IProcessDataRepository processDataRepository) {
    // Last of the eleven setters that injectMembers calls; like the others it returns nothing and
    // does not read the field's old value.
    instance.processDataRepository = processDataRepository;
  }
}
