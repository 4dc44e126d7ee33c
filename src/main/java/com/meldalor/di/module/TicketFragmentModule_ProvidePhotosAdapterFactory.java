/*
 * Supplies an AttachmentsAdapter built by TicketFragmentModule.providePhotosAdapter from the
 * TicketFragment that fragmentProvider yields. get reads the Provider and calls the module anew on
 * each request, while the static proxy method takes the fragment directly. Both throw a
 * NullPointerException with the shared message if the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.adapter.AttachmentsAdapter;
import com.meldalor.ui.view.fragment.TicketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketFragmentModule_ProvidePhotosAdapterFactory implements Factory<AttachmentsAdapter> {
  private final TicketFragmentModule module;

  private final Provider<TicketFragment> fragmentProvider;

  public TicketFragmentModule_ProvidePhotosAdapterFactory(
      TicketFragmentModule module, Provider<TicketFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AttachmentsAdapter get() {
    return Preconditions.checkNotNull(
        module.providePhotosAdapter(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketFragmentModule_ProvidePhotosAdapterFactory create(
      TicketFragmentModule module, Provider<TicketFragment> fragmentProvider) {
    return new TicketFragmentModule_ProvidePhotosAdapterFactory(module, fragmentProvider);
  }

  public static AttachmentsAdapter proxyProvidePhotosAdapter(
      TicketFragmentModule instance, TicketFragment fragment) {
    return Preconditions.checkNotNull(
        instance.providePhotosAdapter(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
