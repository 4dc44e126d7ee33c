/*
 * Supplies AuthProcessRejectedToMessageMapper objects, which need no dependencies. create() always
 * returns one shared factory kept in a holder class that loads lazily. get() and newInstance()
 * build a new mapper on every call.
 */
package com.meldalor.signin.impl.fon.ui.common.mapper;

import dagger.internal.Factory;

public final class AuthProcessRejectedToMessageMapper_Factory implements Factory<AuthProcessRejectedToMessageMapper> {
  @Override
  public AuthProcessRejectedToMessageMapper get() {
    return newInstance();
  }

  public static AuthProcessRejectedToMessageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthProcessRejectedToMessageMapper newInstance() {
    return new AuthProcessRejectedToMessageMapper();
  }

  private static final class InstanceHolder {
    private static final AuthProcessRejectedToMessageMapper_Factory INSTANCE = new AuthProcessRejectedToMessageMapper_Factory();
  }
}
