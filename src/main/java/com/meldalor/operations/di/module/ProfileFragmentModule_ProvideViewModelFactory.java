/*
 * Builds the profile view model for a ProfileFragment. It resolves four dependencies through their
 * providers and passes them to ProfileFragmentModule.provideViewModel. The constructor and create
 * only store the module and the providers, and nothing is resolved until get is called. Each get
 * call asks every provider again, in the order fragment, scheduler provider, scopes provider,
 * operations use case. If the module method returns null, the result is rejected with a
 * NullPointerException that carries a fixed message.
 */
package com.meldalor.operations.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.operations.domain.uc.IOperationsUC;
import com.meldalor.operations.ui.view.ProfileFragment;
import com.meldalor.operations.ui.viewmodel.IProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_ProvideViewModelFactory implements Factory<IProfileViewModel> {
  private final ProfileFragmentModule module;

  private final Provider<ProfileFragment> fragmentProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IOperationsUC> operationsUCProvider;

  public ProfileFragmentModule_ProvideViewModelFactory(
      ProfileFragmentModule module,
      Provider<ProfileFragment> fragmentProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IOperationsUC> operationsUCProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.operationsUCProvider = operationsUCProvider;
  }

  @Override
  public IProfileViewModel get() {
    // The providers are queried at call time, so whether the same instances come back depends on
    // how each provider is bound, not on this class.
    return proxyProvideViewModel(module, fragmentProvider.get(), schedulerProvider.get(), scopesProvider.get(), operationsUCProvider.get());
  }

  public static ProfileFragmentModule_ProvideViewModelFactory create(
      ProfileFragmentModule module,
      Provider<ProfileFragment> fragmentProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<IOperationsUC> operationsUCProvider) {
    return new ProfileFragmentModule_ProvideViewModelFactory(module, fragmentProvider, schedulerProvider, scopesProvider, operationsUCProvider);
  }

  /**
   * Static entry point that lets callers holding plain values instead of providers reach the
   * module method, with the same null check applied.
   */
  public static IProfileViewModel proxyProvideViewModel(ProfileFragmentModule instance, ProfileFragment fragment, ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider, IOperationsUC operations) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, schedulerProvider, scopesProvider, operations), "Cannot return null from a non-@Nullable @Provides method");
  }
}
