/*
 * Implements IRouterV2 by turning each call into the matching RouterEvent and sending it into a
 * buffered channel. routerEvent reads from that same channel, so events reach the collector in the
 * order they were sent.
 */
package com.solrerix.ui.core.routing

import com.solrerix.ui.core.routing.model.RouterEvent
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.BackConfig
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class RouterV2 @Inject constructor() : IRouterV2 {
    /**
     * BUFFERED uses the channel's default capacity. Events sent before anyone collects wait here,
     * and send suspends once the buffer is full.
     */
    private val routerEventChannel = Channel<RouterEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow delivers each event to exactly one collector. With two collectors, each gets
     * only part of the events.
     */
    override val routerEvent: Flow<RouterEvent> = routerEventChannel.receiveAsFlow()

    override suspend fun openScreen(
        payload: BaseScreenPayload,
        config: (ScreenConfig) -> ScreenConfig,
    ) {
        // The config lambda is passed along without being applied, so the collector applies it.
        routerEventChannel.send(RouterEvent.OpenScreen(payload, config))
    }

    override suspend fun back(role: ScreenRole?) {
        routerEventChannel.send(RouterEvent.Back(role))
    }

    override suspend fun backTo(
        payload: BaseScreenPayload,
        role: ScreenRole?,
        config: BackConfig
    ) {
        routerEventChannel.send(RouterEvent.BackTo(payload, role, config))
    }

    override suspend fun exit(role: ScreenRole?) {
        routerEventChannel.send(RouterEvent.Exit(role))
    }
}
