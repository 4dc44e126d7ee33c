/*
 * Supplies an ILineTournamentsPagerViewModel from
 * LineTournamentsPagerFragmentModule.provideViewModel, using the pager fragment, a tournaments
 * repository, the settings controller and four schedulers. The constructor and create() store the
 * providers without resolving them. get() resolves each one in parameter order, calls the module
 * and turns a null result into an exception. proxyProvideViewModel gives the same result for
 * values already resolved.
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

public final class LineTournamentsPagerFragmentModule_ProvideViewModelFactory implements Factory<ILineTournamentsPagerViewModel> {
  private final LineTournamentsPagerFragmentModule module;

  private final Provider<LineTournamentsPagerFragment> fragmentProvider;

  /**
   * Repository passed second to provideViewModel. It is fetched again on each get(), so sharing
   * one repository across view models depends on how this provider is scoped.
   */
  private final Provider<ILineTournamentsRepository> repositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  /**
   * The four Scheduler providers share one type, so only their order separates them. ui, io,
   * computation and new must line up with the module's parameters, because a mix-up still
   * compiles.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Resolves nothing, so creating this factory has no effect on the fragment or the repository
   * until get() is called.
   */
  public LineTournamentsPagerFragmentModule_ProvideViewModelFactory(LineTournamentsPagerFragmentModule module, Provider<LineTournamentsPagerFragment> fragmentProvider, Provider<ILineTournamentsRepository> repositoryProvider, Provider<ISettingsController> settingsControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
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
    // The providers are called left to right before the module runs, and a failure stops the
    // remaining lookups. Each call builds a view model through the module again, and a null return
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideViewModel(fragmentProvider.get(), repositoryProvider.get(), settingsControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LineTournamentsPagerFragmentModule_ProvideViewModelFactory create(LineTournamentsPagerFragmentModule module, Provider<LineTournamentsPagerFragment> fragmentProvider, Provider<ILineTournamentsRepository> repositoryProvider, Provider<ISettingsController> settingsControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new LineTournamentsPagerFragmentModule_ProvideViewModelFactory(module, fragmentProvider, repositoryProvider, settingsControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Skips the providers for callers that already hold the fragment, repository, settings
   * controller and schedulers, but applies the same null check as get().
   */
  public static ILineTournamentsPagerViewModel proxyProvideViewModel(LineTournamentsPagerFragmentModule instance, LineTournamentsPagerFragment fragment, ILineTournamentsRepository repository, ISettingsController settingsController, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, repository, settingsController, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
