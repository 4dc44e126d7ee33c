/*
 * Relays lifecycle events to a FormManager. ON_START calls onStart, ON_STOP calls onStop, and
 * every other event is ignored.
 */
package com.meldalor.sdk.form;

import androidx.annotation.Keep;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

@Keep
public class FormManager_LifecycleAdapter implements GeneratedAdapter {
    final FormManager receiver;

    FormManager_LifecycleAdapter(FormManager receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(
            LifecycleOwner owner,
            Lifecycle.Event event,
            boolean onAny,
            MethodCallsLogger logger
    ) {
        final boolean hasLogger = logger != null;
        // The pass made for catch-all observers is skipped, since neither target method is bound
        // to every event.
        if (onAny) return;

        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, the call runs only if approveCall accepts this method name
            // and call type. Without a logger it always runs.
            if (!hasLogger || logger.approveCall("onStart", 1))
                receiver.onStart();

        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1))
                receiver.onStop();
        }
    }
}
