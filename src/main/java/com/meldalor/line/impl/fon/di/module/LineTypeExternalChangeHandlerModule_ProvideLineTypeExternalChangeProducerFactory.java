/*
 * Supplies ILineTypeExternalChangeProducer to Dagger by passing a LineTypeExternalChangeHandler to
 * the module's provide method. get() asks the injected provider for a handler, then delegates to
 * the static provide method, which rejects a null result. It mirrors the consumer factory: both
 * sides are built from a handler, so any link between a producer and a consumer comes from the
 * handler provider returning the same instance.
 */
package com.meldalor.line.impl.fon.di.module;

import com.meldalor.line.impl.fon.ui.ILineTypeExternalChangeProducer;
import com.meldalor.line.impl.fon.ui.LineTypeExternalChangeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeProducerFactory implements Factory<ILineTypeExternalChangeProducer> {
  private final LineTypeExternalChangeHandlerModule module;

  private final Provider<LineTypeExternalChangeHandler> lineTypeExternalChangeHandlerProvider;

  public LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeProducerFactory(
      LineTypeExternalChangeHandlerModule module,
      Provider<LineTypeExternalChangeHandler> lineTypeExternalChangeHandlerProvider) {
    this.module = module;
    this.lineTypeExternalChangeHandlerProvider = lineTypeExternalChangeHandlerProvider;
  }

  @Override
  public ILineTypeExternalChangeProducer get() {
    // The handler provider is queried on every call and no result is kept, so caching, if any,
    // happens in the provider.
    return provideLineTypeExternalChangeProducer(module, lineTypeExternalChangeHandlerProvider.get());
  }

  public static LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeProducerFactory create(
      LineTypeExternalChangeHandlerModule module,
      Provider<LineTypeExternalChangeHandler> lineTypeExternalChangeHandlerProvider) {
    return new LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeProducerFactory(module, lineTypeExternalChangeHandlerProvider);
  }

  public static ILineTypeExternalChangeProducer provideLineTypeExternalChangeProducer(
      LineTypeExternalChangeHandlerModule instance,
      LineTypeExternalChangeHandler lineTypeExternalChangeHandler) {
    // Throws a NullPointerException when the module returns null, so a null producer never reaches
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLineTypeExternalChangeProducer(lineTypeExternalChangeHandler));
  }
}
