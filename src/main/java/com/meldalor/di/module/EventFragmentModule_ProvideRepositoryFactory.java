/*
 * Provides an IEventRepository for an EventFragment. It gathers the fragment, an
 * ILineMobileProvider, an IBroadcastProvider, an IUserController, an ISettingsController and an
 * RxEnvironment from providers and passes them to EventFragmentModule.provideRepository. The
 * constructor and create only save these providers, and get() resolves them on every call.
 * proxyProvideRepository makes the same module call with the same null check when the caller
 * supplies the six values itself.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.provider.contract.IBroadcastProvider;
import com.meldalor.data.provider.contract.ILineMobileProvider;
import com.meldalor.data.repository.contract.IEventRepository;
import com.meldalor.data.util.RxEnvironment;
import com.meldalor.ui.view.fragment.EventFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventFragmentModule_ProvideRepositoryFactory implements Factory<IEventRepository> {
  private final EventFragmentModule module;

  private final Provider<EventFragment> fragmentProvider;

  /**
   * Provider of the ILineMobileProvider that is passed to provideRepository as its second
   * argument; in the proxy method the same value is called line.
   */
  private final Provider<ILineMobileProvider> lineProvider;

  /**
   * Provider of the IBroadcastProvider, the third argument to provideRepository, named broadcast
   * in the proxy method.
   */
  private final Provider<IBroadcastProvider> broadcastProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<ISettingsController> settingsControllerProvider;

  /**
   * The RxEnvironment provider, resolved last; the other EventFragmentModule factories take an
   * RxEnvironment provider too.
   */
  private final Provider<RxEnvironment> rxEnvironmentProvider;

  public EventFragmentModule_ProvideRepositoryFactory(EventFragmentModule module,
      Provider<EventFragment> fragmentProvider, Provider<ILineMobileProvider> lineProvider,
      Provider<IBroadcastProvider> broadcastProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<RxEnvironment> rxEnvironmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.lineProvider = lineProvider;
    this.broadcastProvider = broadcastProvider;
    this.userControllerProvider = userControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.rxEnvironmentProvider = rxEnvironmentProvider;
  }

  @Override
  public IEventRepository get() {
    // Six providers are resolved left to right, from fragmentProvider to rxEnvironmentProvider. A
    // failure in one leaves the rest unasked and the module uncalled. A null repository ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRepository(fragmentProvider.get(), lineProvider.get(), broadcastProvider.get(), userControllerProvider.get(), settingsControllerProvider.get(), rxEnvironmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventFragmentModule_ProvideRepositoryFactory create(EventFragmentModule module,
      Provider<EventFragment> fragmentProvider, Provider<ILineMobileProvider> lineProvider,
      Provider<IBroadcastProvider> broadcastProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ISettingsController> settingsControllerProvider,
      Provider<RxEnvironment> rxEnvironmentProvider) {
    return new EventFragmentModule_ProvideRepositoryFactory(module, fragmentProvider, lineProvider, broadcastProvider, userControllerProvider, settingsControllerProvider, rxEnvironmentProvider);
  }

  /**
   * Passes caller-supplied values straight to provideRepository without touching any provider, and
   * checks only the returned repository for null.
   */
  public static IEventRepository proxyProvideRepository(EventFragmentModule instance,
      EventFragment fragment, ILineMobileProvider line, IBroadcastProvider broadcast,
      IUserController userController, ISettingsController settingsController,
      RxEnvironment rxEnvironment) {
    return Preconditions.checkNotNull(
        instance.provideRepository(fragment, line, broadcast, userController, settingsController, rxEnvironment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
