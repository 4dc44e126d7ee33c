/*
 * Drops tournaments without events, returning null for a null or empty list and otherwise the same
 * instance, which suits mapNotNull.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

import com.meldalor.search.api.network.dto.TournamentDTO

internal object TournamentWithEventsFilter : (TournamentDTO) -> TournamentDTO? {
    override fun invoke(input: TournamentDTO): TournamentDTO? =
        input.takeUnless { it.events == null || it.events!!.isEmpty() }
}
