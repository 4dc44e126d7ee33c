/*
 * Builds an ITicketViewModel by pulling eight values from providers and handing them, with the
 * stored TicketFragmentModule, to that module's provideViewModel method. get resolves the
 * providers and delegates to the static proxyProvideViewModel, which turns a null result into an
 * exception. create and the constructor only record the providers.
 */
package com.meldalor.tickets.di.module;

import android.app.Application;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.tickets.ui.view.TicketFragment;
import com.meldalor.tickets.ui.viewmodel.ITicketViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketFragmentModule_ProvideViewModelFactory implements Factory<ITicketViewModel> {
  /**
   * Held as a plain reference, so every get call reuses this one module instance.
   */
  private final TicketFragmentModule module;

  private final Provider<TicketFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  /**
   * The ticket-form factory takes four separate Scheduler providers, while this one takes a single
   * ISchedulerProvider. As a result all eight parameters here have distinct types, and an argument
   * mix-up fails to compile.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<CustomerSupportHandle> generalSupportHandleProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * The Android Application comes from its own provider and is passed straight through to
   * provideViewModel.
   */
  private final Provider<Application> applicationProvider;

  public TicketFragmentModule_ProvideViewModelFactory(TicketFragmentModule module,
      Provider<TicketFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<CustomerSupportHandle> generalSupportHandleProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.generalSupportHandleProvider = generalSupportHandleProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing here caches: each call resolves all eight providers in parameter order and asks the
   * module for a view model again.
   */
  @Override
  public ITicketViewModel get() {
    return proxyProvideViewModel(module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get(), sessionWatcherProvider.get(), profileControllerProvider.get(), generalSupportHandleProvider.get(), dateFormatFactoryProvider.get(), applicationProvider.get());
  }

  /**
   * Forwards the arguments to the constructor by position. Null providers are stored as given and
   * fail only when get is called.
   */
  public static TicketFragmentModule_ProvideViewModelFactory create(TicketFragmentModule module,
      Provider<TicketFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<CustomerSupportHandle> generalSupportHandleProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Application> applicationProvider) {
    return new TicketFragmentModule_ProvideViewModelFactory(module, fragmentProvider, scopesProvider, schedulersProvider, sessionWatcherProvider, profileControllerProvider, generalSupportHandleProvider, dateFormatFactoryProvider, applicationProvider);
  }

  /**
   * The module's provideViewModel must not return null; if it does, checkNotNull throws a
   * NullPointerException with the message below.
   */
  public static ITicketViewModel proxyProvideViewModel(TicketFragmentModule instance,
      TicketFragment fragment, IScopesProvider scopes, ISchedulerProvider schedulers,
      ISessionController.Watcher sessionWatcher, IProfileController profileController,
      CustomerSupportHandle generalSupportHandle, DateFormatFactory dateFormatFactory,
      Application application) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, scopes, schedulers, sessionWatcher, profileController, generalSupportHandle, dateFormatFactory, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
