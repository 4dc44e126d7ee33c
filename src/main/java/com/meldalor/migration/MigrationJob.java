/*
 * Holds a Runnable that milestones and paths in this package run through the package-private
 * execute().
 */
package com.meldalor.migration;

public class MigrationJob {

    private final Runnable action;

    public MigrationJob(Runnable action) {
        this.action = action;
    }

    void execute() {
        action.run();
    }
}
