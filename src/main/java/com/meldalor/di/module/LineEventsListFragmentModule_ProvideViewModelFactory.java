/*
 * Builds the ILineEventsListViewModel for a LineEventsListFragment. get() takes the fragment, its
 * parent ILineEventsPagerViewModel, a LineFilterFactory and four RxJava schedulers from their
 * Providers and passes them in that order to LineEventsListFragmentModule.provideViewModel. A null
 * view model from the module becomes a NullPointerException. proxyProvideViewModel runs the same
 * module call for values already resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.impl.LineFilterFactory;
import com.meldalor.ui.view.fragment.LineEventsListFragment;
import com.meldalor.ui.viewmodel.contract.ILineEventsListViewModel;
import com.meldalor.ui.viewmodel.contract.ILineEventsPagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LineEventsListFragmentModule_ProvideViewModelFactory
    implements Factory<ILineEventsListViewModel> {
  private final LineEventsListFragmentModule module;

  private final Provider<LineEventsListFragment> fragmentProvider;

  /**
   * Gives the list view model its parent pager view model. Whether each list shares one parent
   * instance is decided by that binding, not here.
   */
  private final Provider<ILineEventsPagerViewModel> parentViewModelProvider;

  /**
   * The LineFilterFactory is handed to the module unchanged; this class only forwards it.
   */
  private final Provider<LineFilterFactory> lineFilterFactoryProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * The four scheduler providers have the same type, so their order alone decides which one
   * becomes the ui, io, computation or new scheduler.
   */
  private final Provider<Scheduler> newSchedulerProvider;

  public LineEventsListFragmentModule_ProvideViewModelFactory(
      LineEventsListFragmentModule module,
      Provider<LineEventsListFragment> fragmentProvider,
      Provider<ILineEventsPagerViewModel> parentViewModelProvider,
      Provider<LineFilterFactory> lineFilterFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Only stores references; the fragment and parent view model are not requested until get().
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
  public ILineEventsListViewModel get() {
    // Arguments are evaluated left to right, so the fragment is resolved first. If any provider
    // throws, the rest are skipped and the module is not called. Every get() repeats the whole
    // resolution and the module call.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            parentViewModelProvider.get(),
            lineFilterFactoryProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same eight arguments as the constructor, in the same order, and returns a new
   * factory each time.
   */
  public static LineEventsListFragmentModule_ProvideViewModelFactory create(
      LineEventsListFragmentModule module,
      Provider<LineEventsListFragment> fragmentProvider,
      Provider<ILineEventsPagerViewModel> parentViewModelProvider,
      Provider<LineFilterFactory> lineFilterFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new LineEventsListFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        parentViewModelProvider,
        lineFilterFactoryProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * For a caller that already holds all seven dependencies. It applies the same null rule as
   * get().
   */
  public static ILineEventsListViewModel proxyProvideViewModel(
      LineEventsListFragmentModule instance,
      LineEventsListFragment fragment,
      ILineEventsPagerViewModel parentViewModel,
      LineFilterFactory lineFilterFactory,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            parentViewModel,
            lineFilterFactory,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
