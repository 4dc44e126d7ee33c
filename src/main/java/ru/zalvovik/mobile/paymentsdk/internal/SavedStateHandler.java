package ru.zalvovik.mobile.paymentsdk.internal;

import android.os.Bundle;

/**
 * Saves and restores state using a Bundle.
 */
public interface SavedStateHandler {

    /**
     * Writes this object's state into the given bundle so onRestoreState can read it back later.
     */
    void onSaveState(Bundle bundle);

    void onRestoreState(Bundle bundle);
}
