/*
 * Emits a single Unit into the receiving collector to signal an update.
 */
package com.solrerix.ui.bonuses.impl.main

import kotlinx.coroutines.flow.FlowCollector

internal class AutoUpdateEmitter {
    suspend fun FlowCollector<Unit>.emitUpdate() {
        emit(Unit)
    }
}
