/*
 * Routes lifecycle events to LoadBalancer: ON_START calls startUpdating, ON_STOP calls
 * stopUpdating, and other events are ignored. When a MethodCallsLogger is passed, each call goes
 * ahead only if approveCall allows that method name.
 */
package com.meldalor.sdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LoadBalancer_LifecycleAdapter implements GeneratedAdapter {

    final LoadBalancer mReceiver;

    LoadBalancer_LifecycleAdapter(LoadBalancer receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
        MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // LoadBalancer declares no ON_ANY handler, so the onAny pass returns without calling
        // anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("startUpdating", 1)) {
                mReceiver.startUpdating();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stopUpdating", 1)) {
                mReceiver.stopUpdating();
            }
            return;
        }
    }

}
