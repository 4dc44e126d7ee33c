/*
 * Applies a section filter by delegating to interaction.selectSection and returning its
 * Completable, so a stream of filters can be flat-mapped into selection work.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.domain.TopSectionFilter
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class TopUCInteractionCreateInteractionsCompletableClosure2 internal constructor(
	private val interaction: TopUC.Interaction,
) : Function<TopSectionFilter, CompletableSource> {
	override fun apply(section: TopSectionFilter): Completable {
		return interaction.selectSection(section)
	}
}
