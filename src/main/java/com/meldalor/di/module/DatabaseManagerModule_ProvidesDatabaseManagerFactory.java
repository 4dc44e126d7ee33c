/*
 * Supplies a DatabaseManager by getting a Context from its provider and passing it to
 * DatabaseManagerModule.providesDatabaseManager. The static proxy skips the provider and takes a
 * Context directly, and both paths reject a null manager.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.utils.database.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseManagerModule_ProvidesDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final DatabaseManagerModule module;

  private final Provider<Context> contextProvider;

  public DatabaseManagerModule_ProvidesDatabaseManagerFactory(
      DatabaseManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseManager get() {
    // The Context is requested on each call and the module method runs each time, because no
    // instance is kept here. A null manager throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesDatabaseManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseManagerModule_ProvidesDatabaseManagerFactory create(
      DatabaseManagerModule module,
      Provider<Context> contextProvider) {
    return new DatabaseManagerModule_ProvidesDatabaseManagerFactory(module, contextProvider);
  }

  /** Proxies {@link DatabaseManagerModule#providesDatabaseManager(Context)}. */
  public static DatabaseManager proxyProvidesDatabaseManager(DatabaseManagerModule instance, Context context) {
    // For callers that already hold a Context, with the same non-null rule.
    return Preconditions.checkNotNull(instance.providesDatabaseManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
