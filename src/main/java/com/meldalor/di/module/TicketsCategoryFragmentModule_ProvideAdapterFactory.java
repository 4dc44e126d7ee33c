/*
 * Supplies a TicketCategoryAdapter by giving the TicketCategoryFragment from fragmentProvider to
 * TicketsCategoryFragmentModule.provideAdapter. The fragment is read only inside get, and every
 * get invokes the module again. The static proxy method takes the fragment directly and applies
 * the same null check.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.adapter.TicketCategoryAdapter;
import com.meldalor.ui.view.fragment.TicketCategoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsCategoryFragmentModule_ProvideAdapterFactory implements Factory<TicketCategoryAdapter> {
  private final TicketsCategoryFragmentModule module;

  private final Provider<TicketCategoryFragment> fragmentProvider;

  public TicketsCategoryFragmentModule_ProvideAdapterFactory(
      TicketsCategoryFragmentModule module, 
      Provider<TicketCategoryFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TicketCategoryAdapter get() {
    // A null adapter is rejected with a NullPointerException holding the message below.
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketsCategoryFragmentModule_ProvideAdapterFactory create(
      TicketsCategoryFragmentModule module, 
      Provider<TicketCategoryFragment> fragmentProvider) {
    return new TicketsCategoryFragmentModule_ProvideAdapterFactory(module, fragmentProvider);
  }

  public static TicketCategoryAdapter proxyProvideAdapter(
      TicketsCategoryFragmentModule instance, 
      TicketCategoryFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
