/*
 * Maps lineup data to its isEventFinished flag, unchanged.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.event.domain.model.LineupData

import io.reactivex.functions.Function

internal object EventHeaderUCRxRequestedOrientationClosure : Function<LineupData, Boolean> {

    override fun apply(lineup: LineupData) = lineup.isEventFinished
}
