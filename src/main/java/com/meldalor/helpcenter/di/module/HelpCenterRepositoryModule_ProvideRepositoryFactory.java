/*
 * Produces the help center repository from a FonProvider and a scheduler provider through
 * HelpCenterRepositoryModule.provideRepository. Both inputs are fetched from their providers on
 * every get, fonProvider first. A null repository is rejected with a NullPointerException carrying
 * the @Provides message.
 */
package com.meldalor.helpcenter.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCenterRepositoryModule_ProvideRepositoryFactory implements Factory<IHelpCenterRepository> {
  private final HelpCenterRepositoryModule module;

  /**
   * Despite the field name, this is a Provider wrapping a FonProvider. Calling get on it yields
   * the FonProvider object that is passed to the module.
   */
  private final Provider<FonProvider> fonProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public HelpCenterRepositoryModule_ProvideRepositoryFactory(HelpCenterRepositoryModule module,
      Provider<FonProvider> fonProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IHelpCenterRepository get() {
    return proxyProvideRepository(module, fonProvider.get(), schedulersProvider.get());
  }

  public static HelpCenterRepositoryModule_ProvideRepositoryFactory create(
      HelpCenterRepositoryModule module, Provider<FonProvider> fonProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new HelpCenterRepositoryModule_ProvideRepositoryFactory(module, fonProvider, schedulersProvider);
  }

  /**
   * Static form for callers that already hold the resolved objects. The parameter is named fon
   * here, but it is the same value get passes.
   */
  public static IHelpCenterRepository proxyProvideRepository(HelpCenterRepositoryModule instance,
      FonProvider fon, ISchedulerProvider schedulersProvider) {
    return Preconditions.checkNotNull(instance.provideRepository(fon, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
