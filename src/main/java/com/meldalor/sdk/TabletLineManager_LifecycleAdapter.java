/*
 * Routes lifecycle events to a TabletLineManager: ON_START calls startUpdating and ON_STOP calls
 * stopUpdating, while other events and the onAny pass do nothing.
 */
package com.meldalor.sdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TabletLineManager_LifecycleAdapter implements GeneratedAdapter {

    final TabletLineManager receiver;

    TabletLineManager_LifecycleAdapter(TabletLineManager receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        // When a MethodCallsLogger is given, a method runs only if approveCall allows it; without
        // one it always runs.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("startUpdating",
                    1)) {
                receiver.startUpdating();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stopUpdating",
                    1)) {
                receiver.stopUpdating();
            }
            return;
        }
    }
}
