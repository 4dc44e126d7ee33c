/*
 * Builds the help center search view model from a search fragment, scopes, schedulers, a
 * repository and a cache, passing them in that order to HelpCenterSearchModule.provideViewModule.
 * Its inputs match the main help center factory's except for the fragment type. As there, every
 * get resolves all providers anew while the module object stays the same across calls.
 */
package com.meldalor.helpcenter.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.helpcenter.domain.cache.IHelpCenterCache;
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository;
import com.meldalor.helpcenter.ui.view.HelpCenterSearchFragment;
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCenterSearchModule_ProvideViewModuleFactory implements Factory<IHelpCenterSearchViewModel> {
  /**
   * This is the only field not wrapped in a provider. A null module would fail with a
   * NullPointerException on the first get, not at construction.
   */
  private final HelpCenterSearchModule module;

  private final Provider<HelpCenterSearchFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IHelpCenterRepository> repositoryProvider;

  private final Provider<IHelpCenterCache> cacheProvider;

  public HelpCenterSearchModule_ProvideViewModuleFactory(HelpCenterSearchModule module,
      Provider<HelpCenterSearchFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IHelpCenterRepository> repositoryProvider,
      Provider<IHelpCenterCache> cacheProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IHelpCenterSearchViewModel get() {
    // All five providers are asked before the module runs. A failure in any one of them means no
    // view model is built and no later provider is called.
    return proxyProvideViewModule(module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get(), repositoryProvider.get(), cacheProvider.get());
  }

  public static HelpCenterSearchModule_ProvideViewModuleFactory create(
      HelpCenterSearchModule module, Provider<HelpCenterSearchFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IHelpCenterRepository> repositoryProvider,
      Provider<IHelpCenterCache> cacheProvider) {
    return new HelpCenterSearchModule_ProvideViewModuleFactory(module, fragmentProvider, scopesProvider, schedulersProvider, repositoryProvider, cacheProvider);
  }

  /**
   * checkNotNull returns its argument unchanged when it is non-null, so a valid view model passes
   * straight through to the caller.
   */
  public static IHelpCenterSearchViewModel proxyProvideViewModule(HelpCenterSearchModule instance,
      HelpCenterSearchFragment fragment, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IHelpCenterRepository repository,
      IHelpCenterCache cache) {
    return Preconditions.checkNotNull(instance.provideViewModule(fragment, scopesProvider, schedulersProvider, repository, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
