/*
 * Supplies ILineTypeExternalChangeConsumer to Dagger by passing a LineTypeExternalChangeHandler to
 * the module's provide method. get() first asks the injected provider for a handler, then hands it
 * and the module to the static provide method, which rejects a null result. Whether the consumer
 * wraps the same handler as the producer from the sibling factory depends on how the handler
 * provider is scoped, not on this class.
 */
package com.meldalor.line.impl.fon.di.module;

import com.meldalor.line.api.ui.ILineTypeExternalChangeConsumer;
import com.meldalor.line.impl.fon.ui.LineTypeExternalChangeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeConsumerFactory implements Factory<ILineTypeExternalChangeConsumer> {
  private final LineTypeExternalChangeHandlerModule module;

  private final Provider<LineTypeExternalChangeHandler> lineTypeExternalChangeHandlerProvider;

  public LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeConsumerFactory(
      LineTypeExternalChangeHandlerModule module,
      Provider<LineTypeExternalChangeHandler> lineTypeExternalChangeHandlerProvider) {
    this.module = module;
    this.lineTypeExternalChangeHandlerProvider = lineTypeExternalChangeHandlerProvider;
  }

  @Override
  public ILineTypeExternalChangeConsumer get() {
    // The handler is looked up on every call and nothing is cached here, so each get() returns
    // whatever the module builds around the handler the provider gives at that moment.
    return provideLineTypeExternalChangeConsumer(module, lineTypeExternalChangeHandlerProvider.get());
  }

  public static LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeConsumerFactory create(
      LineTypeExternalChangeHandlerModule module,
      Provider<LineTypeExternalChangeHandler> lineTypeExternalChangeHandlerProvider) {
    return new LineTypeExternalChangeHandlerModule_ProvideLineTypeExternalChangeConsumerFactory(module, lineTypeExternalChangeHandlerProvider);
  }

  public static ILineTypeExternalChangeConsumer provideLineTypeExternalChangeConsumer(
      LineTypeExternalChangeHandlerModule instance,
      LineTypeExternalChangeHandler lineTypeExternalChangeHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing consumer fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideLineTypeExternalChangeConsumer(lineTypeExternalChangeHandler));
  }
}
