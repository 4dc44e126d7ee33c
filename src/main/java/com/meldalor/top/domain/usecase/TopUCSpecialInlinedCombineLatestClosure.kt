package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.vo.TopSection
import io.reactivex.functions.BiFunction

/**
 * Combines the section list with the selected section and emits the section to show; callers must
 * pass a List<TopSection> and a TopSection, or the casts throw.
 */
internal class TopUCSpecialInlinedCombineLatestClosure<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
	@Suppress("UNCHECKED_CAST")
	override fun apply(sections: T1, selectedSection: T2): R {
		val availableSections = sections as List<TopSection>
		var section = selectedSection as TopSection
		// Fall back to the first available section when the selected one is gone
		if (!availableSections.contains(section)) {
			// An empty list falls back to SuperTop, so a section is always emitted.
			section = availableSections.firstOrNull() ?: TopSection.SuperTop
		}
		return section as R
	}
}
