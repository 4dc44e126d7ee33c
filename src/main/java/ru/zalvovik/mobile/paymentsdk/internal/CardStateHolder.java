/*
 * Keeps the sheet state in a MutableStateFlow that starts as OPEN, so a new collector receives the
 * current value at once.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CardStateHolder {

    public final MutableStateFlow<SheetState> state = StateFlowKt.MutableStateFlow(SheetState.OPEN);
}
