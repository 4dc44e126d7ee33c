/*
 * Fills the two injectable fields of an AudioTranslationService that already exists: an audio
 * translation agent and a navigation pending-intent factory. Create builds this injector from the
 * two providers. InjectMembers then reads each provider once and writes the results through the
 * two static helpers, which callers can also use to set a single field by hand.
 */
package com.solrerix.event.impl.ui.service;

import com.meldalor.event.api.domain.agent.IAudioTranslationAgent;
import com.meldalor.navigation.api.INavigationPendingIntentFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AudioTranslationService_MembersInjector implements MembersInjector<AudioTranslationService> {
  private final Provider<IAudioTranslationAgent.IDetachedTranslation> audioTranslationAgentProvider;

  private final Provider<INavigationPendingIntentFactory> navigationPendingIntentFactoryProvider;

  public AudioTranslationService_MembersInjector(
      Provider<IAudioTranslationAgent.IDetachedTranslation> audioTranslationAgentProvider,
      Provider<INavigationPendingIntentFactory> navigationPendingIntentFactoryProvider) {
    this.audioTranslationAgentProvider = audioTranslationAgentProvider;
    this.navigationPendingIntentFactoryProvider = navigationPendingIntentFactoryProvider;
  }

  public static MembersInjector<AudioTranslationService> create(
      Provider<IAudioTranslationAgent.IDetachedTranslation> audioTranslationAgentProvider,
      Provider<INavigationPendingIntentFactory> navigationPendingIntentFactoryProvider) {
    return new AudioTranslationService_MembersInjector(audioTranslationAgentProvider, navigationPendingIntentFactoryProvider);
  }

  /**
   * Sets the agent first and then the intent factory. Each call fetches values from the providers
   * again, so injecting the same service twice can replace both fields.
   */
  @Override
  public void injectMembers(AudioTranslationService instance) {
    injectAudioTranslationAgent(instance, audioTranslationAgentProvider.get());
    injectNavigationPendingIntentFactory(instance, navigationPendingIntentFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. The annotation
   * names the field that this method writes.
   */
  @InjectedFieldSignature("com.solrerix.event.impl.ui.service.AudioTranslationService.audioTranslationAgent")
  public static void injectAudioTranslationAgent(AudioTranslationService instance,
      IAudioTranslationAgent.IDetachedTranslation audioTranslationAgent) {
    instance.audioTranslationAgent = audioTranslationAgent;
  }

  @InjectedFieldSignature("com.solrerix.event.impl.ui.service.AudioTranslationService.navigationPendingIntentFactory")
  public static void injectNavigationPendingIntentFactory(AudioTranslationService instance,
      INavigationPendingIntentFactory navigationPendingIntentFactory) {
    instance.navigationPendingIntentFactory = navigationPendingIntentFactory;
  }
}
