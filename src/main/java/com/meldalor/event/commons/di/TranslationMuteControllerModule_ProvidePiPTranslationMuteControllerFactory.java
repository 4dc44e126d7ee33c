/*
 * Supplies the picture-in-picture facet of the translation mute controller. Each get() asks
 * controllerProvider for an ITranslationMuteController and hands it to the module's
 * providePiPTranslationMuteController method, then rejects a null result.
 */
package com.meldalor.event.commons.di;

import com.meldalor.event.api.domain.controller.ITranslationMuteController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationMuteControllerModule_ProvidePiPTranslationMuteControllerFactory implements Factory<ITranslationMuteController.IPictureInPicture> {
  private final TranslationMuteControllerModule module;

  /**
   * Queried on each get(), so the picture-in-picture view shares a controller with other consumers
   * only if the binding is scoped.
   */
  private final Provider<ITranslationMuteController> controllerProvider;

  public TranslationMuteControllerModule_ProvidePiPTranslationMuteControllerFactory(
      TranslationMuteControllerModule module,
      Provider<ITranslationMuteController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ITranslationMuteController.IPictureInPicture get() {
    return providePiPTranslationMuteController(module, controllerProvider.get());
  }

  /**
   * Stores the module and provider without calling either.
   */
  public static TranslationMuteControllerModule_ProvidePiPTranslationMuteControllerFactory create(
      TranslationMuteControllerModule module,
      Provider<ITranslationMuteController> controllerProvider) {
    return new TranslationMuteControllerModule_ProvidePiPTranslationMuteControllerFactory(module, controllerProvider);
  }

  public static ITranslationMuteController.IPictureInPicture providePiPTranslationMuteController(
      TranslationMuteControllerModule instance, ITranslationMuteController controller) {
    // Throws NullPointerException through checkNotNullFromProvides if the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePiPTranslationMuteController(controller));
  }
}
