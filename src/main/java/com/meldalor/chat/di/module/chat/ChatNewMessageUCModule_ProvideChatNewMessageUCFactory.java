/*
 * Supplies an IChatNewMessageUC from a scheduler provider and a chat controller via
 * ChatNewMessageUCModule.provideChatNewMessageUC. get resolves both providers, scheduler first,
 * and passes them with the stored module to the static proxy. The proxy throws a
 * NullPointerException if the module returns null.
 */
package com.meldalor.chat.di.module.chat;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.chat.domain.controller.IChatController;
import com.meldalor.chat.domain.usecase.IChatNewMessageUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatNewMessageUCModule_ProvideChatNewMessageUCFactory implements Factory<IChatNewMessageUC> {
  private final ChatNewMessageUCModule module;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IChatController> controllerProvider;

  public ChatNewMessageUCModule_ProvideChatNewMessageUCFactory(ChatNewMessageUCModule module,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IChatController> controllerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public IChatNewMessageUC get() {
    // The argument order here is scheduler then controller, the reverse of the ChatMessagesUC
    // factory, because it follows this module method's own parameter order.
    return proxyProvideChatNewMessageUC(module, schedulerProvider.get(), controllerProvider.get());
  }

  public static ChatNewMessageUCModule_ProvideChatNewMessageUCFactory create(
      ChatNewMessageUCModule module, Provider<ISchedulerProvider> schedulerProvider,
      Provider<IChatController> controllerProvider) {
    return new ChatNewMessageUCModule_ProvideChatNewMessageUCFactory(module, schedulerProvider, controllerProvider);
  }

  public static IChatNewMessageUC proxyProvideChatNewMessageUC(ChatNewMessageUCModule instance,
      ISchedulerProvider schedulerProvider, IChatController controller) {
    // A null from provideChatNewMessageUC ends here as a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideChatNewMessageUC(schedulerProvider, controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
