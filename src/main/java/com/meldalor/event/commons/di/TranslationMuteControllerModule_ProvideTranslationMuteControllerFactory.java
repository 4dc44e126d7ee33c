/*
 * Supplies an ITranslationMuteController, the type the audio, event-view and picture-in-picture
 * factories take through their providers. Each get() calls the module's no-argument method again
 * and null-checks its result.
 */
package com.meldalor.event.commons.di;

import com.meldalor.event.api.domain.controller.ITranslationMuteController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TranslationMuteControllerModule_ProvideTranslationMuteControllerFactory implements Factory<ITranslationMuteController> {
  private final TranslationMuteControllerModule module;

  public TranslationMuteControllerModule_ProvideTranslationMuteControllerFactory(
      TranslationMuteControllerModule module) {
    // The same module instance serves every get(), so any state the module keeps is shared across
    // calls.
    this.module = module;
  }

  @Override
  public ITranslationMuteController get() {
    return provideTranslationMuteController(module);
  }

  public static TranslationMuteControllerModule_ProvideTranslationMuteControllerFactory create(
      TranslationMuteControllerModule module) {
    return new TranslationMuteControllerModule_ProvideTranslationMuteControllerFactory(module);
  }

  public static ITranslationMuteController provideTranslationMuteController(
      TranslationMuteControllerModule instance) {
    // A null return fails here with NullPointerException rather than reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideTranslationMuteController());
  }
}
