/*
 * Creates the main help center view model by collecting a fragment, scopes, schedulers, a
 * repository and a cache from providers and passing them to HelpCenterModule.provideViewModule.
 * get resolves every provider on each call. The static proxy guards the module's result, so a null
 * view model surfaces as a NullPointerException at construction time.
 */
package com.meldalor.helpcenter.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.helpcenter.domain.cache.IHelpCenterCache;
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository;
import com.meldalor.helpcenter.ui.view.HelpCenterFragment;
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCenterModule_ProvideViewModuleFactory implements Factory<IHelpCenterViewModel> {
  private final HelpCenterModule module;

  private final Provider<HelpCenterFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IHelpCenterRepository> repositoryProvider;

  private final Provider<IHelpCenterCache> cacheProvider;

  /**
   * The module instance is stored as is rather than behind a provider, so any state it holds is
   * shared by every view model this factory builds.
   */
  public HelpCenterModule_ProvideViewModuleFactory(HelpCenterModule module,
      Provider<HelpCenterFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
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
  public IHelpCenterViewModel get() {
    // Unlike the article-feedback factory, this one also pulls a cache. The argument order must
    // match provideViewModule's parameters, and the types enforce this because all five are
    // distinct.
    return proxyProvideViewModule(module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get(), repositoryProvider.get(), cacheProvider.get());
  }

  public static HelpCenterModule_ProvideViewModuleFactory create(HelpCenterModule module,
      Provider<HelpCenterFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IHelpCenterRepository> repositoryProvider,
      Provider<IHelpCenterCache> cacheProvider) {
    return new HelpCenterModule_ProvideViewModuleFactory(module, fragmentProvider, scopesProvider, schedulersProvider, repositoryProvider, cacheProvider);
  }

  /**
   * Callable directly with already resolved objects, bypassing the providers. This keeps the null
   * check in one place for both paths.
   */
  public static IHelpCenterViewModel proxyProvideViewModule(HelpCenterModule instance,
      HelpCenterFragment fragment, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IHelpCenterRepository repository,
      IHelpCenterCache cache) {
    return Preconditions.checkNotNull(instance.provideViewModule(fragment, scopesProvider, schedulersProvider, repository, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
