/*
 * Produces an ITicketCategoryViewModel from a TicketCategoryFragment, a general and a withdrawal
 * CustomerSupportHandle, and four Scheduler instances, all taken from Providers and passed to
 * TicketsCategoryFragmentModule.provideViewModel. The constructor and create just store the
 * Providers. Each get resolves all seven in order and calls the module anew, so no instance is
 * kept here. Unlike TicketFragmentModule, whose view model takes a single handle, this view model
 * is handed both handles itself.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.ui.view.fragment.TicketCategoryFragment;
import com.meldalor.ui.viewmodel.contract.ITicketCategoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TicketsCategoryFragmentModule_ProvideViewModelFactory implements Factory<ITicketCategoryViewModel> {
  private final TicketsCategoryFragmentModule module;

  private final Provider<TicketCategoryFragment> fragmentProvider;

  /**
   * The two handle Providers share one type and are told apart only by position, general before
   * withdrawal, in the constructor, in create and in both module calls. Reversing them compiles
   * but swaps the handles the view model receives.
   */
  private final Provider<CustomerSupportHandle> generalHandleProvider;

  private final Provider<CustomerSupportHandle> withdrawalHandleProvider;

  /**
   * The four Scheduler Providers likewise rely on order alone: ui, io, computation, new.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public TicketsCategoryFragmentModule_ProvideViewModelFactory(
      TicketsCategoryFragmentModule module, 
      Provider<TicketCategoryFragment> fragmentProvider, 
      Provider<CustomerSupportHandle> generalHandleProvider, 
      Provider<CustomerSupportHandle> withdrawalHandleProvider, 
      Provider<Scheduler> uiSchedulerProvider, 
      Provider<Scheduler> ioSchedulerProvider, 
      Provider<Scheduler> computationSchedulerProvider, 
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.generalHandleProvider = generalHandleProvider;
    this.withdrawalHandleProvider = withdrawalHandleProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ITicketCategoryViewModel get() {
    // Arguments are evaluated left to right, fragment first and new scheduler last. A null view
    // model ends in a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(), 
            generalHandleProvider.get(), 
            withdrawalHandleProvider.get(), 
            uiSchedulerProvider.get(), 
            ioSchedulerProvider.get(), 
            computationSchedulerProvider.get(), 
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketsCategoryFragmentModule_ProvideViewModelFactory create(
      TicketsCategoryFragmentModule module, 
      Provider<TicketCategoryFragment> fragmentProvider, 
      Provider<CustomerSupportHandle> generalHandleProvider, 
      Provider<CustomerSupportHandle> withdrawalHandleProvider, 
      Provider<Scheduler> uiSchedulerProvider, 
      Provider<Scheduler> ioSchedulerProvider, 
      Provider<Scheduler> computationSchedulerProvider, 
      Provider<Scheduler> newSchedulerProvider) {
    return new TicketsCategoryFragmentModule_ProvideViewModelFactory(
        module, 
        fragmentProvider, 
        generalHandleProvider, 
        withdrawalHandleProvider, 
        uiSchedulerProvider, 
        ioSchedulerProvider, 
        computationSchedulerProvider, 
        newSchedulerProvider);
  }

  /**
   * Offers the same module call and null check to callers already holding the fragment, both
   * handles and the schedulers, with the parameters in the same order as get.
   */
  public static ITicketCategoryViewModel proxyProvideViewModel(
      TicketsCategoryFragmentModule instance, 
      TicketCategoryFragment fragment, 
      CustomerSupportHandle generalHandle, 
      CustomerSupportHandle withdrawalHandle, 
      Scheduler uiScheduler, 
      Scheduler ioScheduler, 
      Scheduler computationScheduler, 
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, 
            generalHandle, 
            withdrawalHandle, 
            uiScheduler, 
            ioScheduler, 
            computationScheduler, 
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
