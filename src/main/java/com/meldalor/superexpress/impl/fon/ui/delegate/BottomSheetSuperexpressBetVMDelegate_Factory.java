/*
 * Builds BottomSheetSuperexpressBetVMDelegate instances for the Dagger graph from ten injected
 * providers. The constructor only stores the providers. get() resolves each one and hands the ten
 * values to newInstance, which calls the delegate constructor in a fixed positional order.
 * create() wraps a set of providers in a new factory, so the usual path is create once, then get
 * for every delegate that is requested. No state is kept besides the final provider references, so
 * one factory can be asked for instances any number of times.
 */
package com.meldalor.superexpress.impl.fon.ui.delegate;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate;
import com.meldalor.superexpress.impl.fon.domain.usecase.ISuperexpressBetUC;
import com.meldalor.superexpress.impl.fon.ui.mapper.ISuperexpressBetStateMapper;
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetSuperexpressBetVMDelegate_Factory implements Factory<BottomSheetSuperexpressBetVMDelegate> {
  /**
   * Each field holds one provider left unresolved, so a value is fetched only when get() runs and
   * not when the factory is built.
   */
  private final Provider<ISuperexpressBetUC> betUCProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ITaxInfoStateMapper> taxInfoStateMapperProvider;

  private final Provider<ISuperexpressBetStateMapper> superexpressBetStateMapperProvider;

  private final Provider<ISignUpVMDelegate> signUpVMDelegateProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Stores the providers without calling any of them; a null provider is not rejected here and
   * would only fail later, when get() dereferences it.
   */
  public BottomSheetSuperexpressBetVMDelegate_Factory(Provider<ISuperexpressBetUC> betUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ITaxInfoStateMapper> taxInfoStateMapperProvider,
      Provider<ISuperexpressBetStateMapper> superexpressBetStateMapperProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    this.betUCProvider = betUCProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.taxInfoStateMapperProvider = taxInfoStateMapperProvider;
    this.superexpressBetStateMapperProvider = superexpressBetStateMapperProvider;
    this.signUpVMDelegateProvider = signUpVMDelegateProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public BottomSheetSuperexpressBetVMDelegate get() {
    // Every call resolves all ten providers again, left to right in constructor order, and builds
    // a new delegate. Whether the dependencies themselves are fresh or shared is decided by how
    // each provider is bound, not by this method.
    return newInstance(betUCProvider.get(), sessionWatcherProvider.get(), currencyFormatterProvider.get(), schedulerProvider.get(), scopesProvider.get(), taxInfoStateMapperProvider.get(), superexpressBetStateMapperProvider.get(), signUpVMDelegateProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order, so callers can obtain a
   * factory without naming the constructor.
   */
  public static BottomSheetSuperexpressBetVMDelegate_Factory create(
      Provider<ISuperexpressBetUC> betUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ITaxInfoStateMapper> taxInfoStateMapperProvider,
      Provider<ISuperexpressBetStateMapper> superexpressBetStateMapperProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    return new BottomSheetSuperexpressBetVMDelegate_Factory(betUCProvider, sessionWatcherProvider, currencyFormatterProvider, schedulerProvider, scopesProvider, taxInfoStateMapperProvider, superexpressBetStateMapperProvider, signUpVMDelegateProvider, appMetaInfoProvider, appFeaturesProvider);
  }

  /**
   * Arguments go positionally to the delegate constructor, so this parameter order must match that
   * constructor's order. Values pass through unchecked, and the method can be called directly with
   * plain objects, bypassing providers entirely.
   */
  public static BottomSheetSuperexpressBetVMDelegate newInstance(ISuperexpressBetUC betUC,
      ISessionController.Watcher sessionWatcher, ICurrencyFormatter currencyFormatter,
      ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider,
      ITaxInfoStateMapper taxInfoStateMapper,
      ISuperexpressBetStateMapper superexpressBetStateMapper, ISignUpVMDelegate signUpVMDelegate,
      IAppMetaInfo appMetaInfo, IAppFeatures appFeatures) {
    return new BottomSheetSuperexpressBetVMDelegate(betUC, sessionWatcher, currencyFormatter, schedulerProvider, scopesProvider, taxInfoStateMapper, superexpressBetStateMapper, signUpVMDelegate, appMetaInfo, appFeatures);
  }
}
