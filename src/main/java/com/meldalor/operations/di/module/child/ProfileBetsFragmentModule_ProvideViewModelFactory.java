/*
 * Creates the bets tab view model for a ProfileBetsFragment from seven providers: the fragment,
 * the parent profile view model, the date and currency formatters, a tablet flag, the scheduler
 * provider and the scopes provider. The constructor and create only keep references. get resolves
 * one value from each provider, in constructor parameter order, and passes them to
 * ProfileBetsFragmentModule.provideViewModel. The module's result is checked for null before it is
 * returned, so a null view model surfaces as a NullPointerException instead of being injected.
 */
package com.meldalor.operations.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.operations.ui.view.child.ProfileBetsFragment;
import com.meldalor.operations.ui.viewmodel.IProfileViewModel;
import com.meldalor.operations.ui.viewmodel.child.IProfileBetsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileBetsFragmentModule_ProvideViewModelFactory implements Factory<IProfileBetsViewModel> {
  private final ProfileBetsFragmentModule module;

  private final Provider<ProfileBetsFragment> fragmentProvider;

  /**
   * Supplies the IProfileViewModel that is handed to the child view model as its parent argument.
   */
  private final Provider<IProfileViewModel> parentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * This flag is boxed, and get unboxes it into the primitive boolean parameter of
   * proxyProvideViewModel. A provider that returns null therefore throws a NullPointerException
   * before the module is reached.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  public ProfileBetsFragmentModule_ProvideViewModelFactory(
      ProfileBetsFragmentModule module,
      Provider<ProfileBetsFragment> fragmentProvider,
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
  public IProfileBetsViewModel get() {
    // Each call resolves all seven providers afresh. A provider that throws aborts construction
    // before the module method runs.
    return proxyProvideViewModel(module, fragmentProvider.get(), parentProvider.get(), dateFormatFactoryProvider.get(), currencyFormatterProvider.get(), isTabletProvider.get(), schedulerProvider.get(), scopesProvider.get());
  }

  public static ProfileBetsFragmentModule_ProvideViewModelFactory create(
      ProfileBetsFragmentModule module,
      Provider<ProfileBetsFragment> fragmentProvider,
      Provider<IProfileViewModel> parentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider) {
    return new ProfileBetsFragmentModule_ProvideViewModelFactory(module, fragmentProvider, parentProvider, dateFormatFactoryProvider, currencyFormatterProvider, isTabletProvider, schedulerProvider, scopesProvider);
  }

  /**
   * isTablet is a primitive here, so callers who pass values directly cannot hand it null. The
   * module's result must be non-null, or checkNotNull throws with the fixed message.
   */
  public static IProfileBetsViewModel proxyProvideViewModel(ProfileBetsFragmentModule instance, ProfileBetsFragment fragment, IProfileViewModel parent, DateFormatFactory dateFormatFactory, CurrencyFormatter currencyFormatter, boolean isTablet, ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, parent, dateFormatFactory, currencyFormatter, isTablet, schedulerProvider, scopesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
