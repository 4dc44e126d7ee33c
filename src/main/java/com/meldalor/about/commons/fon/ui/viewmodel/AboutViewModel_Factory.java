/*
 * Builds AboutViewModel instances from six providers, one per constructor argument, including the
 * SavedStateHandle the view-model receives. create only stores the providers; get() pulls a value
 * from every provider and hands them to newInstance, which calls the constructor. Because get()
 * asks each provider anew, every call yields a new view-model, and whether its dependencies are
 * shared depends on how each provider is bound.
 */
package com.meldalor.about.commons.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.about.api.domain.repository.IAboutRepository;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IAboutRepository> aboutRepositoryProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public AboutViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IAboutRepository> aboutRepositoryProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.aboutRepositoryProvider = aboutRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public AboutViewModel get() {
    // Argument order must match newInstance and the AboutViewModel constructor exactly; providers
    // are queried left to right, so an exception from one leaves later providers uncalled and no
    // view-model built.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), aboutRepositoryProvider.get(), localeManagerProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Stores the providers without calling them; a null provider would only fail later, inside
   * get().
   */
  public static AboutViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IAboutRepository> aboutRepositoryProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new AboutViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, aboutRepositoryProvider, localeManagerProvider, footerVMDelegateProvider);
  }

  /**
   * Lets a caller that already holds the six objects build a view-model directly; it adds no
   * checks, so a null argument is passed straight to the constructor.
   */
  public static AboutViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      IAboutRepository aboutRepository, ILocaleManager localeManager,
      IFooterVMDelegate footerVMDelegate) {
    return new AboutViewModel(savedStateHandle, scopesProvider, schedulerProvider, aboutRepository, localeManager, footerVMDelegate);
  }
}
