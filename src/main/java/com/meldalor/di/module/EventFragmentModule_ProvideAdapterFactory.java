/*
 * Creates an EventAdapter by fetching an EventFragment, an RxEnvironment, a DateFormatFactory and
 * a CurrencyFormatter from their providers and handing them to EventFragmentModule.provideAdapter.
 * The providers are stored at construction and queried only when get() runs. create builds the
 * factory from the same inputs. proxyProvideAdapter lets a caller with resolved instances make the
 * identical module call.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.RxEnvironment;
import com.meldalor.ui.view.adapter.EventAdapter;
import com.meldalor.ui.view.fragment.EventFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventFragmentModule_ProvideAdapterFactory implements Factory<EventAdapter> {
  private final EventFragmentModule module;

  private final Provider<EventFragment> fragmentProvider;

  /**
   * The RxEnvironment provider. EventFragmentModule also has provideRxEnvironment, which builds an
   * RxEnvironment from four Schedulers.
   */
  private final Provider<RxEnvironment> rxEnvironmentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public EventFragmentModule_ProvideAdapterFactory(EventFragmentModule module,
      Provider<EventFragment> fragmentProvider, Provider<RxEnvironment> rxEnvironmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.rxEnvironmentProvider = rxEnvironmentProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public EventAdapter get() {
    // Each provider is asked once per call, from left to right, so two get() calls make two
    // separate provideAdapter calls. A null adapter throws a NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get(), rxEnvironmentProvider.get(), dateFormatFactoryProvider.get(), currencyFormatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventFragmentModule_ProvideAdapterFactory create(EventFragmentModule module,
      Provider<EventFragment> fragmentProvider, Provider<RxEnvironment> rxEnvironmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new EventFragmentModule_ProvideAdapterFactory(module, fragmentProvider, rxEnvironmentProvider, dateFormatFactoryProvider, currencyFormatterProvider);
  }

  /**
   * Skips provider lookups; the four arguments go straight to provideAdapter, and only its return
   * value is null-checked.
   */
  public static EventAdapter proxyProvideAdapter(EventFragmentModule instance,
      EventFragment fragment, RxEnvironment rxEnvironment, DateFormatFactory dateFormatFactory,
      CurrencyFormatter currencyFormatter) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment, rxEnvironment, dateFormatFactory, currencyFormatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
