/*
 * A Dagger Factory for MessageResponseConverter, which needs no dependencies. get() and
 * newInstance() return a new converter on each call.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader;

import dagger.internal.Factory;

public final class MessageResponseConverter_Factory implements Factory<MessageResponseConverter> {
  @Override
  public MessageResponseConverter get() {
    return newInstance();
  }

  public static MessageResponseConverter_Factory create() {
    // The factory has no state, so one instance held by InstanceHolder is shared by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static MessageResponseConverter newInstance() {
    return new MessageResponseConverter();
  }

  private static final class InstanceHolder {
    private static final MessageResponseConverter_Factory INSTANCE = new MessageResponseConverter_Factory();
  }
}
