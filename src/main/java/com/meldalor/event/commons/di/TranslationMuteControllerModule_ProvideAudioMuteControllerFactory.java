/*
 * Supplies an ITranslationMuteController.IAudio by passing a controller from controllerProvider to
 * the module's provideAudioMuteController method. Each get() runs that chain again, and a null
 * result fails instead of being injected.
 */
package com.meldalor.event.commons.di;

import com.meldalor.event.api.domain.controller.ITranslationMuteController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationMuteControllerModule_ProvideAudioMuteControllerFactory implements Factory<ITranslationMuteController.IAudio> {
  private final TranslationMuteControllerModule module;

  private final Provider<ITranslationMuteController> controllerProvider;

  public TranslationMuteControllerModule_ProvideAudioMuteControllerFactory(
      TranslationMuteControllerModule module,
      Provider<ITranslationMuteController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ITranslationMuteController.IAudio get() {
    // Calls controllerProvider.get() every time, so the audio view shares one controller across
    // calls only if that binding is scoped.
    return provideAudioMuteController(module, controllerProvider.get());
  }

  public static TranslationMuteControllerModule_ProvideAudioMuteControllerFactory create(
      TranslationMuteControllerModule module,
      Provider<ITranslationMuteController> controllerProvider) {
    return new TranslationMuteControllerModule_ProvideAudioMuteControllerFactory(module, controllerProvider);
  }

  public static ITranslationMuteController.IAudio provideAudioMuteController(
      TranslationMuteControllerModule instance, ITranslationMuteController controller) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException when the module method
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioMuteController(controller));
  }
}
