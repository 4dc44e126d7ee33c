/*
 * Yields a CustomerSupportHandle for a TicketFragment by passing the fragment and two candidate
 * handles, general and widthdrawal, to TicketFragmentModule.provideHandle. The module turns those
 * three inputs into the single handle returned. This factory only resolves all three Providers on
 * every get and rejects a null result. The static proxy method accepts the three values directly.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.ui.view.fragment.TicketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketFragmentModule_ProvideHandleFactory implements Factory<CustomerSupportHandle> {
  private final TicketFragmentModule module;

  private final Provider<TicketFragment> fragmentProvider;

  /**
   * Two fields have the same Provider type, and the constructor and create bind them purely by
   * position. The general one must come before the widthdrawal one, or the module receives them
   * reversed with no compile error.
   */
  private final Provider<CustomerSupportHandle> generalSupportHandleProvider;

  private final Provider<CustomerSupportHandle> widthdrawalSupportHandleProvider;

  public TicketFragmentModule_ProvideHandleFactory(
      TicketFragmentModule module, 
      Provider<TicketFragment> fragmentProvider, 
      Provider<CustomerSupportHandle> generalSupportHandleProvider, 
      Provider<CustomerSupportHandle> widthdrawalSupportHandleProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.generalSupportHandleProvider = generalSupportHandleProvider;
    this.widthdrawalSupportHandleProvider = widthdrawalSupportHandleProvider;
  }

  @Override
  public CustomerSupportHandle get() {
    // Both handle Providers are asked on every call, even though only one handle comes back. A
    // null result becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHandle(
            fragmentProvider.get(), 
            generalSupportHandleProvider.get(), 
            widthdrawalSupportHandleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketFragmentModule_ProvideHandleFactory create(
      TicketFragmentModule module, 
      Provider<TicketFragment> fragmentProvider, 
      Provider<CustomerSupportHandle> generalSupportHandleProvider, 
      Provider<CustomerSupportHandle> widthdrawalSupportHandleProvider) {
    return new TicketFragmentModule_ProvideHandleFactory(
        module, fragmentProvider, generalSupportHandleProvider, widthdrawalSupportHandleProvider);
  }

  public static CustomerSupportHandle proxyProvideHandle(
      TicketFragmentModule instance, 
      TicketFragment fragment, 
      CustomerSupportHandle generalSupportHandle, 
      CustomerSupportHandle widthdrawalSupportHandle) {
    return Preconditions.checkNotNull(
        instance.provideHandle(fragment, generalSupportHandle, widthdrawalSupportHandle),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
