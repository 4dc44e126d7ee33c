/*
 * Supplies IEventHeaderUC values: ten dependencies (agents, session watcher, schedulers, broadcast
 * and discipline providers, feature flags, a map of String to Object, a picture-in-picture
 * controller and the bet use case) are resolved from their providers and passed to
 * EventHeaderUCModule.provideUC. The providers are captured at construction, and resolution
 * happens only in get(), once per dependency per call, in field order. The static proxy is the
 * shared last step and rejects a null result.
 */
package com.meldalor.event.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting2.domain.usecase.IBetUC;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.provider.contract.IDisciplineDataProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.event.domain.agent.IEventAgent;
import com.meldalor.event.domain.agent.ITranslationAgent;
import com.meldalor.event.domain.pictureinpicture.IPictureInPictureController;
import com.meldalor.event.domain.provider.IBroadcastProvider;
import com.meldalor.event.domain.usecase.IEventHeaderUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class EventHeaderUCModule_ProvideUCFactory implements Factory<IEventHeaderUC> {
  // The same module object is used by every get() call to build the header use case.
  private final EventHeaderUCModule module;

  private final Provider<IEventAgent> eventAgentProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ITranslationAgent> translationAgentProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  // Provider of an IBroadcastProvider; get() unwraps it, so the module receives the
  // IBroadcastProvider itself.
  private final Provider<IBroadcastProvider> broadcastProvider;

  private final Provider<IDisciplineDataProvider> disciplinesDataProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  // The Map<String, Object> this provider returns is passed to the module as-is, with no copy made
  // here, so any change the use case makes to it is visible to every other holder of that same
  // map.
  private final Provider<Map<String, Object>> runtimeKeeperProvider;

  private final Provider<IPictureInPictureController> pipControllerProvider;

  private final Provider<IBetUC> betUCProvider;

  public EventHeaderUCModule_ProvideUCFactory(EventHeaderUCModule module,
      Provider<IEventAgent> eventAgentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ITranslationAgent> translationAgentProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IBroadcastProvider> broadcastProvider,
      Provider<IDisciplineDataProvider> disciplinesDataProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<Map<String, Object>> runtimeKeeperProvider,
      Provider<IPictureInPictureController> pipControllerProvider,
      Provider<IBetUC> betUCProvider) {
    // Stores the module and providers without null checks; a null one fails only on the first
    // get().
    this.module = module;
    this.eventAgentProvider = eventAgentProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.translationAgentProvider = translationAgentProvider;
    this.schedulerProvider = schedulerProvider;
    this.broadcastProvider = broadcastProvider;
    this.disciplinesDataProvider = disciplinesDataProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.runtimeKeeperProvider = runtimeKeeperProvider;
    this.pipControllerProvider = pipControllerProvider;
    this.betUCProvider = betUCProvider;
  }

  @Override
  public IEventHeaderUC get() {
    // Arguments are evaluated left to right, so eventAgentProvider is queried first and
    // betUCProvider last; a throwing provider stops the later providers from being queried and
    // stops provideUC from being called.
    return proxyProvideUC(module, eventAgentProvider.get(), sessionWatcherProvider.get(), translationAgentProvider.get(), schedulerProvider.get(), broadcastProvider.get(), disciplinesDataProvider.get(), appFeaturesProvider.get(), runtimeKeeperProvider.get(), pipControllerProvider.get(), betUCProvider.get());
  }

  // Static counterpart of the constructor, same eleven parameters in the same order; it resolves
  // nothing.
  public static EventHeaderUCModule_ProvideUCFactory create(EventHeaderUCModule module,
      Provider<IEventAgent> eventAgentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ITranslationAgent> translationAgentProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IBroadcastProvider> broadcastProvider,
      Provider<IDisciplineDataProvider> disciplinesDataProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<Map<String, Object>> runtimeKeeperProvider,
      Provider<IPictureInPictureController> pipControllerProvider,
      Provider<IBetUC> betUCProvider) {
    return new EventHeaderUCModule_ProvideUCFactory(module, eventAgentProvider, sessionWatcherProvider, translationAgentProvider, schedulerProvider, broadcastProvider, disciplinesDataProvider, appFeaturesProvider, runtimeKeeperProvider, pipControllerProvider, betUCProvider);
  }

  // Callers with already-resolved values can build the use case here directly; get() goes through
  // this method too, so both paths get the null check.
  public static IEventHeaderUC proxyProvideUC(EventHeaderUCModule instance,
      IEventAgent eventAgent, ISessionController.Watcher sessionWatcher,
      ITranslationAgent translationAgent, ISchedulerProvider schedulerProvider,
      IBroadcastProvider broadcastProvider, IDisciplineDataProvider disciplinesDataProvider,
      AppFeatures appFeatures, Map<String, Object> runtimeKeeper,
      IPictureInPictureController pipController, IBetUC betUC) {
    // A null from provideUC becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.provideUC(eventAgent, sessionWatcher, translationAgent, schedulerProvider, broadcastProvider, disciplinesDataProvider, appFeatures, runtimeKeeper, pipController, betUC), "Cannot return null from a non-@Nullable @Provides method");
  }
}
