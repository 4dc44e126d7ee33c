// Stand-in for the Cicerone 5.x navigation library (ru.terrakok.cicerone), which no registry serves;
// only the members that the app's navigation code calls, written from those callers.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Applies the commands that a router sends to it. */
public interface Navigator {
    void applyCommands(Command[] commands);
}
