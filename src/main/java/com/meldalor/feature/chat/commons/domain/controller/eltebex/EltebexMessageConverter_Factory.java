/*
 * Supplies EltebexMessageConverter instances, which have no dependencies. create() returns one
 * shared factory held in a lazily initialized nested class, while get() builds a new converter on
 * each call.
 */
package com.meldalor.feature.chat.commons.domain.controller.eltebex;

import dagger.internal.Factory;

public final class EltebexMessageConverter_Factory implements Factory<EltebexMessageConverter> {
  @Override
  public EltebexMessageConverter get() {
    return newInstance();
  }

  public static EltebexMessageConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EltebexMessageConverter newInstance() {
    return new EltebexMessageConverter();
  }

  private static final class InstanceHolder {
    private static final EltebexMessageConverter_Factory INSTANCE = new EltebexMessageConverter_Factory();
  }
}
