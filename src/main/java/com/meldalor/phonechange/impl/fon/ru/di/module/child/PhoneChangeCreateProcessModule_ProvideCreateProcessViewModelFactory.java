/*
 * Supplies the create-process view model. The constructor or create stores the module and one
 * provider per dependency, and each get call pulls a value from every provider and passes them to
 * the static provideCreateProcessViewModel. That method delegates to the module's own
 * provideCreateProcessViewModel and runs the result through
 * Preconditions.checkNotNullFromProvides, so a null from the module fails with an exception
 * instead of reaching the caller. Whether repeated calls return a new view model depends on the
 * module method and on how each provider is scoped.
 */
package com.meldalor.phonechange.impl.fon.ru.di.module.child;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.phonemask.api.domain.IPhoneMaskRepository;
import com.meldalor.phonechange.impl.fon.ru.ui.view.PhoneChangeCreateProcessFragment;
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.IPhoneChangeCreateProcessViewModel;
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneChangeCreateProcessModule_ProvideCreateProcessViewModelFactory implements Factory<IPhoneChangeCreateProcessViewModel> {
  /**
   * The module is held as a plain instance rather than a provider because its instance method does
   * the actual construction.
   */
  private final PhoneChangeCreateProcessModule module;

  private final Provider<PhoneChangeCreateProcessFragment> fragmentProvider;

  private final Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider;

  private final Provider<IScopesProvider> scopeProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IPhoneMaskRepository> phoneMaskRepositoryProvider;

  public PhoneChangeCreateProcessModule_ProvideCreateProcessViewModelFactory(
      PhoneChangeCreateProcessModule module,
      Provider<PhoneChangeCreateProcessFragment> fragmentProvider,
      Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider,
      Provider<IScopesProvider> scopeProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IPhoneMaskRepository> phoneMaskRepositoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.scopeProvider = scopeProvider;
    this.schedulerProvider = schedulerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.phoneMaskRepositoryProvider = phoneMaskRepositoryProvider;
  }

  /**
   * All six providers are resolved in argument order on every call, so if any one throws,
   * construction stops before the module is reached.
   */
  @Override
  public IPhoneChangeCreateProcessViewModel get() {
    return provideCreateProcessViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), scopeProvider.get(), schedulerProvider.get(), appMetaInfoProvider.get(), phoneMaskRepositoryProvider.get());
  }

  /**
   * Builds the same factory as the constructor. The arguments are not checked here, so a null
   * provider only shows up as an exception once get runs.
   */
  public static PhoneChangeCreateProcessModule_ProvideCreateProcessViewModelFactory create(
      PhoneChangeCreateProcessModule module,
      Provider<PhoneChangeCreateProcessFragment> fragmentProvider,
      Provider<IPhoneChangeOrchestratorViewModel> orchestratorProvider,
      Provider<IScopesProvider> scopeProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IPhoneMaskRepository> phoneMaskRepositoryProvider) {
    return new PhoneChangeCreateProcessModule_ProvideCreateProcessViewModelFactory(module, fragmentProvider, orchestratorProvider, scopeProvider, schedulerProvider, appMetaInfoProvider, phoneMaskRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the resolved dependencies build the view model without a
   * factory instance. A null result from the module throws here.
   */
  public static IPhoneChangeCreateProcessViewModel provideCreateProcessViewModel(
      PhoneChangeCreateProcessModule instance, PhoneChangeCreateProcessFragment fragment,
      IPhoneChangeOrchestratorViewModel orchestrator, IScopesProvider scopeProvider,
      ISchedulerProvider schedulerProvider, IAppMetaInfo appMetaInfo,
      IPhoneMaskRepository phoneMaskRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateProcessViewModel(fragment, orchestrator, scopeProvider, schedulerProvider, appMetaInfo, phoneMaskRepository));
  }
}
