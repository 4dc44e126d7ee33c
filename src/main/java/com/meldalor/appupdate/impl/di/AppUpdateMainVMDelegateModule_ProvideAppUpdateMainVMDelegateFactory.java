/*
 * Supplies an IAppUpdateMainVMDelegate by delegating to
 * AppUpdateMainVMDelegateModule.provideAppUpdateMainVMDelegate. It stores the module instance and
 * three Providers, for scopes, schedulers and the update use case. get() resolves them in that
 * order, which is also the parameter order of the module method. The static helper then checks the
 * returned delegate for null.
 */
package com.meldalor.appupdate.impl.di;

import com.meldalor.appupdate.api.domain.IAppUpdateUC;
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppUpdateMainVMDelegateModule_ProvideAppUpdateMainVMDelegateFactory implements Factory<IAppUpdateMainVMDelegate> {
  // The module is stored as a plain object because its provides method is called on this instance.
  private final AppUpdateMainVMDelegateModule module;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IAppUpdateUC> appUpdateUCProvider;

  public AppUpdateMainVMDelegateModule_ProvideAppUpdateMainVMDelegateFactory(
      AppUpdateMainVMDelegateModule module, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppUpdateUC> appUpdateUCProvider) {
    this.module = module;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.appUpdateUCProvider = appUpdateUCProvider;
  }

  @Override
  public IAppUpdateMainVMDelegate get() {
    // Each call asks the module again, so whether callers share one delegate depends entirely on
    // what the module method returns.
    return provideAppUpdateMainVMDelegate(module, scopesProvider.get(), schedulersProvider.get(), appUpdateUCProvider.get());
  }

  public static AppUpdateMainVMDelegateModule_ProvideAppUpdateMainVMDelegateFactory create(
      AppUpdateMainVMDelegateModule module, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppUpdateUC> appUpdateUCProvider) {
    return new AppUpdateMainVMDelegateModule_ProvideAppUpdateMainVMDelegateFactory(module, scopesProvider, schedulersProvider, appUpdateUCProvider);
  }

  public static IAppUpdateMainVMDelegate provideAppUpdateMainVMDelegate(
      AppUpdateMainVMDelegateModule instance, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IAppUpdateUC appUpdateUC) {
    // A null from the module method triggers NullPointerException here instead of being handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateMainVMDelegate(scopesProvider, schedulersProvider, appUpdateUC));
  }
}
