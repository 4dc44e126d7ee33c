/*
 * Supplies an AnnouncementAdapter by passing a fragment and a DateFormatFactory, each drawn from
 * its own Provider, to the module's provideAdapter. get() resolves both Providers on every call
 * and rejects a null result. The static proxy method applies the same null check for callers that
 * already hold the two arguments.
 */
package com.meldalor.di.module;

import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.AnnouncementAdapter;
import com.meldalor.ui.view.fragment.AnnouncementListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementListFragmentModule_ProvideAdapterFactory implements Factory<AnnouncementAdapter> {
  private final AnnouncementListFragmentModule module;

  private final Provider<AnnouncementListFragment> fragmentProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * Stores the module and both Providers as given, without checking them, so a null here only
   * fails later when get() dereferences it.
   */
  public AnnouncementListFragmentModule_ProvideAdapterFactory(AnnouncementListFragmentModule module, Provider<AnnouncementListFragment> fragmentProvider, Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public AnnouncementAdapter get() {
    // The fragment is resolved before the date format factory, matching provideAdapter's parameter
    // order. If the module returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null on.
    return Preconditions.checkNotNull(module.provideAdapter(fragmentProvider.get(), dateFormatFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnnouncementListFragmentModule_ProvideAdapterFactory create(AnnouncementListFragmentModule module, Provider<AnnouncementListFragment> fragmentProvider, Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new AnnouncementListFragmentModule_ProvideAdapterFactory(module, fragmentProvider, dateFormatFactoryProvider);
  }

  /**
   * Skips the Providers entirely, so the caller is responsible for supplying already-resolved
   * values in the right order.
   */
  public static AnnouncementAdapter proxyProvideAdapter(AnnouncementListFragmentModule instance, AnnouncementListFragment fragment, DateFormatFactory dateFormatFactory) {
    return Preconditions.checkNotNull(instance.provideAdapter(fragment, dateFormatFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
