/*
 * Builds the IBroadcastProvider from a single FonProvider, which the broadcasting, generic and
 * match-center handles all share.
 */
package com.meldalor.event.di.module

import com.meldalor.event.domain.provider.BroadcastProvider
import com.meldalor.event.domain.provider.IBroadcastProvider
import com.meldalor.sdk.BroadcastingHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.GenericHandle
import com.meldalor.sdk.MatchCenterHandle

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class BroadcastProviderModule {
    @Provides
    @Reusable
    fun provideBroadcastProvider(fonProvider: FonProvider): IBroadcastProvider {
        return BroadcastProvider(
            BroadcastingHandle(fonProvider, GenericHandle(fonProvider)),
            MatchCenterHandle(fonProvider)
        )
    }
}
