/*
 * Emits the codeLength of each incoming WaitForSmsCode state as an Int.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import kotlinx.coroutines.flow.FlowCollector

class CodeLengthMapCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value, including null, fails this cast, so upstream must already be filtered
        // to WaitForSmsCode.
        collector.emit((value as PasswordRecoveryProcessState.WaitForSmsCode).codeLength)
    }

}
