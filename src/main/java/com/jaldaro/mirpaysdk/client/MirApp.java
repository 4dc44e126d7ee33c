package com.jaldaro.mirpaysdk.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import ru.jalnovio.mirpay.sdk.R;

/**
 * Facts about the Mir Pay application on the device.
 */
public final class MirApp {

    private MirApp() {
    }

    /**
     * Tells whether the Mir Pay application (its package id is the remote_app_id string) is
     * installed.
     */
    public static boolean isMirPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(context.getString(R.string.remote_app_id), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Intent that opens the store page of the Mir Pay application, to install or update it.
     */
    public static Intent getMirPayUpdateIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.market_web_link)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
