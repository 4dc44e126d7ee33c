/*
 * Creates an ITicketViewModel for a TicketFragment by gathering the fragment, a
 * CustomerSupportHandle, an ITicketRepository and four Scheduler instances from Providers and
 * forwarding them to TicketFragmentModule.provideViewModel. Construction through the constructor
 * or create only stores the Providers. get does the seven lookups and the module call every time
 * it runs, keeping nothing between calls. The static proxy method takes the seven values directly
 * for callers that already hold them.
 */
package com.meldalor.di.module;

import com.meldalor.data.repository.contract.ITicketRepository;
import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.ui.view.fragment.TicketFragment;
import com.meldalor.ui.viewmodel.contract.ITicketViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TicketFragmentModule_ProvideViewModelFactory implements Factory<ITicketViewModel> {
  private final TicketFragmentModule module;

  private final Provider<TicketFragment> fragmentProvider;

  private final Provider<CustomerSupportHandle> handleProvider;

  /**
   * The repository comes through its own Provider, so building a view model can in turn run
   * whatever creates the repository.
   */
  private final Provider<ITicketRepository> ticketRepositoryProvider;

  /**
   * These four share the Scheduler type and are matched only by position in the constructor, in
   * create and in the module call. Keep ui, io, computation, new in that order in every signature,
   * since a swap still compiles.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public TicketFragmentModule_ProvideViewModelFactory(
      TicketFragmentModule module, 
      Provider<TicketFragment> fragmentProvider, 
      Provider<CustomerSupportHandle> handleProvider, 
      Provider<ITicketRepository> ticketRepositoryProvider, 
      Provider<Scheduler> uiSchedulerProvider, 
      Provider<Scheduler> ioSchedulerProvider, 
      Provider<Scheduler> computationSchedulerProvider, 
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.handleProvider = handleProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ITicketViewModel get() {
    // The lookups run in argument order, fragment first and new scheduler last. A null view model
    // is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(), 
            handleProvider.get(), 
            ticketRepositoryProvider.get(), 
            uiSchedulerProvider.get(), 
            ioSchedulerProvider.get(), 
            computationSchedulerProvider.get(), 
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketFragmentModule_ProvideViewModelFactory create(
      TicketFragmentModule module, 
      Provider<TicketFragment> fragmentProvider, 
      Provider<CustomerSupportHandle> handleProvider, 
      Provider<ITicketRepository> ticketRepositoryProvider, 
      Provider<Scheduler> uiSchedulerProvider, 
      Provider<Scheduler> ioSchedulerProvider, 
      Provider<Scheduler> computationSchedulerProvider, 
      Provider<Scheduler> newSchedulerProvider) {
    return new TicketFragmentModule_ProvideViewModelFactory(
        module, 
        fragmentProvider, 
        handleProvider, 
        ticketRepositoryProvider, 
        uiSchedulerProvider, 
        ioSchedulerProvider, 
        computationSchedulerProvider, 
        newSchedulerProvider);
  }

  /**
   * Mirrors get without Providers, passing the values in the same order and applying the same null
   * check.
   */
  public static ITicketViewModel proxyProvideViewModel(
      TicketFragmentModule instance, 
      TicketFragment fragment, 
      CustomerSupportHandle handle, 
      ITicketRepository ticketRepository, 
      Scheduler uiScheduler, 
      Scheduler ioScheduler, 
      Scheduler computationScheduler, 
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, 
            handle, 
            ticketRepository, 
            uiScheduler, 
            ioScheduler, 
            computationScheduler, 
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
