/*
 * Supplies an IMarkupViewModel by calling MarkupFragmentModule.provideViewModel with the
 * MarkupFragment and the Scheduler values. The constructor keeps one Provider per argument. Each
 * get call resolves all five providers in the order written and passes the results through the
 * static proxy, which throws a NullPointerException if the module returns null. No built view
 * model is kept between calls, so every get reaches the module again.
 */
package com.meldalor.di.module;

import com.meldalor.markup.ui.view.MarkupFragment;
import com.meldalor.markup.ui.viewmodel.IMarkupViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MarkupFragmentModule_ProvideViewModelFactory 
  implements Factory<IMarkupViewModel> {

  private final MarkupFragmentModule module;

  private final Provider<MarkupFragment> fragmentProvider;

  /**
   * The four Scheduler providers share one type, so the compiler cannot catch two of them being
   * swapped; the positional order ui, io, computation, new must match across the constructor,
   * create, get and the proxy.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public MarkupFragmentModule_ProvideViewModelFactory(MarkupFragmentModule module,
      Provider<MarkupFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IMarkupViewModel get() {
    // Java evaluates arguments left to right, so the fragment is obtained before any scheduler; if
    // an earlier provider throws, the later ones are never called and the module is not reached.
    return proxyProvideViewModel(
        module,
        fragmentProvider.get(),
        uiSchedulerProvider.get(),
        ioSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        newSchedulerProvider.get()
    );
  }

  /**
   * Static entry point equivalent to the constructor, taking the same six arguments in the same
   * order and performing no checks of its own.
   */
  public static MarkupFragmentModule_ProvideViewModelFactory create(MarkupFragmentModule module,
      Provider<MarkupFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new MarkupFragmentModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Proxies {@link MarkupFragmentModule#provideViewModel(MarkupFragment, Scheduler, Scheduler, Scheduler, Scheduler)}.
   */
  public static IMarkupViewModel proxyProvideViewModel(
      MarkupFragmentModule instance, 
      MarkupFragment fragment,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(
            fragment,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
