/*
 * Produces an ITicketCategoryViewModel by resolving seven providers and passing their values, plus
 * the stored TicketsCategoryFragmentModule, to the module's provideViewModel method. get does the
 * resolving and defers to the static proxyProvideViewModel, which refuses a null result. The
 * constructor and create just keep their arguments.
 */
package com.meldalor.tickets.di.module;

import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.tickets.ui.view.TicketCategoryFragment;
import com.meldalor.tickets.ui.viewmodel.ITicketCategoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TicketsCategoryFragmentModule_ProvideViewModelFactory implements Factory<ITicketCategoryViewModel> {
  private final TicketsCategoryFragmentModule module;

  private final Provider<TicketCategoryFragment> fragmentProvider;

  /**
   * Unboxed to a primitive boolean on the way into proxyProvideViewModel, so a null from this
   * provider throws a NullPointerException before the module is called.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<CustomerSupportHandle> generalHandleProvider;

  /**
   * The four Scheduler providers share one type and are matched only by position: ui, io,
   * computation, new. A swapped argument compiles and hands the view model the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public TicketsCategoryFragmentModule_ProvideViewModelFactory(
      TicketsCategoryFragmentModule module, Provider<TicketCategoryFragment> fragmentProvider,
      Provider<Boolean> isTabletProvider, Provider<CustomerSupportHandle> generalHandleProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.isTabletProvider = isTabletProvider;
    this.generalHandleProvider = generalHandleProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Each call resolves all seven providers again and calls provideViewModel again; nothing here
   * caches the view model.
   */
  @Override
  public ITicketCategoryViewModel get() {
    return proxyProvideViewModel(module, fragmentProvider.get(), isTabletProvider.get(), generalHandleProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static TicketsCategoryFragmentModule_ProvideViewModelFactory create(
      TicketsCategoryFragmentModule module, Provider<TicketCategoryFragment> fragmentProvider,
      Provider<Boolean> isTabletProvider, Provider<CustomerSupportHandle> generalHandleProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new TicketsCategoryFragmentModule_ProvideViewModelFactory(module, fragmentProvider, isTabletProvider, generalHandleProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null, so a caller
   * gets either a view model or an exception.
   */
  public static ITicketCategoryViewModel proxyProvideViewModel(
      TicketsCategoryFragmentModule instance, TicketCategoryFragment fragment, boolean isTablet,
      CustomerSupportHandle generalHandle, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, isTablet, generalHandle, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
