/*
 * Turns a Locale flow into a flow of language codes by wrapping each downstream collector in
 * BannersLanguageCollector when collected.
 */
package com.solrerix.domain.bonuses.impl

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BannersLanguageFlow(private val flow: Flow<Locale>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) = flow.collect(
        BannersLanguageCollector(collector)
    )
}
