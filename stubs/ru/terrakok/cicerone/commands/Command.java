// Stand-in for the Cicerone 5.x navigation library (ru.terrakok.cicerone), which no registry serves;
// only the members that the app's navigation code calls, written from those callers.
package ru.terrakok.cicerone.commands;

/** A navigation command that a router sends and a navigator applies. */
public interface Command {
}
