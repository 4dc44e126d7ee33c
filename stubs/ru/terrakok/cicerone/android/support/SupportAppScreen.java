// Stand-in for the Cicerone 5.x navigation library (ru.terrakok.cicerone), which no registry serves;
// only the members that the app's navigation code calls, written from those callers.
package ru.terrakok.cicerone.android.support;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import ru.terrakok.cicerone.Screen;

/** A screen shown as a fragment or started as an activity; subclasses override one of the two. */
public abstract class SupportAppScreen extends Screen {
    public Fragment getFragment() {
        return null;
    }

    public Intent getActivityIntent(Context context) {
        return null;
    }
}
