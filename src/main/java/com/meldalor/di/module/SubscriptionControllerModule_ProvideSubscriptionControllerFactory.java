/*
 * Supplies an ISubscriptionController to Dagger by passing a SubscriptionHandle and four Scheduler
 * instances to SubscriptionControllerModule.provideSubscriptionController. The factory holds one
 * provider per dependency, and get() reads all five again each time it is called. The static proxy
 * method takes the values ready-made. Both paths throw if the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISubscriptionController;
import com.meldalor.sdk.SubscriptionHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SubscriptionControllerModule_ProvideSubscriptionControllerFactory
  implements Factory<ISubscriptionController> {
  private final SubscriptionControllerModule module;

  private final Provider<SubscriptionHandle> handleProvider;

  /**
   * The four Scheduler providers share a type, so only their position tells them apart. The order
   * ui, io, computation, new must stay the same in the constructor, create(), get() and the module
   * method.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SubscriptionControllerModule_ProvideSubscriptionControllerFactory(
      SubscriptionControllerModule module,
      Provider<SubscriptionHandle> handleProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.handleProvider = handleProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ISubscriptionController get() {
    // The handle is resolved first, then the schedulers in field order, and the module is invoked
    // anew on each call. Sharing one controller across calls depends on the scoping of the module
    // and the providers. A null controller raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSubscriptionController(
            handleProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubscriptionControllerModule_ProvideSubscriptionControllerFactory create(
      SubscriptionControllerModule module,
      Provider<SubscriptionHandle> handleProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SubscriptionControllerModule_ProvideSubscriptionControllerFactory(
        module,
        handleProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Gives the same result as get(), but with the handle and schedulers supplied by the caller; the
   * non-null check is the same.
   */
  public static ISubscriptionController proxyProvideSubscriptionController(
      SubscriptionControllerModule instance,
      SubscriptionHandle handle,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideSubscriptionController(
            handle, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
