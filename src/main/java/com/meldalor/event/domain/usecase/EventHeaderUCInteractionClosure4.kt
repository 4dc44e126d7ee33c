/*
 * Turns a retry count into a stream of translation lists. General header info is mapped to
 * provider info and repeats are dropped. Each new provider info switches to a fresh
 * getTranslations request, which drops the previous one. Every list is emitted together with the
 * retry count. When auto-scroll is on, the first item marked shouldShowOnStart is also pushed as
 * the actual selected translation.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Pair

/*
        Loads the available translations for the current event info and pairs them with the reload count.
     */
internal class EventHeaderUCInteractionClosure4(private val interaction: EventHeaderUC.Interaction) : Function<Int, Observable<Optional<Pair<Int, List<TranslationItem>>>>> {

    /**
     * No selection is pushed when auto-scroll is off or no item has shouldShowOnStart, but the
     * list is still emitted either way.
     */
    override fun apply(retriesCount: Int): Observable<Optional<Pair<Int, List<TranslationItem>>>> {
        return interaction.eventHeaderUC.rxEventHeaderGeneralInfo
                .map { lineupData -> EventHeaderUCUtil.mapProviderInfo(lineupData) }
                .distinctUntilChanged()
                .switchMap { interaction.eventHeaderUC.translationAgent.getTranslations(it) }
                .map {
                    // select the translation that should be shown on start when auto-scroll is enabled
                    if (interaction.eventHeaderUC.isAutoScrollEnabled) {
                        (it.firstOrNull { it.shouldShowOnStart })?.let { targetTranslationItem ->
                            interaction.eventHeaderUC.rxSelectedTranslationItem.accept(EventHeaderUC.SelectedTranslation(
                                    id = if (targetTranslationItem is TranslationItem.MatchCenter) "picker_id_match_center_first"
                                    else "picker_id_${targetTranslationItem.translationType.hashCode()}",
                                    actualSelection = true
                            ).toOptional())

                        }
                    }

                    // The count travels with the list, for example (1, items) after one reload, so
                    // equal lists from different reloads still compare as different pairs.
                    Pair(retriesCount, it).toOptional()
                }
    }
}
