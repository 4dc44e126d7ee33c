/*
 * Builds a LineEventsAdapter. get() takes a LineEventsListFragment, an IClock and four RxJava
 * Scheduler values from their Providers and passes them in that order to
 * LineEventsListFragmentModule.provideAdapter. If the module returns null, the call throws
 * NullPointerException. proxyProvideAdapter performs the same module call on values already
 * resolved.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.ui.view.adapter.LineEventsAdapter;
import com.meldalor.ui.view.fragment.LineEventsListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LineEventsListFragmentModule_ProvideAdapterFactory
    implements Factory<LineEventsAdapter> {
  private final LineEventsListFragmentModule module;

  private final Provider<LineEventsListFragment> fragmentProvider;

  private final Provider<IClock> clockProvider;

  /**
   * The ui, io, computation and new scheduler providers share the type Provider<Scheduler>. Only
   * their position in the constructor and in create decides which role each one fills.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public LineEventsListFragmentModule_ProvideAdapterFactory(
      LineEventsListFragmentModule module,
      Provider<LineEventsListFragment> fragmentProvider,
      Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // The constructor only keeps the references. No provider is called until get().
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.clockProvider = clockProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public LineEventsAdapter get() {
    // Arguments are evaluated left to right, starting with the fragment. If a provider throws, the
    // ones after it are skipped and no adapter is built. Each get() calls provideAdapter again;
    // nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideAdapter(
            fragmentProvider.get(),
            clockProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and returns a new factory on
   * every call.
   */
  public static LineEventsListFragmentModule_ProvideAdapterFactory create(
      LineEventsListFragmentModule module,
      Provider<LineEventsListFragment> fragmentProvider,
      Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new LineEventsListFragmentModule_ProvideAdapterFactory(
        module,
        fragmentProvider,
        clockProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * For a caller that already holds the fragment, clock and schedulers. The schedulers must be
   * passed in the order provideAdapter expects.
   */
  public static LineEventsAdapter proxyProvideAdapter(
      LineEventsListFragmentModule instance,
      LineEventsListFragment fragment,
      IClock clock,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Throws NullPointerException with this message if provideAdapter returns null.
    return Preconditions.checkNotNull(
        instance.provideAdapter(
            fragment, clock, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
