/*
 * Obtains an IAppUpdateDrawerVMDelegate by calling a provides method on an
 * AppUpdateDrawerVMDelegateModule instance. The factory keeps that module object plus four
 * Providers, for the update use case, the scheduler provider, the scopes provider and the app meta
 * info. get() resolves the four in that order and passes them, with the module, to the static
 * provideAppUpdateDrawerVMDelegate. That static method rejects a null result, so a module method
 * returning null fails at lookup time instead of later.
 */
package com.meldalor.appupdate.impl.di;

import com.meldalor.appupdate.api.domain.IAppUpdateUC;
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateDrawerVMDelegate;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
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
public final class AppUpdateDrawerVMDelegateModule_ProvideAppUpdateDrawerVMDelegateFactory implements Factory<IAppUpdateDrawerVMDelegate> {
  // Held directly, not through a Provider, because the provides method is an instance method of
  // the module and needs the object itself.
  private final AppUpdateDrawerVMDelegateModule module;

  private final Provider<IAppUpdateUC> appUpdateUCProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public AppUpdateDrawerVMDelegateModule_ProvideAppUpdateDrawerVMDelegateFactory(
      AppUpdateDrawerVMDelegateModule module, Provider<IAppUpdateUC> appUpdateUCProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.appUpdateUCProvider = appUpdateUCProvider;
    this.schedulersProvider = schedulersProvider;
    this.scopesProvider = scopesProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public IAppUpdateDrawerVMDelegate get() {
    // Nothing is cached here, so each call runs the module's provides method again with freshly
    // resolved arguments.
    return provideAppUpdateDrawerVMDelegate(module, appUpdateUCProvider.get(), schedulersProvider.get(), scopesProvider.get(), appMetaInfoProvider.get());
  }

  public static AppUpdateDrawerVMDelegateModule_ProvideAppUpdateDrawerVMDelegateFactory create(
      AppUpdateDrawerVMDelegateModule module, Provider<IAppUpdateUC> appUpdateUCProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new AppUpdateDrawerVMDelegateModule_ProvideAppUpdateDrawerVMDelegateFactory(module, appUpdateUCProvider, schedulersProvider, scopesProvider, appMetaInfoProvider);
  }

  public static IAppUpdateDrawerVMDelegate provideAppUpdateDrawerVMDelegate(
      AppUpdateDrawerVMDelegateModule instance, IAppUpdateUC appUpdateUC,
      ISchedulerProvider schedulersProvider, IScopesProvider scopesProvider,
      IAppMetaInfo appMetaInfo) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null; otherwise
    // it returns the same delegate unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateDrawerVMDelegate(appUpdateUC, schedulersProvider, scopesProvider, appMetaInfo));
  }
}
