/*
 * Supplies LineTypeExternalChangeHandler to Dagger by calling the module's no-argument provide
 * method on each get(). It needs no other dependency, and its output is what the consumer and
 * producer factories receive through their handler provider.
 */
package com.meldalor.line.impl.fon.di.module;

import com.meldalor.line.impl.fon.ui.LineTypeExternalChangeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeHandlerFactory implements Factory<LineTypeExternalChangeHandler> {
  private final LineTypeExternalChangeHandlerModule module;

  public LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeHandlerFactory(
      LineTypeExternalChangeHandlerModule module) {
    this.module = module;
  }

  @Override
  public LineTypeExternalChangeHandler get() {
    return provideLineTypeExternalChangeHandler(module);
  }

  public static LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeHandlerFactory create(
      LineTypeExternalChangeHandlerModule module) {
    return new LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeHandlerFactory(module);
  }

  public static LineTypeExternalChangeHandler provideLineTypeExternalChangeHandler(
      LineTypeExternalChangeHandlerModule instance) {
    // A null return from the module is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLineTypeExternalChangeHandler());
  }
}
