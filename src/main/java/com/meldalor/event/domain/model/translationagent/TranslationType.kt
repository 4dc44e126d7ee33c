/*
 * Closed set of translation kinds, each a singleton object, so a when over them can be exhaustive.
 */
package com.meldalor.event.domain.model.translationagent

sealed class TranslationType {
    object Unknown: TranslationType()
    object Hls: TranslationType()
    object Web: TranslationType()
    object MatchCenter: TranslationType()
}
