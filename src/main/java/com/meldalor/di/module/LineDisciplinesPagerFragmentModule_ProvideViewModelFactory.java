/*
 * Builds the ILineDisciplinesPagerViewModel for a LineDisciplinesPagerFragment. get() gathers ten
 * dependencies from their Providers: the fragment, an ILineDisciplinesRepository, settings, bet,
 * user and analytics controllers, and four RxJava schedulers. It passes them in that order to
 * LineDisciplinesPagerFragmentModule.provideViewModel. A null view model from the module becomes a
 * NullPointerException. proxyProvideViewModel takes the same values already resolved and applies
 * the same check.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.repository.contract.ILineDisciplinesRepository;
import com.meldalor.ui.view.fragment.LineDisciplinesPagerFragment;
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesPagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LineDisciplinesPagerFragmentModule_ProvideViewModelFactory
    implements Factory<ILineDisciplinesPagerViewModel> {
  private final LineDisciplinesPagerFragmentModule module;

  private final Provider<LineDisciplinesPagerFragment> fragmentProvider;

  /**
   * Gives the pager view model its ILineDisciplinesRepository. Whether that repository is shared
   * with other screens is up to its binding, not this factory.
   */
  private final Provider<ILineDisciplinesRepository> repositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<IUserController> usersControllerProvider;

  /**
   * Stays under its existing field name. It matches the analyticsController parameter of
   * proxyProvideViewModel and is passed in sixth position.
   */
  private final Provider<IAnalyticController> analyticsControlletProvider;

  /**
   * The four Provider<Scheduler> fields cannot be told apart by type. Reordering them in the
   * constructor, create or get() still compiles but gives the module a different scheduler in each
   * role.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public LineDisciplinesPagerFragmentModule_ProvideViewModelFactory(
      LineDisciplinesPagerFragmentModule module,
      Provider<LineDisciplinesPagerFragment> fragmentProvider,
      Provider<ILineDisciplinesRepository> repositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IUserController> usersControllerProvider,
      Provider<IAnalyticController> analyticsControlletProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // The constructor only stores eleven references. Nothing is resolved until get(), so the
    // repository and controllers are not touched when the factory is built.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.betControllerProvider = betControllerProvider;
    this.usersControllerProvider = usersControllerProvider;
    this.analyticsControlletProvider = analyticsControlletProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ILineDisciplinesPagerViewModel get() {
    // Providers are asked in argument order, left to right: fragment first, newSchedulerProvider
    // last. If any provider throws, later ones are skipped and the module is not called. Every
    // get() asks all ten providers again and calls the module again; this factory caches nothing.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            repositoryProvider.get(),
            settingsControllerProvider.get(),
            betControllerProvider.get(),
            usersControllerProvider.get(),
            analyticsControlletProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same eleven arguments as the constructor, in the same order, and returns a new
   * factory each call.
   */
  public static LineDisciplinesPagerFragmentModule_ProvideViewModelFactory create(
      LineDisciplinesPagerFragmentModule module,
      Provider<LineDisciplinesPagerFragment> fragmentProvider,
      Provider<ILineDisciplinesRepository> repositoryProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IUserController> usersControllerProvider,
      Provider<IAnalyticController> analyticsControlletProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new LineDisciplinesPagerFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        repositoryProvider,
        settingsControllerProvider,
        betControllerProvider,
        usersControllerProvider,
        analyticsControlletProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * For a caller that already holds the fragment, repository, four controllers and four
   * schedulers. The parameter order must match provideViewModel exactly, since the four Scheduler
   * parameters share a type.
   */
  public static ILineDisciplinesPagerViewModel proxyProvideViewModel(
      LineDisciplinesPagerFragmentModule instance,
      LineDisciplinesPagerFragment fragment,
      ILineDisciplinesRepository repository,
      ISettingsController settingsController,
      IBetController betController,
      IUserController usersController,
      IAnalyticController analyticsController,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Calls the module once with the given values; nothing is fetched from a Provider here.
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            repository,
            settingsController,
            betController,
            usersController,
            analyticsController,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
