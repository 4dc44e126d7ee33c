/*
 * Builds the SubscriptionsAdapter for a SubscriptionsFragment through
 * SubscriptionsFragmentModule.provideAdapter. The adapter receives the fragment, a
 * DateFormatFactory, an IClock and four Scheduler instances. get() resolves all seven providers on
 * every call, in parameter order, and the static proxy accepts the resolved values. Either path
 * throws when the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.ui.view.adapter.SubscriptionsAdapter;
import com.meldalor.ui.view.fragment.SubscriptionsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SubscriptionsFragmentModule_ProvideAdapterFactory
  implements Factory<SubscriptionsAdapter> {
  private final SubscriptionsFragmentModule module;

  private final Provider<SubscriptionsFragment> fragmentProvider;

  /**
   * The date-format factory and the clock are typed separately from the schedulers, so the
   * compiler checks their positions. The scheduler providers that follow are not checked this way.
   */
  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IClock> clockProvider;

  /**
   * This scheduler provider and the next three are all Provider<Scheduler>, interchangeable to the
   * compiler. The ui, io, computation, new order must match across the constructor, create() and
   * the module method.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SubscriptionsFragmentModule_ProvideAdapterFactory(
      SubscriptionsFragmentModule module,
      Provider<SubscriptionsFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.clockProvider = clockProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public SubscriptionsAdapter get() {
    // Each call reads every provider again before running the module, so the adapter's fragment,
    // clock and schedulers are whatever the providers return at that moment. A null adapter makes
    // checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAdapter(
            fragmentProvider.get(),
            dateFormatFactoryProvider.get(),
            clockProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubscriptionsFragmentModule_ProvideAdapterFactory create(
      SubscriptionsFragmentModule module,
      Provider<SubscriptionsFragment> fragmentProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IClock> clockProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SubscriptionsFragmentModule_ProvideAdapterFactory(
        module,
        fragmentProvider,
        dateFormatFactoryProvider,
        clockProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Follows the same argument order and non-null rule as get(), for callers that already hold
   * every dependency.
   */
  public static SubscriptionsAdapter proxyProvideAdapter(
      SubscriptionsFragmentModule instance,
      SubscriptionsFragment fragment,
      DateFormatFactory dateFormatFactory,
      IClock clock,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(
            fragment,
            dateFormatFactory,
            clock,
            uiScheduler,
            ioScheduler,
            computationScheduler,
            newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
