package com.dradadex.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds collection back while the device has no network connection, since nothing could be sent.
 */
class SendGuard {
    private static final SendGuard INSTANCE = new SendGuard();

    private SendGuard() {
    }

    static SendGuard getInstance() {
        return INSTANCE;
    }

    /**
     * Without a context or a connectivity service the guard does not block.
     */
    boolean isBlocked() {
        Context context = DradadexCore.getInstance().getContext();
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
