/*
 * Produces the announcement pager view model from the module's provideViewModel, using a fragment,
 * the announcement and subscriptions repositories, a settings controller and four Schedulers, each
 * pulled from its own Provider. get() resolves all eight Providers on each call and throws a
 * NullPointerException if the module returns null. The static create method wraps the constructor,
 * and proxyProvideViewModel runs the same module call and null check on values the caller passes
 * directly.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.repository.contract.IAnnouncementRepository;
import com.meldalor.data.repository.contract.ISubscriptionsRepository;
import com.meldalor.ui.view.fragment.AnnouncementPagerFragment;
import com.meldalor.ui.viewmodel.contract.IAnnouncementPagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AnnouncementPagerFragmentModule_ProvideViewModelFactory implements Factory<IAnnouncementPagerViewModel> {
  private final AnnouncementPagerFragmentModule module;

  private final Provider<AnnouncementPagerFragment> fragmentProvider;

  /**
   * Holds the repository dependency. Its value can come from
   * AnnouncementPagerFragmentModule_ProvideRepositoryFactory, which rejects null itself, but any
   * Provider of the right type may be passed in here.
   */
  private final Provider<IAnnouncementRepository> announcementRepositoryProvider;

  private final Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  /**
   * This is the first of four Provider<Scheduler> fields. Because they share one type, the
   * compiler cannot catch a swap, and only their order keeps ui, io, computation and new distinct.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Assigns the nine arguments in the order they are declared, again without null checks. A null
   * Provider surfaces only when get() is first called.
   */
  public AnnouncementPagerFragmentModule_ProvideViewModelFactory(AnnouncementPagerFragmentModule module, Provider<AnnouncementPagerFragment> fragmentProvider, Provider<IAnnouncementRepository> announcementRepositoryProvider, Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider, Provider<ISettingsController> settingsControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.announcementRepositoryProvider = announcementRepositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IAnnouncementPagerViewModel get() {
    // Resolves the Providers in the order fragment, announcement repository, subscriptions
    // repository, settings controller, ui, io, computation, new. This order must match
    // provideViewModel's signature, because the two repositories and the four schedulers are not
    // interchangeable even where the types would allow it.
    return Preconditions.checkNotNull(module.provideViewModel(fragmentProvider.get(), announcementRepositoryProvider.get(), subscriptionsRepositoryProvider.get(), settingsControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnnouncementPagerFragmentModule_ProvideViewModelFactory create(AnnouncementPagerFragmentModule module, Provider<AnnouncementPagerFragment> fragmentProvider, Provider<IAnnouncementRepository> announcementRepositoryProvider, Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider, Provider<ISettingsController> settingsControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new AnnouncementPagerFragmentModule_ProvideViewModelFactory(module, fragmentProvider, announcementRepositoryProvider, subscriptionsRepositoryProvider, settingsControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Lets callers build the view model from resolved objects, avoiding the Providers while still
   * refusing a null result.
   */
  public static IAnnouncementPagerViewModel proxyProvideViewModel(AnnouncementPagerFragmentModule instance, AnnouncementPagerFragment fragment, IAnnouncementRepository announcementRepository, ISubscriptionsRepository subscriptionsRepository, ISettingsController settingsController, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, announcementRepository, subscriptionsRepository, settingsController, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
