/*
 * Builds the support tickets screen's ITicketsViewModel by giving the fragment, scopes, scheduler,
 * two CustomerSupportHandle values, a session watcher, a clock and a date format factory to
 * SupportTicketsFragmentModule.provideViewModule. create stores the module and eight providers.
 * get resolves each provider in declaration order and delegates to the static
 * proxyProvideViewModule, which throws a NullPointerException if the module returns null. The view
 * model type comes from the tickets package while the fragment lives in the chat package, so this
 * factory is where the two are joined.
 */
package com.meldalor.chat.di.module.supportticket;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.chat.ui.view.supportticket.SupportTicketsFragment;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.tickets.ui.viewmodel.ITicketsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportTicketsFragmentModule_ProvideViewModuleFactory implements Factory<ITicketsViewModel> {
  private final SupportTicketsFragmentModule module;

  private final Provider<SupportTicketsFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * The withdrawal and general handles share the type CustomerSupportHandle, so the compiler
   * cannot catch them being swapped; this field must stay paired with the withdrawal argument in
   * the constructor, in create and in the proxy.
   */
  private final Provider<CustomerSupportHandle> withdrawalSupportHandleProvider;

  /**
   * This is the second handle of the same type, and it is passed right after the withdrawal handle
   * everywhere.
   */
  private final Provider<CustomerSupportHandle> generalSupportHandleProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public SupportTicketsFragmentModule_ProvideViewModuleFactory(
      SupportTicketsFragmentModule module,
      Provider<SupportTicketsFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<CustomerSupportHandle> withdrawalSupportHandleProvider,
      Provider<CustomerSupportHandle> generalSupportHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IClock> clockProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.withdrawalSupportHandleProvider = withdrawalSupportHandleProvider;
    this.generalSupportHandleProvider = generalSupportHandleProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.clockProvider = clockProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public ITicketsViewModel get() {
    // Resolves all eight providers on every call, the withdrawal handle before the general handle,
    // and keeps no result, so each call invokes the module again.
    return proxyProvideViewModule(module, fragmentProvider.get(), scopesProvider.get(), schedulerProvider.get(), withdrawalSupportHandleProvider.get(), generalSupportHandleProvider.get(), sessionWatcherProvider.get(), clockProvider.get(), dateFormatFactoryProvider.get());
  }

  public static SupportTicketsFragmentModule_ProvideViewModuleFactory create(
      SupportTicketsFragmentModule module,
      Provider<SupportTicketsFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<CustomerSupportHandle> withdrawalSupportHandleProvider,
      Provider<CustomerSupportHandle> generalSupportHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IClock> clockProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new SupportTicketsFragmentModule_ProvideViewModuleFactory(module, fragmentProvider, scopesProvider, schedulerProvider, withdrawalSupportHandleProvider, generalSupportHandleProvider, sessionWatcherProvider, clockProvider, dateFormatFactoryProvider);
  }

  public static ITicketsViewModel proxyProvideViewModule(SupportTicketsFragmentModule instance,
      SupportTicketsFragment fragment, IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider,
      CustomerSupportHandle withdrawalSupportHandle,
      CustomerSupportHandle generalSupportHandle, ISessionController.Watcher sessionWatcher,
      IClock clock, DateFormatFactory dateFormatFactory) {
    // The two handles reach provideViewModule in the same positions they arrived in, so the module
    // method's parameter order decides which handle is treated as withdrawal support.
    return Preconditions.checkNotNull(instance.provideViewModule(fragment, scopesProvider, schedulerProvider, withdrawalSupportHandle, generalSupportHandle, sessionWatcher, clock, dateFormatFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
