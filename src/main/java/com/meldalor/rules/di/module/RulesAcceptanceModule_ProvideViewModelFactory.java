/*
 * Builds the rules-acceptance view model on demand by delegating to
 * RulesAcceptanceModule.provideViewModel. The factory keeps the module and four providers. Each
 * get() resolves the fragment, session updater, scopes provider and scheduler provider, then
 * passes them through proxyProvideViewModel, which rejects a null result. The constructor and
 * create only store references, so nothing is resolved until get() runs.
 */
package com.meldalor.rules.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.rules.ui.view.RulesAcceptanceFragment;
import com.meldalor.rules.ui.viewmodel.IRulesAcceptanceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RulesAcceptanceModule_ProvideViewModelFactory implements Factory<IRulesAcceptanceViewModel> {
  private final RulesAcceptanceModule module;

  private final Provider<RulesAcceptanceFragment> fragmentProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public RulesAcceptanceModule_ProvideViewModelFactory(RulesAcceptanceModule module, Provider<RulesAcceptanceFragment> fragmentProvider, Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IRulesAcceptanceViewModel get() {
    // Arguments are evaluated left to right. If fragmentProvider.get() throws, the other three
    // providers are never called and provideViewModel does not run.
    return proxyProvideViewModel(module, fragmentProvider.get(), sessionUpdaterProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  public static RulesAcceptanceModule_ProvideViewModelFactory create(RulesAcceptanceModule module, Provider<RulesAcceptanceFragment> fragmentProvider, Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider) {
    return new RulesAcceptanceModule_ProvideViewModelFactory(module, fragmentProvider, sessionUpdaterProvider, scopesProvider, schedulersProvider);
  }

  /**
   * This method is static, so code that already holds a module and the four resolved values can
   * call the provides method without building a factory. Preconditions.checkNotNull turns a null
   * return from provideViewModel into a NullPointerException carrying the message below, so null
   * is never handed to the caller.
   */
  public static IRulesAcceptanceViewModel proxyProvideViewModel(RulesAcceptanceModule instance, RulesAcceptanceFragment fragment, ISessionController.Updater sessionUpdater, IScopesProvider scopeProvider, ISchedulerProvider schedulers) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, sessionUpdater, scopeProvider, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
