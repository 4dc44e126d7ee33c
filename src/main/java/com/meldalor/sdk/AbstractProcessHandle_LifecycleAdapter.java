/*
 * Forwards lifecycle events to an AbstractProcessHandle: ON_START calls start and ON_STOP calls
 * stop, each only when there is no logger or the logger approves the call. Calls flagged onAny and
 * all other events do nothing.
 */
package com.meldalor.sdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AbstractProcessHandle_LifecycleAdapter implements GeneratedAdapter {
    final AbstractProcessHandle mReceiver;

    AbstractProcessHandle_LifecycleAdapter(AbstractProcessHandle receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("start", 1)) {
                this.mReceiver.start();
            }

            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                this.mReceiver.stop();
            }

            return;
        }
    }
}
