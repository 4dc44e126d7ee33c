/*
 * Turns a Locale flow into a flow of language strings; each collect subscribes upstream anew via
 * BonusesLanguageCollector.
 */
package com.solrerix.ui.bonuses.impl.main

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BonusesLanguageFlow(
    private val flow: Flow<Locale>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(BonusesLanguageCollector(collector))
    }
}
