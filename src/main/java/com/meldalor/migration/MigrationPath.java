/*
 * Describes a migration job chosen by the pair of versions it moves between rather than by one
 * version. Builder sets an inclusive source range, an inclusive destination range, an optional
 * first-run flag and the job, and build() rejects any range or job left unset. Migrator calls
 * executeIfSatisfied with the stored version, the current version and its not-found value, and
 * runs every matching path in list order.
 */
package com.meldalor.migration;

import com.meldalor.core.util.GeneralUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

public class MigrationPath {

    public static class Builder {

        /**
         * These are boxed so build() can tell an unset range (null) from a set one; every from*
         * and to* method writes both its min and its max.
         */
        private Integer versionFromMin;
        private Integer versionFromMax;

        private Integer versionToMin;
        private Integer versionToMax;

        private boolean runIfNoPreviousVersionFound;
        private MigrationJob job;

        public Builder fromAnyVersion() {
            // The minimum is 0, so a previous version equal to a negative not-found value such as
            // Migrator's -1 falls outside this range and matches only through
            // runIfNoPreviousVersionFound.
            this.versionFromMin = 0;
            this.versionFromMax = Integer.MAX_VALUE;
            return this;
        }

        public Builder fromVersion(int version) {
            this.versionFromMin = version;
            this.versionFromMax = version;
            return this;
        }

        /**
         * Both bounds are inclusive and are not checked against each other; fromVersionRange(5, 3)
         * matches no previous version.
         */
        public Builder fromVersionRange(int min, int max) {
            this.versionFromMin = min;
            this.versionFromMax = max;
            return this;
        }

        public Builder fromAnyVersionAboveOrEqual(int version) {
            this.versionFromMin = version;
            this.versionFromMax = Integer.MAX_VALUE;
            return this;
        }

        public Builder fromAnyVersionAbove(int version) {
            this.versionFromMin = version + 1;
            this.versionFromMax = Integer.MAX_VALUE;
            return this;
        }

        public Builder fromAnyVersionBelowOrEqual(int version) {
            // A minimum of Integer.MIN_VALUE takes in negative values. With Migrator's -1
            // not-found value, fromAnyVersionBelow(5) therefore also runs on a first run, whatever
            // runIfNoPreviousVersionFound says.
            this.versionFromMin = Integer.MIN_VALUE;
            this.versionFromMax = version;
            return this;
        }

        public Builder fromAnyVersionBelow(int version) {
            this.versionFromMin = Integer.MIN_VALUE;
            this.versionFromMax = version - 1;
            return this;
        }

        public Builder toAnyVersion() {
            // Like fromAnyVersion, the destination range starts at 0, so only non-negative current
            // versions qualify.
            this.versionToMin = 0;
            this.versionToMax = Integer.MAX_VALUE;
            return this;
        }

        public Builder toVersion(int version) {
            this.versionToMin = version;
            this.versionToMax = version;
            return this;
        }

        public Builder toVersionRange(int min, int max) {
            this.versionToMin = min;
            this.versionToMax = max;
            return this;
        }

        public Builder toAnyVersionAboveOrEqual(int version) {
            this.versionToMin = version;
            this.versionToMax = Integer.MAX_VALUE;
            return this;
        }

        public Builder toAnyVersionAbove(int version) {
            this.versionToMin = version + 1;
            this.versionToMax = Integer.MAX_VALUE;
            return this;
        }

        public Builder toAnyVersionBelowOrEqual(int version) {
            this.versionToMin = Integer.MIN_VALUE;
            this.versionToMax = version;
            return this;
        }

        public Builder toAnyVersionBelow(int version) {
            this.versionToMin = Integer.MIN_VALUE;
            this.versionToMax = version - 1;
            return this;
        }

        /**
         * Defaults to false when never called, which leaves the first run to the source range
         * alone.
         */
        public Builder runIfNoPreviousVersionFound(boolean runIfNoPreviousVersionFound) {
            this.runIfNoPreviousVersionFound = runIfNoPreviousVersionFound;
            return this;
        }

        public Builder job(MigrationJob job) {
            this.job = job;
            return this;
        }

        public MigrationPath build() {
            return new MigrationPath(
                    GeneralUtils.requireNonNull(versionFromMin, "Source version not specified for this path"),
                    GeneralUtils.requireNonNull(versionFromMax, "Source version not specified for this path"),
                    GeneralUtils.requireNonNull(versionToMin, "Destination version not specified for this path"),
                    GeneralUtils.requireNonNull(versionToMax, "Destination version not specified for this path"),
                    runIfNoPreviousVersionFound,
                    GeneralUtils.requireNonNull(job, "Job not specified for this path")
            );
        }
    }

    private final int versionFromMin;
    private final int versionFromMax;
    private final int versionToMin;
    private final int versionToMax;

    private final boolean runIfNoPreviousVersionFound;
    private final MigrationJob job;

    private MigrationPath(int versionFromMin, int versionFromMax, int versionToMin, int versionToMax,
                          boolean runIfNoPreviousVersionFound, MigrationJob job) {
        this.versionFromMin = versionFromMin;
        this.versionFromMax = versionFromMax;
        this.versionToMin = versionToMin;
        this.versionToMax = versionToMax;
        this.runIfNoPreviousVersionFound = runIfNoPreviousVersionFound;
        this.job = job;
    }

    // Returns null when the path does not apply to this version transition.
    Completable executeIfSatisfied(int previousVersion, int targetVersion, int versionNotFoundValue) {
        // The source side matches either when the stored version is missing and the path opts in,
        // or when it lies in the source range. Example: fromVersionRange(2, 4).toAnyVersion() with
        // previous 3 and target 7 matches; with previous -1 it matches only if the flag is set.
        boolean fromVersionApplicable = (previousVersion == versionNotFoundValue && runIfNoPreviousVersionFound)
                || (versionFromMin <= previousVersion && previousVersion <= versionFromMax);
        boolean toVersionApplicable = versionToMin <= targetVersion && targetVersion <= versionToMax;
        if (fromVersionApplicable && toVersionApplicable) {
            // The Completable defers the job until subscription; Migrator concatenates these so
            // the paths run one after another.
            return Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    job.execute();
                }
            });
        }
        return null;
    }
}
