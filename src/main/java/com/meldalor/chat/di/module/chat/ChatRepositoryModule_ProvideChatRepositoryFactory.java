/*
 * Supplies an IChatRepository by passing an Android Context to
 * ChatRepositoryModule.provideChatRepository. The context provider is resolved on each get, and a
 * null repository is rejected with a NullPointerException.
 */
package com.meldalor.chat.di.module.chat;

import android.content.Context;

import com.meldalor.chat.domain.repository.IChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRepositoryModule_ProvideChatRepositoryFactory implements Factory<IChatRepository> {
  private final ChatRepositoryModule module;

  private final Provider<Context> contextProvider;

  public ChatRepositoryModule_ProvideChatRepositoryFactory(ChatRepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IChatRepository get() {
    // Nothing is cached, so each call resolves the Context again and asks the module for another
    // repository; any sharing comes from the module or from the provider handed to create.
    return proxyProvideChatRepository(module, contextProvider.get());
  }

  public static ChatRepositoryModule_ProvideChatRepositoryFactory create(ChatRepositoryModule module,
      Provider<Context> contextProvider) {
    return new ChatRepositoryModule_ProvideChatRepositoryFactory(module, contextProvider);
  }

  public static IChatRepository proxyProvideChatRepository(ChatRepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideChatRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
