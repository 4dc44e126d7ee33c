/*
 * Starts an event update for whatever line type it receives, passing false as the first argument
 * of updateEvents and returning that Completable unchanged.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.sdk.line.model.LineType
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class TopUCInteractionCreateAutoupdatesComplatableClosure3 internal constructor(
	private val interaction: TopUC.Interaction,
) : Function<LineType, CompletableSource> {
	override fun apply(lineType: LineType): Completable {
		return interaction.updateEvents(false, lineType)
	}
}
