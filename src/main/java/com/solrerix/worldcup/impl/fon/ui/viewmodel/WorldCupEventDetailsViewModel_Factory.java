/*
 * Builds WorldCupEventDetailsViewModel instances for Dagger by holding one Provider per
 * constructor dependency and resolving them only when get() runs. create() wraps the six providers
 * in a new factory. get() pulls a value from each provider and passes them to newInstance(), which
 * calls the view-model constructor directly. Callers that already hold resolved dependencies can
 * call newInstance() and skip the providers. Apart from the final provider fields the factory
 * keeps no state, so each get() call constructs a new view model.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.worldcup.api.domain.uc.IWorldCupEventUC;
import com.solrerix.worldcup.impl.fon.ui.mapper.WorldCupEventDetailsViewModelMapper;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorldCupEventDetailsViewModel_Factory implements Factory<WorldCupEventDetailsViewModel> {
  /**
   * The SavedStateHandle is the first constructor argument of the view model; like the other five
   * provider fields it is assigned once in the constructor and read only in get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IWorldCupEventUC> worldCupEventUCProvider;

  private final Provider<WorldCupEventDetailsViewModelMapper> worldCupEventDetailsViewModelMapperProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public WorldCupEventDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IWorldCupEventUC> worldCupEventUCProvider,
      Provider<WorldCupEventDetailsViewModelMapper> worldCupEventDetailsViewModelMapperProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.worldCupEventUCProvider = worldCupEventUCProvider;
    this.worldCupEventDetailsViewModelMapperProvider = worldCupEventDetailsViewModelMapperProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  /**
   * Each provider is queried once per call, in the same order as the newInstance() parameters.
   * Whether two calls share a dependency instance depends on how that provider is bound, not on
   * this factory.
   */
  @Override
  public WorldCupEventDetailsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), worldCupEventUCProvider.get(), worldCupEventDetailsViewModelMapperProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Static counterpart of the public constructor that keeps the same argument order; it returns a
   * new factory on every call rather than caching one.
   */
  public static WorldCupEventDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IWorldCupEventUC> worldCupEventUCProvider,
      Provider<WorldCupEventDetailsViewModelMapper> worldCupEventDetailsViewModelMapperProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new WorldCupEventDetailsViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, worldCupEventUCProvider, worldCupEventDetailsViewModelMapperProvider, footerVMDelegateProvider);
  }

  /**
   * Skips the providers and forwards the already resolved values unchanged. The argument order
   * must match the WorldCupEventDetailsViewModel constructor; the arguments have different types,
   * so a mismatch fails to compile rather than misrouting a value.
   */
  public static WorldCupEventDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IWorldCupEventUC worldCupEventUC,
      WorldCupEventDetailsViewModelMapper worldCupEventDetailsViewModelMapper,
      IFooterVMDelegate footerVMDelegate) {
    return new WorldCupEventDetailsViewModel(savedStateHandle, scopesProvider, schedulersProvider, worldCupEventUC, worldCupEventDetailsViewModelMapper, footerVMDelegate);
  }
}
