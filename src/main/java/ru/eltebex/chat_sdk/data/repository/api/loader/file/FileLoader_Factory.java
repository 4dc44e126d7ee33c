/*
 * Supplies FileLoader objects to Dagger by passing a Context from a provider to the FileLoader
 * constructor.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileLoader_Factory implements Factory<FileLoader> {
  private final Provider<Context> appContextProvider;

  public FileLoader_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FileLoader get() {
    // Asks the provider for a Context on every call, so each get() builds a fresh FileLoader.
    return newInstance(appContextProvider.get());
  }

  public static FileLoader_Factory create(Provider<Context> appContextProvider) {
    return new FileLoader_Factory(appContextProvider);
  }

  public static FileLoader newInstance(Context appContext) {
    return new FileLoader(appContext);
  }
}
