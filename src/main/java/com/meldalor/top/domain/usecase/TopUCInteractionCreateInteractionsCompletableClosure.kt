/*
 * Translates the section the user selected into the filter used for loading: SuperTop and
 * ByDiscipline become local filters, while Compilations becomes a remote filter.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.domain.TopSectionFilter
import com.meldalor.top.ui.vo.TopSection
import io.reactivex.functions.Function

internal class TopUCInteractionCreateInteractionsCompletableClosure internal constructor(
	private val interaction: TopUC.Interaction,
) : Function<TopSection, TopSectionFilter> {
	override fun apply(selectedSectionVo: TopSection): TopSectionFilter {
		return when (selectedSectionVo) {
			is TopSection.SuperTop -> TopSectionFilter.LocalFilter.SuperTopFilter
			is TopSection.Compilations -> TopSectionFilter.RemoteFilter(interaction.outer._lastPickedSmartFilterId)
			is TopSection.ByDiscipline -> TopSectionFilter.LocalFilter.FilterByDiscipline(selectedSectionVo.discipline)
		}
	}
}
