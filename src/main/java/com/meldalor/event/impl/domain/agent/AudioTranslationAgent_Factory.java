/*
 * Creates AudioTranslationAgent objects for Dagger. create() only stores four providers. Each
 * get() asks all four for a value, left to right, and passes the results to newInstance, which
 * calls the constructor directly, so every get() builds a new agent. Any sharing of one agent has
 * to come from scoping applied around this factory.
 */
package com.meldalor.event.impl.domain.agent;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.event.api.domain.controller.ITranslationMuteController;
import com.meldalor.event.impl.domain.hlsdatasource.IAudioHlsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioTranslationAgent_Factory implements Factory<AudioTranslationAgent> {
  private final Provider<IAudioHlsDataSource> hlsDataSourceProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * The mute controller is the only dependency here that the visual agent's factory does not take.
   */
  private final Provider<ITranslationMuteController.IAudio> audioMuteControllerProvider;

  public AudioTranslationAgent_Factory(Provider<IAudioHlsDataSource> hlsDataSourceProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ITranslationMuteController.IAudio> audioMuteControllerProvider) {
    this.hlsDataSourceProvider = hlsDataSourceProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.audioMuteControllerProvider = audioMuteControllerProvider;
  }

  @Override
  public AudioTranslationAgent get() {
    // No null check is made on these values, unlike the provides-method factories; the constructor
    // receives exactly what each provider returns.
    return newInstance(hlsDataSourceProvider.get(), sessionWatcherProvider.get(), schedulerProvider.get(), audioMuteControllerProvider.get());
  }

  /**
   * Nothing is resolved at this point: a provider that cannot supply its value fails only later,
   * on the first get().
   */
  public static AudioTranslationAgent_Factory create(
      Provider<IAudioHlsDataSource> hlsDataSourceProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ITranslationMuteController.IAudio> audioMuteControllerProvider) {
    return new AudioTranslationAgent_Factory(hlsDataSourceProvider, sessionWatcherProvider, schedulerProvider, audioMuteControllerProvider);
  }

  /**
   * Being static, it lets code that already holds the four dependencies build an agent without a
   * factory object; get() goes through it too.
   */
  public static AudioTranslationAgent newInstance(IAudioHlsDataSource hlsDataSource,
      ISessionController.Watcher sessionWatcher, ISchedulerProvider schedulerProvider,
      ITranslationMuteController.IAudio audioMuteController) {
    return new AudioTranslationAgent(hlsDataSource, sessionWatcher, schedulerProvider, audioMuteController);
  }
}
