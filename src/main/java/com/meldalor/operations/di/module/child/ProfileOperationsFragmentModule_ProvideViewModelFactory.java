/*
 * Produces the operations tab view model for a ProfileOperationsFragment from seven providers: the
 * fragment, the parent profile view model, the date and currency formatters, a tablet flag, a
 * scheduler provider and a scopes provider. The constructor and create merely keep references. get
 * pulls one value from each provider in that order and forwards them to
 * ProfileOperationsFragmentModule.provideViewModel. The result passes through a non-null check, so
 * on this path a null view model from the module becomes a NullPointerException instead of being
 * returned.
 */
package com.meldalor.operations.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.operations.ui.view.child.ProfileOperationsFragment;
import com.meldalor.operations.ui.viewmodel.IProfileViewModel;
import com.meldalor.operations.ui.viewmodel.child.IProfileOperationsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileOperationsFragmentModule_ProvideViewModelFactory implements Factory<IProfileOperationsViewModel> {
  private final ProfileOperationsFragmentModule module;

  private final Provider<ProfileOperationsFragment> fragmentProvider;

  /**
   * Source of the IProfileViewModel passed as the parent argument. It has the same type as the
   * parent provider in the bets tab factory.
   */
  private final Provider<IProfileViewModel> parentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * This Boolean provider's value is unboxed inside get. A null value raises a
   * NullPointerException there, before any view model is created.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  public ProfileOperationsFragmentModule_ProvideViewModelFactory(
      ProfileOperationsFragmentModule module,
      Provider<ProfileOperationsFragment> fragmentProvider,
      Provider<IProfileViewModel> parentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.parentProvider = parentProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.isTabletProvider = isTabletProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public IProfileOperationsViewModel get() {
    // All providers are resolved again on every call. This class keeps no cached instance, so
    // repeated get calls go back to the module each time.
    return proxyProvideViewModel(module, fragmentProvider.get(), parentProvider.get(), dateFormatFactoryProvider.get(), currencyFormatterProvider.get(), isTabletProvider.get(), schedulerProvider.get(), scopesProvider.get());
  }

  public static ProfileOperationsFragmentModule_ProvideViewModelFactory create(
      ProfileOperationsFragmentModule module,
      Provider<ProfileOperationsFragment> fragmentProvider,
      Provider<IProfileViewModel> parentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider) {
    return new ProfileOperationsFragmentModule_ProvideViewModelFactory(module, fragmentProvider, parentProvider, dateFormatFactoryProvider, currencyFormatterProvider, isTabletProvider, schedulerProvider, scopesProvider);
  }

  /**
   * Usable without providers: it calls the module directly. It throws a NullPointerException with
   * the fixed message if provideViewModel returns null.
   */
  public static IProfileOperationsViewModel proxyProvideViewModel(ProfileOperationsFragmentModule instance, ProfileOperationsFragment fragment, IProfileViewModel parent, DateFormatFactory dateFormatFactory, CurrencyFormatter currencyFormatter, boolean isTablet, ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, parent, dateFormatFactory, currencyFormatter, isTablet, schedulerProvider, scopesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
