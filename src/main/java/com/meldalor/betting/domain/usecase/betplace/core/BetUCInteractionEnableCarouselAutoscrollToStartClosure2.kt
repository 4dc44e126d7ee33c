/*
 * Pushes Unit into the use case's carousel-scroll relay for every Boolean it receives and ignores
 * the value itself, so any filtering must happen upstream.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import io.reactivex.functions.Consumer

import kotlin.Unit

internal class BetUCInteractionEnableCarouselAutoscrollToStartClosure2(
    private val interaction: BetUC.Interaction
) : Consumer<Boolean> {
    override fun accept(dummy: Boolean) {
        interaction.betUc.rxScrollCarouselToStart.accept(Unit)
    }
}
