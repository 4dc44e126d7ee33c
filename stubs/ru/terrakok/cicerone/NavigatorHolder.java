// Stand-in for the Cicerone 5.x navigation library (ru.terrakok.cicerone), which no registry serves;
// only the members that the app's navigation code calls, written from those callers.
package ru.terrakok.cicerone;

/** Holds the navigator that is active at the moment (one at a time, or none). */
public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
