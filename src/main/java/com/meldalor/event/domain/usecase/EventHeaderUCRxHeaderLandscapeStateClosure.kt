/*
 * Acts as the combiner for six streams. It destructures the tuple and hands every part to
 * EventHeaderUCUtil.mapLandscapeState, which builds the landscape state. Lineup data stays wrapped
 * in a Resource, so non-success states also reach the mapper and are not filtered here.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.core.util.extensions.Tuple6
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.meldalor.event.ui.model.EventLandscapeState
import com.meldalor.event.ui.model.EventTranslationMetaInfo
import com.gojuno.koptional.Optional

import io.reactivex.functions.Function

import kotlin.Pair

/*
    Combines lineup data, available translations, translation meta info, the active translation and quote states
    into the landscape screen state.
 */
internal object EventHeaderUCRxHeaderLandscapeStateClosure : Function<Tuple6<Resource<LineupData>, Optional<Pair<Int, List<TranslationItem>>>, EventTranslationMetaInfo, Optional<TranslationItem>, Map<CompositeQuoteID, QuoteState>, Map<CompositeQuoteID, QuoteChangeVO>>, EventLandscapeState> {

    override fun apply(tuple: Tuple6<Resource<LineupData>, Optional<Pair<Int, List<TranslationItem>>>, EventTranslationMetaInfo, Optional<TranslationItem>, Map<CompositeQuoteID, QuoteState>, Map<CompositeQuoteID, QuoteChangeVO>>): EventLandscapeState {
        val (rLineupData, optTranslations, metaInfo, optActiveTranslationItem, quoteStates, quoteChanges) = tuple
        // Missing translations become a placeholder pair of retry count 0 and an empty list, so
        // None turns into (0, []). The argument order differs from the tuple's: translations come
        // first, then the active item, then the lineup resource.
        return EventHeaderUCUtil.mapLandscapeState((optTranslations.toNullable() ?: Pair<Int, List<TranslationItem>>(0, emptyList())), optActiveTranslationItem, rLineupData, metaInfo, quoteStates, quoteChanges)
    }
}
