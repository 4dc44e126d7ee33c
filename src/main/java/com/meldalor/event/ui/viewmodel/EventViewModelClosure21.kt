/*
 * Combines optional anchor top/bottom positions, optional submarket positions and an optional
 * expanded submarket id into the submarkets state that EventViewModelUtil.getSubmarketsState
 * computes.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.event.ui.internal.EventViewModelUtil
import com.meldalor.event.ui.model.EventSubmarketPosition
import com.meldalor.event.ui.model.EventSubmarketsState
import com.gojuno.koptional.Optional

import io.reactivex.functions.Function

internal object EventViewModelClosure21
    : Function<Triple<Optional<EventViewModelUtil.AnchorTopBottomPositions>,
                      Optional<List<EventSubmarketPosition>>,
                      Optional<String>>,
               EventSubmarketsState> {
    override fun apply(it: Triple<Optional<EventViewModelUtil.AnchorTopBottomPositions>,
            Optional<List<EventSubmarketPosition>>,
            Optional<String>>): EventSubmarketsState {
        val (
            optTopBottomPositions,
            optPositions,
            optSubmarketId
        ) = it

        // The triple holds the top/bottom positions first while the named arguments list the
        // positions first, and every absent Optional reaches getSubmarketsState as null.
        return EventViewModelUtil.getSubmarketsState(
            positions = optPositions.toNullable(),
            topBottomPositions = optTopBottomPositions.toNullable(),
            expandedSubmarket = optSubmarketId.toNullable()
        )
    }
}
