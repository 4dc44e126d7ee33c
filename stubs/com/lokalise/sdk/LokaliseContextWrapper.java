// Stand-in for the Lokalise over-the-air translations SDK (com.lokalise.sdk), which no registry
// serves; only the members that the app calls. The context is returned as it is, so strings come
// from the app's own resources.
package com.lokalise.sdk;

import android.content.Context;

public final class LokaliseContextWrapper {
    private LokaliseContextWrapper() {
    }

    public static Context wrap(Context base) {
        return base;
    }
}
