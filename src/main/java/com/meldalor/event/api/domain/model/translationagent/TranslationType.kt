/*
 * Closed set of translation kinds, each a singleton object, so a `when` over them can be
 * exhaustive and checks compare by identity.
 */
package com.meldalor.event.api.domain.model.translationagent

sealed class TranslationType {
    object None : TranslationType()
    object VideoUnknown : TranslationType()
    object Hls : TranslationType()
    object MatchCenter : TranslationType()
    object Web : TranslationType()
    object Audio : TranslationType()
    object Statistics : TranslationType()
}
