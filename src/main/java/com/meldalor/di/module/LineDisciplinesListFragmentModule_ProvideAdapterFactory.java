/*
 * Builds a LineDisciplinesAdapter. get() takes the fragment, an IClock and four RxJava Scheduler
 * values from their Providers and passes them in that order to
 * LineDisciplinesListFragmentModule.provideAdapter. If the module returns null, the call throws
 * NullPointerException instead of returning. proxyProvideAdapter does the same for values the
 * caller already has.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.ui.view.adapter.LineDisciplinesAdapter;
import com.meldalor.ui.view.fragment.LineDisciplinesListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LineDisciplinesListFragmentModule_ProvideAdapterFactory
    implements Factory<LineDisciplinesAdapter> {
  private final LineDisciplinesListFragmentModule module;

  private final Provider<LineDisciplinesListFragment> fragmentProvider;

  private final Provider<IClock> clockProvider;

  /**
   * The four scheduler providers all have type Provider<Scheduler>, so only their position tells
   * them apart. Swapping two of them in the constructor or in create still compiles but hands the
   * module the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public LineDisciplinesListFragmentModule_ProvideAdapterFactory(
      LineDisciplinesListFragmentModule module,
      Provider<LineDisciplinesListFragment> fragmentProvider,
      Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // The constructor only stores the providers. Nothing is resolved until get(), so building the
    // factory requests no dependency.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.clockProvider = clockProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public LineDisciplinesAdapter get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. If one
    // throws, the later ones are not called and no adapter is built. Each get() calls the module
    // again.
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
   * Takes the same arguments as the constructor, in the same order, and returns a new factory each
   * time.
   */
  public static LineDisciplinesListFragmentModule_ProvideAdapterFactory create(
      LineDisciplinesListFragmentModule module,
      Provider<LineDisciplinesListFragment> fragmentProvider,
      Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new LineDisciplinesListFragmentModule_ProvideAdapterFactory(
        module,
        fragmentProvider,
        clockProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * For a caller that already holds the fragment, clock and schedulers. The four Scheduler
   * parameters must be given in the same order that provideAdapter expects.
   */
  public static LineDisciplinesAdapter proxyProvideAdapter(
      LineDisciplinesListFragmentModule instance,
      LineDisciplinesListFragment fragment,
      IClock clock,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(
            fragment, clock, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
