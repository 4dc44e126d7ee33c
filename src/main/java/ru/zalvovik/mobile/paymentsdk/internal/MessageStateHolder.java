/*
 * Holds one process-wide flow of message strings that starts as null.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MessageStateHolder {

    public static final MessageStateHolder INSTANCE = new MessageStateHolder();

    /**
     * Being static, every reader shares this flow. getMessages hands out the same object typed as
     * a read-only Flow.
     */
    public static final MutableStateFlow<String> messages = StateFlowKt.MutableStateFlow(null);

    public Flow<String> getMessages() {
        return messages;
    }
}
