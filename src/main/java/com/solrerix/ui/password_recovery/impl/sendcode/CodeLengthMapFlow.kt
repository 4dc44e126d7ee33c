/*
 * Turns an untyped flow into a flow of code lengths by collecting it through
 * CodeLengthMapCollector; any value that is not WaitForSmsCode breaks collection.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CodeLengthMapFlow(
    private val flow: Flow<Any?>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            CodeLengthMapCollector(
                collector
            )
        )
    }

}
