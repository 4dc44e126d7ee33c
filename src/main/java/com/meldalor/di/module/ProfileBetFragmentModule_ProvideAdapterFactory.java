/*
 * Supplies a ProfileBetsAdapter for dependency injection by resolving seven providers and passing
 * the results to ProfileBetFragmentModule.provideAdapter. The seven are a fragment, a
 * DateFormatFactory, a CurrencyFormatter and four schedulers. create and the constructor only
 * store the module and the providers, so nothing is resolved until get runs. get forwards the
 * resolved values in declaration order and rejects a null adapter with an exception.
 * proxyProvideAdapter makes the same module call and applies the same check to values already in
 * hand.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.ProfileBetsAdapter;
import com.meldalor.ui.view.fragment.ProfileInnerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfileBetFragmentModule_ProvideAdapterFactory
    implements Factory<ProfileBetsAdapter> {
  /**
   * Module whose provideAdapter does the actual construction; this class adds only provider lookup
   * and the null check.
   */
  private final ProfileBetFragmentModule module;

  private final Provider<ProfileInnerFragment> fragmentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * The scheduler arguments must stay in the order provideAdapter expects. All four are of type
   * Scheduler, so a swap is not caught at compile time.
   */
  public ProfileBetFragmentModule_ProvideAdapterFactory(
      ProfileBetFragmentModule module,
      Provider<ProfileInnerFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Nothing here caches, so two calls mean two provideAdapter invocations, and two adapters unless
   * the module returns a shared one. A provider that throws stops the call before the module is
   * reached, and its exception goes to the caller unchanged.
   */
  @Override
  public ProfileBetsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(
            fragmentProvider.get(),
            dateFormatFactoryProvider.get(),
            currencyFormatterProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor with the same arguments. It checks nothing itself, so a null
   * provider only surfaces as a NullPointerException once get tries to use it.
   */
  public static ProfileBetFragmentModule_ProvideAdapterFactory create(
      ProfileBetFragmentModule module,
      Provider<ProfileInnerFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new ProfileBetFragmentModule_ProvideAdapterFactory(
        module,
        fragmentProvider,
        dateFormatFactoryProvider,
        currencyFormatterProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Calls provideAdapter directly with the given objects and no Provider indirection. A null
   * adapter still raises the same exception as in get.
   */
  public static ProfileBetsAdapter proxyProvideAdapter(
      ProfileBetFragmentModule instance,
      ProfileInnerFragment fragment,
      DateFormatFactory dateFormatFactory,
      CurrencyFormatter currencyFormatter,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(
            fragment, dateFormatFactory, currencyFormatter, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
