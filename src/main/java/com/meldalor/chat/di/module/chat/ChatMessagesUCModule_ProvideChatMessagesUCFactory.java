/*
 * Supplies an IChatMessagesUC by passing a chat controller, a scheduler provider, the Application
 * and an OkHttp client builder to ChatMessagesUCModule.provideChatMessagesUC. The factory stores
 * the module and four providers given to create. get resolves each provider in argument order and
 * delegates to the static proxyProvideChatMessagesUC, which rejects a null result.
 */
package com.meldalor.chat.di.module.chat;

import android.app.Application;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.chat.domain.controller.IChatController;
import com.meldalor.chat.domain.usecase.IChatMessagesUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ChatMessagesUCModule_ProvideChatMessagesUCFactory implements Factory<IChatMessagesUC> {
  private final ChatMessagesUCModule module;

  private final Provider<IChatController> controllerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public ChatMessagesUCModule_ProvideChatMessagesUCFactory(ChatMessagesUCModule module,
      Provider<IChatController> controllerProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<Application> applicationProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.schedulerProvider = schedulerProvider;
    this.applicationProvider = applicationProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public IChatMessagesUC get() {
    // Each call asks every provider again, including the OkHttpClient.Builder one, and keeps no
    // result, so repeated calls run provideChatMessagesUC again with whatever those providers hand
    // back.
    return proxyProvideChatMessagesUC(module, controllerProvider.get(), schedulerProvider.get(), applicationProvider.get(), okHttpBuilderProvider.get());
  }

  public static ChatMessagesUCModule_ProvideChatMessagesUCFactory create(ChatMessagesUCModule module,
      Provider<IChatController> controllerProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<Application> applicationProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new ChatMessagesUCModule_ProvideChatMessagesUCFactory(module, controllerProvider, schedulerProvider, applicationProvider, okHttpBuilderProvider);
  }

  public static IChatMessagesUC proxyProvideChatMessagesUC(ChatMessagesUCModule instance,
      IChatController controller, ISchedulerProvider schedulerProvider, Application application,
      OkHttpClient.Builder okHttpBuilder) {
    // If provideChatMessagesUC returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the consumer.
    return Preconditions.checkNotNull(instance.provideChatMessagesUC(controller, schedulerProvider, application, okHttpBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
