/*
 * Reports whether a migration found no stored version and whether the stored version already
 * matched the current one. The optional Throwable has no getter, and Migrator only uses the
 * two-flag form.
 */
package com.meldalor.migration;

import java.io.Serializable;

public class MigrationReport implements Serializable {

    private final boolean isFirstRun;
    private final boolean isSameVersion;
    private final Throwable exception;

    MigrationReport(boolean isFirstRun, boolean isSameVersion, Throwable exception) {
        this.isFirstRun = isFirstRun;
        this.isSameVersion = isSameVersion;
        this.exception = exception;
    }

    MigrationReport(boolean isFirstRun, boolean isSameVersion) {
        this(isFirstRun, isSameVersion, null);
    }

    public boolean isFirstRun() {
        return isFirstRun;
    }

    public boolean isSameVersion() {
        return isSameVersion;
    }
}
