/*
 * Supplies the IChatSession by passing an Android Context and a DatabaseManager to
 * ChatSessionModule.provideChatSession. Each of the two is fetched from its provider at get()
 * time. If the module returns null, get() throws a NullPointerException with the message shown, so
 * no missing session is injected.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.service.zendeskchat.contract.IChatSession;
import com.meldalor.utils.database.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatSessionModule_ProvideChatSessionFactory implements Factory<IChatSession> {
  private final ChatSessionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  public ChatSessionModule_ProvideChatSessionFactory(ChatSessionModule module,
      Provider<Context> contextProvider, Provider<DatabaseManager> dbManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  /**
   * Resolves the context before the database manager, then calls the module; repeated calls repeat
   * the whole construction.
   */
  @Override
  public IChatSession get() {
    return Preconditions.checkNotNull(
        module.provideChatSession(contextProvider.get(), dbManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatSessionModule_ProvideChatSessionFactory create(ChatSessionModule module,
      Provider<Context> contextProvider, Provider<DatabaseManager> dbManagerProvider) {
    return new ChatSessionModule_ProvideChatSessionFactory(module, contextProvider, dbManagerProvider);
  }

  /**
   * Same call for a caller that already holds the context and the database manager, with the same
   * null rule.
   */
  public static IChatSession proxyProvideChatSession(ChatSessionModule instance, Context context,
      DatabaseManager dbManager) {
    return Preconditions.checkNotNull(
        instance.provideChatSession(context, dbManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
