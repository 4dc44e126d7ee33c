/*
 * Receives Locale values and forwards only their language to the wrapped string collector,
 * matching BonusesLanguageCollector.
 */
package com.solrerix.ui.bonuses.impl.main

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

internal class BonusesLocaleCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Locale> {
    override suspend fun emit(value: Locale) {
        collector.emit(value.language)
    }
}
