// Stand-in for the Cicerone 5.x navigation library (ru.terrakok.cicerone), which no registry serves;
// only the members that the app's navigation code calls, written from those callers.
package ru.terrakok.cicerone.android.support;

import androidx.fragment.app.Fragment;
import ru.terrakok.cicerone.Screen;

/** A screen shown as a fragment; subclasses override getFragment. */
public abstract class SupportAppScreen extends Screen {
    public Fragment getFragment() {
        return null;
    }
}
