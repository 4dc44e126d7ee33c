/*
 * Supplies an ILineEventsPagerViewModel to Dagger by holding one Provider for each argument of
 * LineEventsPagerFragmentModule.provideViewModel and resolving them only when get() runs. The
 * constructor and create() just store the module and the eleven providers. get() pulls a value
 * from every provider in parameter order, passes them to the module method and rejects a null
 * result. proxyProvideViewModel makes the same module call with values the caller has already
 * resolved, so no provider is involved.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.repository.contract.ILineEventsRepository;
import com.meldalor.data.repository.contract.ISubscriptionsRepository;
import com.meldalor.ui.view.fragment.LineEventsPagerFragment;
import com.meldalor.ui.viewmodel.contract.ILineEventsPagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LineEventsPagerFragmentModule_ProvideViewModelFactory implements Factory<ILineEventsPagerViewModel> {
  /**
   * Every get() call goes through this one module instance, so any state the module keeps is seen
   * by each view model it builds.
   */
  private final LineEventsPagerFragmentModule module;

  private final Provider<LineEventsPagerFragment> fragmentProvider;

  private final Provider<ILineEventsRepository> repositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<IUserController> usersControllerProvider;

  private final Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<IAnalyticController> analyticControllerProvider;

  /**
   * The four Scheduler providers share one type, so only their position tells them apart. Keep ui,
   * io, computation and new in this order in the constructor, in create() and in the module call,
   * because a swap still compiles but gives the view model the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Only stores the providers and resolves nothing, so a dependency does not have to be ready when
   * this factory is built, as long as it is ready by the first get().
   */
  public LineEventsPagerFragmentModule_ProvideViewModelFactory(LineEventsPagerFragmentModule module, Provider<LineEventsPagerFragment> fragmentProvider, Provider<ILineEventsRepository> repositoryProvider, Provider<ISettingsController> settingsControllerProvider, Provider<IBetController> betControllerProvider, Provider<IUserController> usersControllerProvider, Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider, Provider<IAnalyticController> analyticControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.betControllerProvider = betControllerProvider;
    this.usersControllerProvider = usersControllerProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.analyticControllerProvider = analyticControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ILineEventsPagerViewModel get() {
    // Java evaluates the eleven get() calls left to right before provideViewModel runs, so if one
    // provider throws, the later ones are never asked. Nothing is cached here: each get() asks
    // every provider again and calls the module again, so whether the same view model comes back
    // depends on the providers and on any scoping around this factory. A null from the module
    // becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideViewModel(fragmentProvider.get(), repositoryProvider.get(), settingsControllerProvider.get(), betControllerProvider.get(), usersControllerProvider.get(), subscriptionsRepositoryProvider.get(), analyticControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order and
   * returning a new factory on each call.
   */
  public static LineEventsPagerFragmentModule_ProvideViewModelFactory create(LineEventsPagerFragmentModule module, Provider<LineEventsPagerFragment> fragmentProvider, Provider<ILineEventsRepository> repositoryProvider, Provider<ISettingsController> settingsControllerProvider, Provider<IBetController> betControllerProvider, Provider<IUserController> usersControllerProvider, Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider, Provider<IAnalyticController> analyticControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new LineEventsPagerFragmentModule_ProvideViewModelFactory(module, fragmentProvider, repositoryProvider, settingsControllerProvider, betControllerProvider, usersControllerProvider, subscriptionsRepositoryProvider, analyticControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Calls the module directly with values that are already resolved, so nothing is looked up
   * through a Provider. The same null check applies, so a null view model still throws.
   */
  public static ILineEventsPagerViewModel proxyProvideViewModel(LineEventsPagerFragmentModule instance, LineEventsPagerFragment fragment, ILineEventsRepository repository, ISettingsController settingsController, IBetController betController, IUserController usersController, ISubscriptionsRepository subscriptionsRepository, IAnalyticController analyticController, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, repository, settingsController, betController, usersController, subscriptionsRepository, analyticController, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
