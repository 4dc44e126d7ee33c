/*
 * Builds the view model for DepositLimitsCreateProcessFragment from
 * DepositLimitsCreateProcessModule. Ten values are needed: the module, the fragment, the
 * orchestrator view model, a profile watcher, a currency formatter, a date format factory and four
 * schedulers. get() resolves all nine providers on each call and passes them through
 * proxyProvideCreateProcessViewModel to the module method, which must not return null. Unlike the
 * orchestrator factory, this one is given only the profile watcher and no profile updater.
 */
package com.meldalor.process.depositlimits.di.module.child;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.process.depositlimits.ui.view.DepositLimitsCreateProcessFragment;
import com.meldalor.process.depositlimits.ui.viewmodel.IDepositLimitsCreateProcessViewModel;
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DepositLimitsCreateProcessModule_ProvideCreateProcessViewModelFactory implements Factory<IDepositLimitsCreateProcessViewModel> {
  private final DepositLimitsCreateProcessModule module;

  private final Provider<DepositLimitsCreateProcessFragment> fragmentProvider;

  /**
   * Supplies the same type that DepositLimitsModule_ProvideOrchestratorViewModelFactory produces.
   * This is how this view model gets a handle on the orchestrator view model.
   */
  private final Provider<IDepositLimitsOrchestratorViewModel> orchestratorProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  /**
   * Formatting helpers are passed in rather than built by the view model, so currency and date
   * display come from whatever instances the graph binds.
   */
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * As in the orchestrator factory, the four schedulers share a type and are matched by position
   * only. Keep the order ui, io, computation, new in the constructor, create, get() and the module
   * call.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public DepositLimitsCreateProcessModule_ProvideCreateProcessViewModelFactory(
      DepositLimitsCreateProcessModule module,
      Provider<DepositLimitsCreateProcessFragment> fragmentProvider,
      Provider<IDepositLimitsOrchestratorViewModel> orchestratorProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Fetches a fresh value from all nine providers on every call, including the orchestrator,
   * before asking the module. Nothing is cached in this class.
   */
  @Override
  public IDepositLimitsCreateProcessViewModel get() {
    return proxyProvideCreateProcessViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), profileWatcherProvider.get(), currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static DepositLimitsCreateProcessModule_ProvideCreateProcessViewModelFactory create(
      DepositLimitsCreateProcessModule module,
      Provider<DepositLimitsCreateProcessFragment> fragmentProvider,
      Provider<IDepositLimitsOrchestratorViewModel> orchestratorProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new DepositLimitsCreateProcessModule_ProvideCreateProcessViewModelFactory(module, fragmentProvider, orchestratorProvider, profileWatcherProvider, currencyFormatterProvider, dateFormatFactoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Static entry point that takes already-resolved values, so the module call and its null check
   * do not depend on any provider.
   */
  public static IDepositLimitsCreateProcessViewModel proxyProvideCreateProcessViewModel(
      DepositLimitsCreateProcessModule instance,
      DepositLimitsCreateProcessFragment fragment,
      IDepositLimitsOrchestratorViewModel orchestratorViewModel,
      IProfileController.Watcher profileWatcher,
      CurrencyFormatter currencyFormatter,
      DateFormatFactory dateFormatFactory,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // A null view model from the module becomes a NullPointerException with this message right
    // here, rather than being handed on to the fragment.
    return Preconditions.checkNotNull(instance.provideCreateProcessViewModel(fragment, orchestratorViewModel, profileWatcher, currencyFormatter, dateFormatFactory, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
