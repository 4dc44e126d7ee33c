/*
 * Produces the view model for the passport-data sending step. get() resolves a fragment, the
 * orchestrator view model, a DateFormatFactory and four Scheduler instances through their
 * providers. It passes them, together with the held module, to provideSendPassportDataViewModel.
 * The constructor and create() just keep the references and leave all resolution to get(), which
 * calls every provider anew each time. All paths end in the static proxy method, which refuses a
 * null return from the module.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module.child;

import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendPassportDataFragment;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendPassportDataViewModel;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GosuslugiIdentSendPassportDataModule_ProvideSendPassportDataViewModelFactory implements Factory<IGosuslugiIdentSendPassportDataViewModel> {
  /**
   * A direct reference rather than a Provider, so the same module object builds every view model
   * this factory returns.
   */
  private final GosuslugiIdentSendPassportDataModule module;

  private final Provider<GosuslugiIdentSendPassportDataFragment> fragmentProvider;

  private final Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorViewModelProvider;

  /**
   * The one dependency here beyond the fragment, orchestrator and schedulers. It sits fourth in
   * every argument list, ahead of the schedulers, and that position must be kept the same in the
   * constructor, create(), get() and the proxy.
   */
  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * Four providers of the same Scheduler type follow. The compiler cannot catch a mix-up between
   * them, so their order must track the module method's parameters.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public GosuslugiIdentSendPassportDataModule_ProvideSendPassportDataViewModelFactory(
      GosuslugiIdentSendPassportDataModule module,
      Provider<GosuslugiIdentSendPassportDataFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorViewModelProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // No checks are made here. A null provider only shows up as a NullPointerException on the
    // first get().
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorViewModelProvider = orchestratorViewModelProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IGosuslugiIdentSendPassportDataViewModel get() {
    // Seven provider lookups run on every call, left to right, before the module is invoked
    // through the proxy.
    return proxyProvideSendPassportDataViewModel(module, fragmentProvider.get(), orchestratorViewModelProvider.get(), dateFormatFactoryProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static GosuslugiIdentSendPassportDataModule_ProvideSendPassportDataViewModelFactory create(
      GosuslugiIdentSendPassportDataModule module,
      Provider<GosuslugiIdentSendPassportDataFragment> fragmentProvider,
      Provider<IGosuslugiIdentOrchestratorViewModel> orchestratorViewModelProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Same effect as the constructor, offered as a static entry point.
    return new GosuslugiIdentSendPassportDataModule_ProvideSendPassportDataViewModelFactory(module, fragmentProvider, orchestratorViewModelProvider, dateFormatFactoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IGosuslugiIdentSendPassportDataViewModel proxyProvideSendPassportDataViewModel(
      GosuslugiIdentSendPassportDataModule instance,
      GosuslugiIdentSendPassportDataFragment fragment,
      IGosuslugiIdentOrchestratorViewModel orchestratorViewModel, DateFormatFactory dateFormatFactory,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Throws a NullPointerException with this message when the module returns null. Otherwise it
    // returns the module's result as is.
    return Preconditions.checkNotNull(instance.provideSendPassportDataViewModel(fragment, orchestratorViewModel, dateFormatFactory, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
