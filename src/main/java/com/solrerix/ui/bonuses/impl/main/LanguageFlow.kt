package com.solrerix.ui.bonuses.impl.main

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted locale to its language code.
 */
class LanguageFlow(private val source: Flow<Locale>) : Flow<String> {
    /**
     * Emits every language code, including repeats when successive locales share a language.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect {
            collector.emit(it.language)
        }
    }
}
