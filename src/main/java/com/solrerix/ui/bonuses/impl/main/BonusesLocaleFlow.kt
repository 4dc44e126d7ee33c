/*
 * Exposes a Locale flow as language strings through BonusesLocaleCollector, as BonusesLanguageFlow
 * does; upstream is collected only when collect is called.
 */
package com.solrerix.ui.bonuses.impl.main

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BonusesLocaleFlow(
    private val flow: Flow<Locale>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(BonusesLocaleCollector(collector))
    }
}
