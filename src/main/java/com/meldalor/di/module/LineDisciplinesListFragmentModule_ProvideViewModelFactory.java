/*
 * Builds the ILineDisciplinesListViewModel for a LineDisciplinesListFragment. get() takes the
 * fragment, the parent ILineDisciplinesPagerViewModel, a LineFilterFactory and four RxJava
 * schedulers from their Providers and passes them in that order to
 * LineDisciplinesListFragmentModule.provideViewModel. A null view model from the module becomes a
 * NullPointerException. proxyProvideViewModel runs the same module call on values the caller
 * already has.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.impl.LineFilterFactory;
import com.meldalor.ui.view.fragment.LineDisciplinesListFragment;
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesListViewModel;
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesPagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LineDisciplinesListFragmentModule_ProvideViewModelFactory
    implements Factory<ILineDisciplinesListViewModel> {
  private final LineDisciplinesListFragmentModule module;

  private final Provider<LineDisciplinesListFragment> fragmentProvider;

  /**
   * Gives the list view model its parent pager view model. The binding behind this Provider, not
   * this factory, decides whether every list receives the same parent instance.
   */
  private final Provider<ILineDisciplinesPagerViewModel> parentViewModelProvider;

  /**
   * The LineFilterFactory is passed through unchanged; this class does not use it.
   */
  private final Provider<LineFilterFactory> lineFilterFactoryProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * The four scheduler providers share one type, so their order in the constructor and in create
   * alone decides which one the module receives as ui, io, computation or new.
   */
  private final Provider<Scheduler> newSchedulerProvider;

  public LineDisciplinesListFragmentModule_ProvideViewModelFactory(
      LineDisciplinesListFragmentModule module,
      Provider<LineDisciplinesListFragment> fragmentProvider,
      Provider<ILineDisciplinesPagerViewModel> parentViewModelProvider,
      Provider<LineFilterFactory> lineFilterFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Only references are stored here. Nothing is fetched until get(), so creating the factory has
    // no effect on the fragment or the parent view model.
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
  public ILineDisciplinesListViewModel get() {
    // Arguments are evaluated left to right, so the fragment is resolved first and
    // newSchedulerProvider last. If an earlier provider throws, no later provider is asked and the
    // module is not called. A second get() repeats every step.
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
  public static LineDisciplinesListFragmentModule_ProvideViewModelFactory create(
      LineDisciplinesListFragmentModule module,
      Provider<LineDisciplinesListFragment> fragmentProvider,
      Provider<ILineDisciplinesPagerViewModel> parentViewModelProvider,
      Provider<LineFilterFactory> lineFilterFactoryProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new LineDisciplinesListFragmentModule_ProvideViewModelFactory(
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
  public static ILineDisciplinesListViewModel proxyProvideViewModel(
      LineDisciplinesListFragmentModule instance,
      LineDisciplinesListFragment fragment,
      ILineDisciplinesPagerViewModel parentViewModel,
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
