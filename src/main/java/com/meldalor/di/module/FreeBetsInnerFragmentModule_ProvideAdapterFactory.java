/*
 * Supplies a FreeBetsListAdapter for a FreebetsInnerFragment, built by
 * FreeBetsInnerFragmentModule.provideAdapter from the fragment, a DateFormatFactory and a
 * CurrencyFormatter. The constructor or create() only stores the module and three providers. get()
 * resolves them at call time, while proxyProvideAdapter takes resolved values directly. Both paths
 * reject a null adapter.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.FreeBetsListAdapter;
import com.meldalor.ui.view.fragment.FreebetsInnerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreeBetsInnerFragmentModule_ProvideAdapterFactory
    implements Factory<FreeBetsListAdapter> {
  private final FreeBetsInnerFragmentModule module;

  private final Provider<FreebetsInnerFragment> fragmentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public FreeBetsInnerFragmentModule_ProvideAdapterFactory(
      FreeBetsInnerFragmentModule module,
      Provider<FreebetsInnerFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public FreeBetsListAdapter get() {
    // Because the providers are asked on every call, two calls to get() invoke provideAdapter
    // twice; whether that yields two adapters depends on the module method, not on this class.
    return Preconditions.checkNotNull(
        module.provideAdapter(
            fragmentProvider.get(),
            dateFormatFactoryProvider.get(),
            currencyFormatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, parameter for parameter.
   */
  public static FreeBetsInnerFragmentModule_ProvideAdapterFactory create(
      FreeBetsInnerFragmentModule module,
      Provider<FreebetsInnerFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new FreeBetsInnerFragmentModule_ProvideAdapterFactory(
        module, fragmentProvider, dateFormatFactoryProvider, currencyFormatterProvider);
  }

  public static FreeBetsListAdapter proxyProvideAdapter(
      FreeBetsInnerFragmentModule instance,
      FreebetsInnerFragment fragment,
      DateFormatFactory dateFormatFactory,
      CurrencyFormatter currencyFormatter) {
    // Same null rule as get(): a null adapter raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment, dateFormatFactory, currencyFormatter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
