package com.solrerix.ui.bonuses.impl.delegate.bonusdetails

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the language code of each emitted locale.
class LanguageCollector<in T : Locale>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    /**
     * Emits only the language code, so locales differing only in country yield the same string.
     */
    override suspend fun emit(value: T) {
        collector.emit(value.language)
    }
}
