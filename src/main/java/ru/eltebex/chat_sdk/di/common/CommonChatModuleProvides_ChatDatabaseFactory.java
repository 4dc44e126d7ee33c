/*
 * Supplies the chat database to the dependency graph by passing the module a Context taken from
 * the context provider. get() does so on every call and caches nothing; the common component wraps
 * this factory in DoubleCheck so its database is built once per component.
 */
package ru.eltebex.chat_sdk.di.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase;

public final class CommonChatModuleProvides_ChatDatabaseFactory implements Factory<ChatDatabase> {
  private final CommonChatModuleProvides module;

  private final Provider<Context> appContextProvider;

  public CommonChatModuleProvides_ChatDatabaseFactory(CommonChatModuleProvides module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ChatDatabase get() {
    return chatDatabase(module, appContextProvider.get());
  }

  public static CommonChatModuleProvides_ChatDatabaseFactory create(CommonChatModuleProvides module,
      Provider<Context> appContextProvider) {
    return new CommonChatModuleProvides_ChatDatabaseFactory(module, appContextProvider);
  }

  public static ChatDatabase chatDatabase(CommonChatModuleProvides instance, Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module's chatDatabase returns
    // null, so a null database never reaches a caller; being static, this path can also be used
    // without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.chatDatabase(appContext));
  }
}
