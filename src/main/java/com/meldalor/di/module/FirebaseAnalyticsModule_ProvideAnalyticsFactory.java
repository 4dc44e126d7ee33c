/*
 * Supplies a FirebaseAnalytics instance for injection by handing a Context to
 * FirebaseAnalyticsModule.provideAnalytics. The constructor or create stores the module and the
 * Context provider. Each get call pulls a Context from that provider and routes it through the
 * static proxy, which rejects a null result.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsModule_ProvideAnalyticsFactory 
  implements Factory<FirebaseAnalytics> {

  private final FirebaseAnalyticsModule module;

  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsModule_ProvideAnalyticsFactory(FirebaseAnalyticsModule module,
      Provider<Context> cProvider) {
    this.module = module;
    this.contextProvider = cProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context provider is queried on every call and nothing is cached here, so any reuse of
    // the same instance depends on what the provider and the module return.
    return proxyProvideAnalytics(
        module,
        contextProvider.get()
    );
  }

  public static FirebaseAnalyticsModule_ProvideAnalyticsFactory create(FirebaseAnalyticsModule module,
      Provider<Context> cProvider) {
    return new FirebaseAnalyticsModule_ProvideAnalyticsFactory(module, cProvider);
  }

  /**
   * Proxies {@link FirebaseAnalyticsModule#provideAnalytics(Context)}.
   */
  public static FirebaseAnalytics proxyProvideAnalytics(FirebaseAnalyticsModule module, 
      Context c) {
    return Preconditions.checkNotNull(
        module.provideAnalytics(c), "Cannot return null from a non-@Nullable @Provides method");
  }
}
