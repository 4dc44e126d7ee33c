/*
 * Builds an ISuperexpressInfoUC by gathering nine dependencies from their Providers and passing
 * them, in a fixed order, to SuperexpressInfoUcModule.provideSuperexpressInfoUC. The constructor
 * and create only store the module and the providers, and no dependency is read until get() runs.
 * get() and the static proxy follow one rule: a null from the module becomes a
 * NullPointerException instead of being returned. The repository consumed here has the same
 * interface type that the repository factory in this package supplies.
 */
package com.meldalor.superexpress.di.module.info;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.superexpress.domain.agent.ISuperexpressInfoAgent;
import com.meldalor.superexpress.domain.info.repository.ISuperexpressInfoRepository;
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class SuperexpressInfoUcModule_ProvideSuperexpressInfoUCFactory
    implements Factory<ISuperexpressInfoUC> {
  private final SuperexpressInfoUcModule module;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ISuperexpressInfoAgent> superexpressInfoAgentProvider;

  private final Provider<ISuperexpressInfoRepository> superexpressInfoRepositoryProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<ICurrencyConverter> currencyConverterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * The map is passed through exactly as the provider returns it; this factory neither reads nor
   * checks its keys or values.
   */
  private final Provider<Map<String, Object>> runtimeMapProvider;

  /**
   * Takes the module and one Provider per module parameter and calls none of them. Building the
   * factory therefore cannot fail on a dependency value, and a null Provider stored here only
   * fails later, when get() dereferences it.
   */
  public SuperexpressInfoUcModule_ProvideSuperexpressInfoUCFactory(
      SuperexpressInfoUcModule module,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISuperexpressInfoAgent> superexpressInfoAgentProvider,
      Provider<ISuperexpressInfoRepository> superexpressInfoRepositoryProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<Map<String, Object>> runtimeMapProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.superexpressInfoAgentProvider = superexpressInfoAgentProvider;
    this.superexpressInfoRepositoryProvider = superexpressInfoRepositoryProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.runtimeMapProvider = runtimeMapProvider;
  }

  /**
   * Providers are called left to right in the module's parameter order, with the schedulers first
   * and the runtime map last. If one throws, the later ones are not asked and the module is not
   * called. Nothing is cached, so two calls make two module calls, and they return distinct use
   * cases whenever the module builds a new object each time.
   */
  @Override
  public ISuperexpressInfoUC get() {
    return Preconditions.checkNotNull(
        module.provideSuperexpressInfoUC(
            schedulersProvider.get(),
            superexpressInfoAgentProvider.get(),
            superexpressInfoRepositoryProvider.get(),
            profileControllerProvider.get(),
            currencyConverterProvider.get(),
            currencyFormatterProvider.get(),
            dateFormatFactoryProvider.get(),
            appFeaturesProvider.get(),
            runtimeMapProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It takes the same arguments in the same order and does
   * no other work.
   */
  public static SuperexpressInfoUcModule_ProvideSuperexpressInfoUCFactory create(
      SuperexpressInfoUcModule module,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISuperexpressInfoAgent> superexpressInfoAgentProvider,
      Provider<ISuperexpressInfoRepository> superexpressInfoRepositoryProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ICurrencyConverter> currencyConverterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<Map<String, Object>> runtimeMapProvider) {
    return new SuperexpressInfoUcModule_ProvideSuperexpressInfoUCFactory(
        module,
        schedulersProvider,
        superexpressInfoAgentProvider,
        superexpressInfoRepositoryProvider,
        profileControllerProvider,
        currencyConverterProvider,
        currencyFormatterProvider,
        dateFormatFactoryProvider,
        appFeaturesProvider,
        runtimeMapProvider);
  }

  /** Proxies {@link SuperexpressInfoUcModule#provideSuperexpressInfoUC(ISchedulerProvider, ISuperexpressInfoAgent, ISuperexpressInfoRepository, IProfileController, ICurrencyConverter, CurrencyFormatter, DateFormatFactory, AppFeatures, Map)}. */
  public static ISuperexpressInfoUC proxyProvideSuperexpressInfoUC(
      SuperexpressInfoUcModule instance,
      ISchedulerProvider schedulersProvider,
      ISuperexpressInfoAgent superexpressInfoAgent,
      ISuperexpressInfoRepository superexpressInfoRepository,
      IProfileController profileController,
      ICurrencyConverter currencyConverter,
      CurrencyFormatter currencyFormatter,
      DateFormatFactory dateFormatFactory,
      AppFeatures appFeatures,
      Map<String, Object> runtimeMap) {
    // Applies the same null check as get(), but to values the caller has already resolved. Callers
    // on this path supply every dependency themselves, and no Provider is involved.
    return Preconditions.checkNotNull(
        instance.provideSuperexpressInfoUC(
            schedulersProvider,
            superexpressInfoAgent,
            superexpressInfoRepository,
            profileController,
            currencyConverter,
            currencyFormatter,
            dateFormatFactory,
            appFeatures,
            runtimeMap),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
