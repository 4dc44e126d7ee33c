/*
 * Builds an ITicketRepository by passing an Android Context, an IUserController and a
 * CustomerSupportHandle to TicketFragmentModule.provideRepository. The Providers are stored at
 * construction and read only in get, in the order context, controller, handle. The static proxy
 * method takes ready instances instead.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.repository.contract.ITicketRepository;
import com.meldalor.sdk.CustomerSupportHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketFragmentModule_ProvideRepositoryFactory implements Factory<ITicketRepository> {
  private final TicketFragmentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Only one CustomerSupportHandle enters the repository. The handle factory in this package, by
   * contrast, receives two handles and returns one.
   */
  private final Provider<CustomerSupportHandle> handleProvider;

  public TicketFragmentModule_ProvideRepositoryFactory(
      TicketFragmentModule module, 
      Provider<Context> contextProvider, 
      Provider<IUserController> userControllerProvider, 
      Provider<CustomerSupportHandle> handleProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userControllerProvider = userControllerProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public ITicketRepository get() {
    // Each call resolves all three Providers and calls the module again. A null repository raises
    // a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRepository(
            contextProvider.get(), userControllerProvider.get(), handleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketFragmentModule_ProvideRepositoryFactory create(
      TicketFragmentModule module, 
      Provider<Context> contextProvider, 
      Provider<IUserController> userControllerProvider, 
      Provider<CustomerSupportHandle> handleProvider) {
    return new TicketFragmentModule_ProvideRepositoryFactory(
        module, contextProvider, userControllerProvider, handleProvider);
  }

  public static ITicketRepository proxyProvideRepository(
      TicketFragmentModule instance, 
      Context context, 
      IUserController userController, 
      CustomerSupportHandle handle) {
    return Preconditions.checkNotNull(
        instance.provideRepository(context, userController, handle),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
