/*
 * Supplies the event-view facet of the translation mute controller. Each get() asks
 * controllerProvider for an ITranslationMuteController and passes it to the module's
 * provideEventViewTranslationMuteController method, then rejects a null result.
 */
package com.meldalor.event.commons.di;

import com.meldalor.event.api.domain.controller.ITranslationMuteController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationMuteControllerModule_ProvideEventViewTranslationMuteControllerFactory implements Factory<ITranslationMuteController.IEventView> {
  private final TranslationMuteControllerModule module;

  /**
   * Resolved on every get(), so whether different consumers see the same controller depends on
   * that binding's scope.
   */
  private final Provider<ITranslationMuteController> controllerProvider;

  public TranslationMuteControllerModule_ProvideEventViewTranslationMuteControllerFactory(
      TranslationMuteControllerModule module,
      Provider<ITranslationMuteController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ITranslationMuteController.IEventView get() {
    return provideEventViewTranslationMuteController(module, controllerProvider.get());
  }

  /**
   * Only wraps the module and provider; neither is touched until get() is called.
   */
  public static TranslationMuteControllerModule_ProvideEventViewTranslationMuteControllerFactory create(
      TranslationMuteControllerModule module,
      Provider<ITranslationMuteController> controllerProvider) {
    return new TranslationMuteControllerModule_ProvideEventViewTranslationMuteControllerFactory(module, controllerProvider);
  }

  public static ITranslationMuteController.IEventView provideEventViewTranslationMuteController(
      TranslationMuteControllerModule instance, ITranslationMuteController controller) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideEventViewTranslationMuteController(controller));
  }
}
