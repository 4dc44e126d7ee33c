/*
 * Declares one method that receives an AudioTranslationService instance for injection.
 */
package com.solrerix.event.impl.ui.service;

public interface AudioTranslationService_GeneratedInjector {
  void injectAudioTranslationService(AudioTranslationService audioTranslationService);
}
