/*
 * Turns a Flow<Locale> into a Flow<String> of language codes by wrapping each downstream collector
 * in a LanguageCollector.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageFlow(
    private val upstream: Flow<Locale>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // A new wrapper is built for every collect call, so each collector gets its own upstream
        // collection.
        val flowCollector = LanguageCollector<Locale>(collector)
        upstream.collect(flowCollector)
    }
}
