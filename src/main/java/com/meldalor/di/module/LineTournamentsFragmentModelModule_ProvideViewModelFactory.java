/*
 * Supplies an ILineTournamentsPagerViewModel from
 * LineTournamentsFragmentModelModule.provideViewModel, given a LineTournamentsPagerFragment, a
 * tournaments repository, the settings controller and four schedulers. The constructor and
 * create() only store the providers. get() resolves them in parameter order, calls the module and
 * rejects a null view model, and proxyProvideViewModel does the same with ready values. Its
 * signature matches LineTournamentsPagerFragmentModule_ProvideViewModelFactory, and only the
 * module passed in decides which provideViewModel runs.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.repository.contract.ILineTournamentsRepository;
import com.meldalor.ui.view.fragment.LineTournamentsPagerFragment;
import com.meldalor.ui.viewmodel.contract.ILineTournamentsPagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LineTournamentsFragmentModelModule_ProvideViewModelFactory implements Factory<ILineTournamentsPagerViewModel> {
  private final LineTournamentsFragmentModelModule module;

  private final Provider<LineTournamentsPagerFragment> fragmentProvider;

  private final Provider<ILineTournamentsRepository> repositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  /**
   * The four Scheduler providers share one type and are told apart only by position. ui, io,
   * computation and new must keep this order everywhere, because a swap compiles but hands over
   * the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Stores the providers without resolving them, so building this factory does not touch the
   * fragment, the repository or the settings controller.
   */
  public LineTournamentsFragmentModelModule_ProvideViewModelFactory(LineTournamentsFragmentModelModule module, Provider<LineTournamentsPagerFragment> fragmentProvider, Provider<ILineTournamentsRepository> repositoryProvider, Provider<ISettingsController> settingsControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ILineTournamentsPagerViewModel get() {
    // The seven get() calls run left to right before the module is entered, and an exception in
    // one stops the rest. Each call builds through the module again, and a null result becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideViewModel(fragmentProvider.get(), repositoryProvider.get(), settingsControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LineTournamentsFragmentModelModule_ProvideViewModelFactory create(LineTournamentsFragmentModelModule module, Provider<LineTournamentsPagerFragment> fragmentProvider, Provider<ILineTournamentsRepository> repositoryProvider, Provider<ISettingsController> settingsControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new LineTournamentsFragmentModelModule_ProvideViewModelFactory(module, fragmentProvider, repositoryProvider, settingsControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * For callers that already hold all seven values, this skips the providers. The null check
   * stays, so it behaves like get() except that no lookup happens.
   */
  public static ILineTournamentsPagerViewModel proxyProvideViewModel(LineTournamentsFragmentModelModule instance, LineTournamentsPagerFragment fragment, ILineTournamentsRepository repository, ISettingsController settingsController, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, repository, settingsController, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
