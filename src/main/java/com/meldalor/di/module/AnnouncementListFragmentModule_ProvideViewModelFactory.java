/*
 * Builds the announcement list view model by feeding the module's provideViewModel a fragment, the
 * parent pager view model, a LineFilterFactory and four Schedulers, each taken from its own
 * Provider. get() asks every Provider once per call, in constructor order, and refuses a null
 * result. create and proxyProvideViewModel offer the same construction and the same null check,
 * the first working with Providers and the second with values the caller has already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.impl.LineFilterFactory;
import com.meldalor.ui.view.fragment.AnnouncementListFragment;
import com.meldalor.ui.viewmodel.contract.IAnnouncementListViewModel;
import com.meldalor.ui.viewmodel.contract.IAnnouncementPagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AnnouncementListFragmentModule_ProvideViewModelFactory implements Factory<IAnnouncementListViewModel> {
  private final AnnouncementListFragmentModule module;

  private final Provider<AnnouncementListFragment> fragmentProvider;

  private final Provider<IAnnouncementPagerViewModel> parentViewModelProvider;

  private final Provider<LineFilterFactory> lineFilterFactoryProvider;

  /**
   * This is the first of four Scheduler Providers with an identical type, so only their position
   * in the constructor and in the provideViewModel call keeps the UI, IO, computation and new
   * roles apart. Swapping two of them would still compile.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * The argument order must match create and the field assignments exactly. A caller that passes
   * the Scheduler Providers in a different order gets a view model that runs its work on the wrong
   * schedulers, with no error.
   */
  public AnnouncementListFragmentModule_ProvideViewModelFactory(AnnouncementListFragmentModule module, Provider<AnnouncementListFragment> fragmentProvider, Provider<IAnnouncementPagerViewModel> parentViewModelProvider, Provider<LineFilterFactory> lineFilterFactoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.parentViewModelProvider = parentViewModelProvider;
    this.lineFilterFactoryProvider = lineFilterFactoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IAnnouncementListViewModel get() {
    // Resolves the seven Providers left to right and passes them straight through, in the order
    // fragment, parent view model, filter factory, ui, io, computation, new. A null view model
    // from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideViewModel(fragmentProvider.get(), parentViewModelProvider.get(), lineFilterFactoryProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnnouncementListFragmentModule_ProvideViewModelFactory create(AnnouncementListFragmentModule module, Provider<AnnouncementListFragment> fragmentProvider, Provider<IAnnouncementPagerViewModel> parentViewModelProvider, Provider<LineFilterFactory> lineFilterFactoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new AnnouncementListFragmentModule_ProvideViewModelFactory(module, fragmentProvider, parentViewModelProvider, lineFilterFactoryProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Takes the same seven dependencies as plain values, bypassing the Providers, but keeps the null
   * check on the module's result.
   */
  public static IAnnouncementListViewModel proxyProvideViewModel(AnnouncementListFragmentModule instance, AnnouncementListFragment fragment, IAnnouncementPagerViewModel parentViewModel, LineFilterFactory lineFilterFactory, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, parentViewModel, lineFilterFactory, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
