/*
 * Builds IEventAgent values by passing an event repository and a logo repository to
 * EventAgentModule.provideEventAgent. The two providers are only stored at construction. Inside
 * get() they are resolved once per call, with the event repository first, and the result then goes
 * through the static proxy's null check.
 */
package com.meldalor.event.di.module;

import com.meldalor.event.domain.agent.IEventAgent;
import com.meldalor.event.domain.repository.IEventRepository;
import com.meldalor.line.domain.repository.logos.ILogoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class EventAgentModule_ProvideEventAgentFactory implements Factory<IEventAgent> {
  private final EventAgentModule module;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<ILogoRepository> logoRepositoryProvider;

  public EventAgentModule_ProvideEventAgentFactory(EventAgentModule module,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider) {
    this.module = module;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.logoRepositoryProvider = logoRepositoryProvider;
  }

  @Override
  public IEventAgent get() {
    // Argument evaluation order means the event repository is requested before the logo
    // repository; if the first provider throws, the second is never queried.
    return proxyProvideEventAgent(module, eventRepositoryProvider.get(), logoRepositoryProvider.get());
  }

  // Builds a factory from the same three arguments as the constructor, in the same order, without
  // resolving either provider.
  public static EventAgentModule_ProvideEventAgentFactory create(EventAgentModule module,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider) {
    return new EventAgentModule_ProvideEventAgentFactory(module, eventRepositoryProvider, logoRepositoryProvider);
  }

  public static IEventAgent proxyProvideEventAgent(EventAgentModule instance,
      IEventRepository eventRepository, ILogoRepository logoRepository) {
    // Throws a NullPointerException with this message if provideEventAgent returns null.
    return Preconditions.checkNotNull(instance.provideEventAgent(eventRepository, logoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
