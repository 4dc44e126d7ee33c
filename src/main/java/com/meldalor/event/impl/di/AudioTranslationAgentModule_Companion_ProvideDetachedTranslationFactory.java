/*
 * Supplies the detached-translation view of an audio translation agent to Dagger: get() takes an
 * agent from the injected provider and passes it to the module's Companion method. The result is
 * null-checked before it is returned.
 */
package com.meldalor.event.impl.di;

import com.meldalor.event.api.domain.agent.IAudioTranslationAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioTranslationAgentModule_Companion_ProvideDetachedTranslationFactory implements Factory<IAudioTranslationAgent.IDetachedTranslation> {
  /**
   * Queried on every get() call; whether each call sees the same agent or a new one depends on how
   * that binding is scoped.
   */
  private final Provider<IAudioTranslationAgent> audioTranslationAgentProvider;

  public AudioTranslationAgentModule_Companion_ProvideDetachedTranslationFactory(
      Provider<IAudioTranslationAgent> audioTranslationAgentProvider) {
    this.audioTranslationAgentProvider = audioTranslationAgentProvider;
  }

  @Override
  public IAudioTranslationAgent.IDetachedTranslation get() {
    return provideDetachedTranslation(audioTranslationAgentProvider.get());
  }

  public static AudioTranslationAgentModule_Companion_ProvideDetachedTranslationFactory create(
      Provider<IAudioTranslationAgent> audioTranslationAgentProvider) {
    return new AudioTranslationAgentModule_Companion_ProvideDetachedTranslationFactory(audioTranslationAgentProvider);
  }

  public static IAudioTranslationAgent.IDetachedTranslation provideDetachedTranslation(
      IAudioTranslationAgent audioTranslationAgent) {
    // checkNotNullFromProvides throws NullPointerException if the Companion method returns null,
    // so a null result never reaches a caller.
    return Preconditions.checkNotNullFromProvides(AudioTranslationAgentModule.Companion.provideDetachedTranslation(audioTranslationAgent));
  }
}
