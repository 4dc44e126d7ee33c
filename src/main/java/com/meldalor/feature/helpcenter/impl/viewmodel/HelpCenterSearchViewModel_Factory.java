/*
 * Builds HelpCenterSearchViewModel instances from seven providers covering saved state, the help
 * center repository and cache, locale, scopes, schedulers and a footer delegate. get() pulls a
 * value from each provider and hands them to newInstance, which forwards them unchanged to the
 * view model constructor. create is the static way to wire providers into a factory, and
 * newInstance serves callers that already hold the resolved dependencies.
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

public final class HelpCenterSearchViewModel_Factory implements Factory<HelpCenterSearchViewModel> {
  /**
   * Each provider field is set once in the constructor and read only in get(). No field is checked
   * for null here, so a null provider fails only at the first get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IHelpCenterRepository> repositoryProvider;

  private final Provider<IHelpCenterCache> cacheProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public HelpCenterSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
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
  public HelpCenterSearchViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in field order. A
    // provider that throws stops construction before the view model exists.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), cacheProvider.get(), localeManagerProvider.get(), scopesProvider.get(), schedulersProvider.get(), footerVMDelegateProvider.get());
  }

  public static HelpCenterSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IHelpCenterRepository> repositoryProvider,
      Provider<IHelpCenterCache> cacheProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new HelpCenterSearchViewModel_Factory(savedStateHandleProvider, repositoryProvider, cacheProvider, localeManagerProvider, scopesProvider, schedulersProvider, footerVMDelegateProvider);
  }

  public static HelpCenterSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      IHelpCenterRepository repository, IHelpCenterCache cache, ILocaleManager localeManager,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IFooterVMDelegate footerVMDelegate) {
    // The seven arguments are passed by position. Adding or reordering a constructor parameter
    // needs matching changes here, in get() and in create.
    return new HelpCenterSearchViewModel(savedStateHandle, repository, cache, localeManager, scopesProvider, schedulersProvider, footerVMDelegate);
  }
}
