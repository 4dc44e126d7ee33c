/*
 * Hands Dagger a TicketCommentsAdapter made by TicketFragmentModule.provideAdapter from a
 * TicketFragment and a DateFormatFactory. Both Providers are kept from construction and read only
 * inside get. get calls the module each time, so whether the adapter is shared depends on scoping
 * outside this class.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.TicketCommentsAdapter;
import com.meldalor.ui.view.fragment.TicketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketFragmentModule_ProvideAdapterFactory implements Factory<TicketCommentsAdapter> {
  private final TicketFragmentModule module;

  private final Provider<TicketFragment> fragmentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public TicketFragmentModule_ProvideAdapterFactory(
      TicketFragmentModule module, 
      Provider<TicketFragment> fragmentProvider, 
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public TicketCommentsAdapter get() {
    // The fragment is fetched before the DateFormatFactory. A null adapter becomes a
    // NullPointerException with the message below rather than a null injection.
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get(), dateFormatFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketFragmentModule_ProvideAdapterFactory create(
      TicketFragmentModule module, 
      Provider<TicketFragment> fragmentProvider, 
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new TicketFragmentModule_ProvideAdapterFactory(
        module, fragmentProvider, dateFormatFactoryProvider);
  }

  /**
   * Lets a caller that holds concrete objects reach the same module method and null check without
   * building Providers.
   */
  public static TicketCommentsAdapter proxyProvideAdapter(
      TicketFragmentModule instance, 
      TicketFragment fragment, 
      DateFormatFactory dateFormatFactory) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment, dateFormatFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
