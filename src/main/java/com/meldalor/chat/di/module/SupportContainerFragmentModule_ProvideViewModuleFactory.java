/*
 * Supplies an ISupportContainerViewModel by resolving four dependencies, the fragment among them,
 * and passing them to the held module's provideViewModule method. Each call to get() resolves all
 * four providers and invokes the module method again. The static proxy method makes that call and
 * refuses a null result.
 */
package com.meldalor.chat.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.chat.ui.view.SupportContainerFragment;
import com.meldalor.chat.ui.viewmodel.ISupportContainerViewModel;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportContainerFragmentModule_ProvideViewModuleFactory implements Factory<ISupportContainerViewModel> {
  /**
   * Held as an object rather than a Provider, because provideViewModule is called on this
   * instance.
   */
  private final SupportContainerFragmentModule module;

  /**
   * The view model is built from the fragment instance itself, so this provider must be able to
   * return the fragment being set up.
   */
  private final Provider<SupportContainerFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  public SupportContainerFragmentModule_ProvideViewModuleFactory(SupportContainerFragmentModule module,
      Provider<SupportContainerFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController> sessionControllerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public ISupportContainerViewModel get() {
    // Providers are resolved in argument order on every call, with no caching of the resulting
    // view model.
    return proxyProvideViewModule(module, fragmentProvider.get(), scopesProvider.get(), schedulerProvider.get(), sessionControllerProvider.get());
  }

  public static SupportContainerFragmentModule_ProvideViewModuleFactory create(SupportContainerFragmentModule module,
      Provider<SupportContainerFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController> sessionControllerProvider) {
    return new SupportContainerFragmentModule_ProvideViewModuleFactory(module, fragmentProvider, scopesProvider, schedulerProvider, sessionControllerProvider);
  }

  public static ISupportContainerViewModel proxyProvideViewModule(
      SupportContainerFragmentModule instance, SupportContainerFragment fragment,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      ISessionController sessionController) {
    // If provideViewModule returns null, this throws NullPointerException with the given message
    // rather than returning null.
    return Preconditions.checkNotNull(instance.provideViewModule(fragment, scopesProvider, schedulerProvider, sessionController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
