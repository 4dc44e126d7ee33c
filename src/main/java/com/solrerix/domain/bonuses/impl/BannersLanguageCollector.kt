/*
 * Adapts a collector of language strings to accept Locale values, forwarding each locale's
 * language code.
 */
package com.solrerix.domain.bonuses.impl

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class BannersLanguageCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Locale> {

    override suspend fun emit(value: Locale) = collector.emit(
        value.language
    )
}
