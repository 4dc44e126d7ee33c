/*
 * Produces an IChatController by resolving nine dependencies from providers and passing them,
 * together with a held ChatControllerModule, to that module's provideChatController method. get()
 * resolves every provider and runs the module method again on each call. Any reuse of a single
 * controller therefore depends on scoping applied outside this class. The static proxy method
 * performs the actual module call and rejects a null result.
 */
package com.meldalor.chat.di.module;

import android.content.Context;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.chat.domain.controller.IChatController;
import com.meldalor.chat.domain.repository.IChatRepository;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ChatControllerModule_ProvideChatControllerFactory implements Factory<IChatController> {
  /**
   * Held directly rather than through a Provider, because provideChatController is an instance
   * method invoked on this object.
   */
  private final ChatControllerModule module;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoModule> deviceInfoProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * Boxed provider whose value is unboxed into the proxy's boolean parameter. If it returns null,
   * a NullPointerException is thrown before the module is reached.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<IChatRepository> chatRepositoryProvider;

  private final Provider<IClock> clockProvider;

  /**
   * Stores the module and providers without resolving anything. The first resolution happens in
   * get().
   */
  public ChatControllerModule_ProvideChatControllerFactory(ChatControllerModule module,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<Context> contextProvider,
      Provider<DeviceInfoModule> deviceInfoProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Boolean> isTabletProvider,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IClock> clockProvider) {
    this.module = module;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.isTabletProvider = isTabletProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public IChatController get() {
    // Resolves the providers left to right in argument order, so a failure in an earlier provider
    // prevents the later ones from being called.
    return proxyProvideChatController(module, scopesProvider.get(), schedulerProvider.get(), contextProvider.get(), deviceInfoProvider.get(), profileWatcherProvider.get(), okHttpClientBuilderProvider.get(), isTabletProvider.get(), chatRepositoryProvider.get(), clockProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the module first and then the nine providers in
   * the same order.
   */
  public static ChatControllerModule_ProvideChatControllerFactory create(ChatControllerModule module,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<Context> contextProvider,
      Provider<DeviceInfoModule> deviceInfoProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Boolean> isTabletProvider,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IClock> clockProvider) {
    return new ChatControllerModule_ProvideChatControllerFactory(module, scopesProvider, schedulerProvider, contextProvider, deviceInfoProvider, profileWatcherProvider, okHttpClientBuilderProvider, isTabletProvider, chatRepositoryProvider, clockProvider);
  }

  /**
   * Can be called with already resolved values, bypassing the providers entirely. The profile
   * watcher arrives here under the parameter name profileController.
   */
  public static IChatController proxyProvideChatController(ChatControllerModule instance,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider, Context context,
      DeviceInfoModule deviceInfoModule, IProfileController.Watcher profileController,
      OkHttpClient.Builder okHttpClientBuilder, boolean isTablet, IChatRepository chatRepository,
      IClock clock) {
    // A null return from the module method raises NullPointerException with this message instead
    // of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideChatController(scopesProvider, schedulerProvider, context, deviceInfoModule, profileController, okHttpClientBuilder, isTablet, chatRepository, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
