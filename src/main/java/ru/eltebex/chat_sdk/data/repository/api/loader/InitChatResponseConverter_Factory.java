/*
 * A Dagger Factory for InitChatResponseConverter, whose only dependency is an
 * IMessageResponseConverter. get() reads the provider once per call and passes the value to
 * newInstance, so every get() returns a new converter.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitChatResponseConverter_Factory implements Factory<InitChatResponseConverter> {
  private final Provider<IMessageResponseConverter> messageResponseConverterProvider;

  public InitChatResponseConverter_Factory(
      Provider<IMessageResponseConverter> messageResponseConverterProvider) {
    this.messageResponseConverterProvider = messageResponseConverterProvider;
  }

  @Override
  public InitChatResponseConverter get() {
    return newInstance(messageResponseConverterProvider.get());
  }

  public static InitChatResponseConverter_Factory create(
      Provider<IMessageResponseConverter> messageResponseConverterProvider) {
    // Each call makes a new factory that wraps the given provider.
    return new InitChatResponseConverter_Factory(messageResponseConverterProvider);
  }

  public static InitChatResponseConverter newInstance(
      IMessageResponseConverter messageResponseConverter) {
    return new InitChatResponseConverter(messageResponseConverter);
  }
}
