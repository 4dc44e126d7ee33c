/*
 * Produces an ITicketFormViewModel by collecting a TicketFormFragment, a FonProvider and four
 * Scheduler instances from their Providers and passing them to
 * TicketFormFragmentModule.provideViewModel. The constructor stores the Providers without reading
 * them, so nothing is resolved until get is called. Each get repeats all six lookups and the
 * module call, so this class holds no view model. The static proxy method makes the same call with
 * instances the caller already has.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.TicketFormFragment;
import com.meldalor.ui.viewmodel.contract.ITicketFormViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TicketFormFragmentModule_ProvideViewModelFactory implements Factory<ITicketFormViewModel> {
  private final TicketFormFragmentModule module;

  private final Provider<TicketFormFragment> fragmentProvider;

  private final Provider<FonProvider> apiProvider;

  /**
   * The four Scheduler Providers share one type, so only their position tells them apart. Swapping
   * two of them in the constructor or in create would still compile and would hand the module the
   * wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public TicketFormFragmentModule_ProvideViewModelFactory(
      TicketFormFragmentModule module, 
      Provider<TicketFormFragment> fragmentProvider, 
      Provider<FonProvider> apiProvider, 
      Provider<Scheduler> uiSchedulerProvider, 
      Provider<Scheduler> ioSchedulerProvider, 
      Provider<Scheduler> computationSchedulerProvider, 
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.apiProvider = apiProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ITicketFormViewModel get() {
    // Arguments are evaluated in the listed order, fragment first and new scheduler last, matching
    // the parameter order of provideViewModel. A null view model triggers a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(), 
            apiProvider.get(), 
            uiSchedulerProvider.get(), 
            ioSchedulerProvider.get(), 
            computationSchedulerProvider.get(), 
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketFormFragmentModule_ProvideViewModelFactory create(
      TicketFormFragmentModule module, 
      Provider<TicketFormFragment> fragmentProvider, 
      Provider<FonProvider> apiProvider, 
      Provider<Scheduler> uiSchedulerProvider, 
      Provider<Scheduler> ioSchedulerProvider, 
      Provider<Scheduler> computationSchedulerProvider, 
      Provider<Scheduler> newSchedulerProvider) {
    return new TicketFormFragmentModule_ProvideViewModelFactory(
        module, 
        fragmentProvider, 
        apiProvider, 
        uiSchedulerProvider, 
        ioSchedulerProvider, 
        computationSchedulerProvider, 
        newSchedulerProvider);
  }

  /**
   * The parameter order mirrors get, so a caller must pass the schedulers as ui, io, computation,
   * new.
   */
  public static ITicketFormViewModel proxyProvideViewModel(
      TicketFormFragmentModule instance, 
      TicketFormFragment fragment, 
      FonProvider api, 
      Scheduler uiScheduler, 
      Scheduler ioScheduler, 
      Scheduler computationScheduler, 
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment, api, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
