/*
 * Gives Dagger the event-view translation side of an audio translation agent. Each get() call
 * takes an agent from the stored provider, hands it to the module's Companion method, and rejects
 * a null result.
 */
package com.meldalor.event.impl.di;

import com.meldalor.event.api.domain.agent.IAudioTranslationAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioTranslationAgentModule_Companion_ProvideEventViewTranslationFactory implements Factory<IAudioTranslationAgent.IEventViewTranslation> {
  /**
   * Only read inside get(); create() and the constructor just store it, so no agent is resolved
   * until a translation is actually requested.
   */
  private final Provider<IAudioTranslationAgent> audioTranslationAgentProvider;

  public AudioTranslationAgentModule_Companion_ProvideEventViewTranslationFactory(
      Provider<IAudioTranslationAgent> audioTranslationAgentProvider) {
    this.audioTranslationAgentProvider = audioTranslationAgentProvider;
  }

  @Override
  public IAudioTranslationAgent.IEventViewTranslation get() {
    return provideEventViewTranslation(audioTranslationAgentProvider.get());
  }

  public static AudioTranslationAgentModule_Companion_ProvideEventViewTranslationFactory create(
      Provider<IAudioTranslationAgent> audioTranslationAgentProvider) {
    return new AudioTranslationAgentModule_Companion_ProvideEventViewTranslationFactory(audioTranslationAgentProvider);
  }

  public static IAudioTranslationAgent.IEventViewTranslation provideEventViewTranslation(
      IAudioTranslationAgent audioTranslationAgent) {
    // A null result from the Companion method becomes a NullPointerException here rather than a
    // null handed to the injection site.
    return Preconditions.checkNotNullFromProvides(AudioTranslationAgentModule.Companion.provideEventViewTranslation(audioTranslationAgent));
  }
}
