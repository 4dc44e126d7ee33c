/*
 * Builds the ITopUC for the tablet top screen from the top, logo and flags repositories, a date
 * format factory, a bet use case and the app feature set. Each of these comes from its own
 * provider, and get() resolves all six on every call before passing them, in that order, to the
 * module's provides method through the static proxy. No instance is kept here, so each get() asks
 * the module again. The proxy also lets a caller that already holds the six values reach the
 * module without providers.
 */
package com.meldalor.top.tablet.di.module;

import com.meldalor.betting2.domain.usecase.IBetUC;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.line.domain.repository.logos.ILogoRepository;
import com.meldalor.top.domain.repository.IFlagsRepository;
import com.meldalor.top.domain.repository.ITopRepository;
import com.meldalor.top.domain.usecase.ITopUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module plus one provider per dependency; the constructor does no checks, so a null
 * provider only fails when get() dereferences it.
 */
public final class TabletTopModule_ProvideTopUCFactory implements Factory<ITopUC> {
  private final TabletTopModule module;

  private final Provider<ITopRepository> repositoryProvider;

  private final Provider<ILogoRepository> logoRepositoryProvider;

  private final Provider<IFlagsRepository> flagsRepositoryProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IBetUC> betUCProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public TabletTopModule_ProvideTopUCFactory(TabletTopModule module,
      Provider<ITopRepository> repositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IBetUC> betUCProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.logoRepositoryProvider = logoRepositoryProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.betUCProvider = betUCProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public ITopUC get() {
    // Providers are queried left to right, the top repository first and the app features last.
    return proxyProvideTopUC(module, repositoryProvider.get(), logoRepositoryProvider.get(), flagsRepositoryProvider.get(), dateFormatFactoryProvider.get(), betUCProvider.get(), appFeaturesProvider.get());
  }

  public static TabletTopModule_ProvideTopUCFactory create(TabletTopModule module,
      Provider<ITopRepository> repositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IBetUC> betUCProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new TabletTopModule_ProvideTopUCFactory(module, repositoryProvider, logoRepositoryProvider, flagsRepositoryProvider, dateFormatFactoryProvider, betUCProvider, appFeaturesProvider);
  }

  public static ITopUC proxyProvideTopUC(TabletTopModule instance, ITopRepository repository,
      ILogoRepository logoRepository, IFlagsRepository flagsRepository,
      DateFormatFactory dateFormatFactory, IBetUC betUC, AppFeatures appFeatures) {
    // Each parameter has a distinct type, so a misordered argument fails to compile; a null return
    // raises NullPointerException here.
    return Preconditions.checkNotNull(instance.provideTopUC(repository, logoRepository, flagsRepository, dateFormatFactory, betUC, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
