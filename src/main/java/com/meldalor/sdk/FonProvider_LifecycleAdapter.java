/*
 * Forwards lifecycle events to FonProvider: ON_START calls onStart, which starts the background
 * NTP sync, and ON_STOP calls onStop, which disposes that sync if it is still running.
 */
package com.meldalor.sdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FonProvider_LifecycleAdapter implements GeneratedAdapter {

    final FonProvider mReceiver;

    FonProvider_LifecycleAdapter(FonProvider receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = (logger != null);
        // Calls flagged onAny return at once, since FonProvider handles only ON_START and ON_STOP.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger every call goes through; otherwise the logger must approve it.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
            return;
        }
    }
}
