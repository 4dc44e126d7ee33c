/*
 * Emits false, giving a collector a disabled initial submit state.
 */
package com.solrerix.ui.password_recovery.impl.setpassword

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitInitialSubmitState() {
    emit(false)
}
