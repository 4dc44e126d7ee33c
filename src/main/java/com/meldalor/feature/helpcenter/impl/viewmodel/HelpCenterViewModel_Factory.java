/*
 * Builds HelpCenterViewModel instances from seven providers covering saved state, the help center
 * repository and cache, locale, scopes, schedulers and a footer delegate. get() pulls a value from
 * each provider and passes them to newInstance, which forwards them to the view model constructor.
 * create wires providers into a new factory, and newInstance lets callers that already hold the
 * dependencies construct the view model directly.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.helpcenter.api.domain.cache.IHelpCenterCache;
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCenterViewModel_Factory implements Factory<HelpCenterViewModel> {
  /**
   * Every provider field is assigned once in the constructor and read only in get(). A null
   * provider is not rejected here and fails when get() first calls it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IHelpCenterRepository> repositoryProvider;

  private final Provider<IHelpCenterCache> cacheProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public HelpCenterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IHelpCenterRepository> repositoryProvider,
      Provider<IHelpCenterCache> cacheProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public HelpCenterViewModel get() {
    // Providers are called left to right on every invocation, so each get() returns a new view
    // model. An exception from any provider aborts construction.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), cacheProvider.get(), localeManagerProvider.get(), scopesProvider.get(), schedulersProvider.get(), footerVMDelegateProvider.get());
  }

  public static HelpCenterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IHelpCenterRepository> repositoryProvider,
      Provider<IHelpCenterCache> cacheProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new HelpCenterViewModel_Factory(savedStateHandleProvider, repositoryProvider, cacheProvider, localeManagerProvider, scopesProvider, schedulersProvider, footerVMDelegateProvider);
  }

  public static HelpCenterViewModel newInstance(SavedStateHandle savedStateHandle,
      IHelpCenterRepository repository, IHelpCenterCache cache, ILocaleManager localeManager,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IFooterVMDelegate footerVMDelegate) {
    // Arguments are positional, so reordering the constructor's parameters requires the same
    // change in get() and create.
    return new HelpCenterViewModel(savedStateHandle, repository, cache, localeManager, scopesProvider, schedulersProvider, footerVMDelegate);
  }
}
