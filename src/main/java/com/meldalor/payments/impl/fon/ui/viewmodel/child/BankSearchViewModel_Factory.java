/*
 * Builds a BankSearchViewModel for Dagger from five providers, one for each constructor
 * dependency. They are stored at construction and resolved only in get(), which passes their
 * values to the static newInstance, the sole caller of the view model's constructor. create()
 * offers a static way to build the factory. Every get() queries all providers again and returns a
 * new view model.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.payments.commons.network.datasource.IFormSearchDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankSearchViewModel_Factory implements Factory<BankSearchViewModel> {
  /**
   * The provider fields are written once in the constructor and only read in get(). The
   * SavedStateHandle comes first here, unlike the favourite sums factory, so argument order
   * differs between the two.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IFormSearchDataSource> formSearchDataSourceProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public BankSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IFormSearchDataSource> formSearchDataSourceProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.formSearchDataSourceProvider = formSearchDataSourceProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public BankSearchViewModel get() {
    // Providers are evaluated left to right; a failure in one skips the remaining ones, and no
    // view model is created.
    return newInstance(savedStateHandleProvider.get(), formSearchDataSourceProvider.get(), footerVMDelegateProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  /**
   * Wraps the constructor without resolving any provider, so building the factory triggers no
   * dependency work.
   */
  public static BankSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IFormSearchDataSource> formSearchDataSourceProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    return new BankSearchViewModel_Factory(savedStateHandleProvider, formSearchDataSourceProvider, footerVMDelegateProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Takes resolved dependencies in the exact order of the BankSearchViewModel constructor;
   * swapping the two async providers would still compile only if their types matched, which they
   * do not, so order errors surface at compile time.
   */
  public static BankSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      IFormSearchDataSource formSearchDataSource, IFooterVMDelegate footerVMDelegate,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider) {
    return new BankSearchViewModel(savedStateHandle, formSearchDataSource, footerVMDelegate, scopesProvider, schedulersProvider);
  }
}
