/*
 * Builds the article-feedback view model on demand by resolving its four inputs and handing them
 * to the module's provideViewModule method. The module object is held directly and shared across
 * calls. The fragment, scopes, schedulers and repository are fetched from their providers on each
 * get, and a null from the module becomes a NullPointerException instead of being returned.
 */
package com.meldalor.helpcenter.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository;
import com.meldalor.helpcenter.ui.view.HelpCenterArticleFeedbackFragment;
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterArticleFeedbackViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCenterArticleFeedbackModule_ProvideViewModuleFactory implements Factory<IHelpCenterArticleFeedbackViewModel> {
  private final HelpCenterArticleFeedbackModule module;

  private final Provider<HelpCenterArticleFeedbackFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IHelpCenterRepository> helpCenterRepositoryProvider;

  public HelpCenterArticleFeedbackModule_ProvideViewModuleFactory(
      HelpCenterArticleFeedbackModule module,
      Provider<HelpCenterArticleFeedbackFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IHelpCenterRepository> helpCenterRepositoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
  }

  @Override
  public IHelpCenterArticleFeedbackViewModel get() {
    // Java evaluates these provider calls left to right, so the fragment is resolved first. A
    // throwing provider stops the chain before the module method is ever called.
    return proxyProvideViewModule(module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get(), helpCenterRepositoryProvider.get());
  }

  public static HelpCenterArticleFeedbackModule_ProvideViewModuleFactory create(
      HelpCenterArticleFeedbackModule module,
      Provider<HelpCenterArticleFeedbackFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IHelpCenterRepository> helpCenterRepositoryProvider) {
    return new HelpCenterArticleFeedbackModule_ProvideViewModuleFactory(module, fragmentProvider, scopesProvider, schedulersProvider, helpCenterRepositoryProvider);
  }

  /**
   * Static, so the same construction path works without a factory instance. checkNotNull throws
   * with the given message if the module returns null, so callers of get never receive null.
   */
  public static IHelpCenterArticleFeedbackViewModel proxyProvideViewModule(
      HelpCenterArticleFeedbackModule instance, HelpCenterArticleFeedbackFragment fragment,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IHelpCenterRepository repository) {
    return Preconditions.checkNotNull(instance.provideViewModule(fragment, scopesProvider, schedulersProvider, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
