/*
 * Wraps two feature handles built from the injected FonProvider, one for broadcasting and one for
 * the match center, into a BroadcastProvider returned as IBroadcastProvider.
 */
package com.meldalor.di.module

import com.meldalor.sdk.FeaturesHandle
import com.meldalor.data.provider.contract.IBroadcastProvider
import com.meldalor.data.provider.impl.BroadcastProvider
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides

@Module
class BroadcastProviderModule {

  @Provides
  fun provideBroadcastProvider(provider: FonProvider) : IBroadcastProvider {
    val broadcastingHandle = FeaturesHandle(provider).broadcasting()
    val matchCenterHandle = FeaturesHandle(provider).matchCenter()
    return BroadcastProvider(broadcastingHandle, matchCenterHandle)
  }

}
