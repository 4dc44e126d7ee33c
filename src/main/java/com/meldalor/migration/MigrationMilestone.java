/*
 * Ties one MigrationJob to a single version number. Migrator sorts milestones by
 * getMilestoneVersion and chains the Completables that executeIfSatisfied returns, so each job
 * runs at most once per migration call that crosses its version.
 */
package com.meldalor.migration;

import com.meldalor.core.util.GeneralUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

public class MigrationMilestone {

    public static class Builder {

        private int milestoneVersion;
        private MigrationJob job;

        public Builder milestoneVersion(int milestoneVersion) {
            this.milestoneVersion = milestoneVersion;
            return this;
        }

        public Builder job(MigrationJob job) {
            this.job = job;
            return this;
        }

        /**
         * milestoneVersion is a primitive int, so its check never fails; a builder that never set
         * it yields version 0.
         */
        public MigrationMilestone build() {
            return new MigrationMilestone(
                    GeneralUtils.requireNonNull(milestoneVersion, "Milestone version not specified for this segment"),
                    GeneralUtils.requireNonNull(job, "Job not specified for this segment")
            );
        }
    }

    private final int milestoneVersion;
    private final MigrationJob job;

    private MigrationMilestone(int milestoneVersion, MigrationJob job) {
        this.milestoneVersion = milestoneVersion;
        this.job = job;
    }

    // Returns null when the milestone lies outside the given version range; a milestone at
    // versionFrom already ran, so it is outside.
    Completable executeIfSatisfied(int versionFrom, int toVersion) {
        // Example: a stored version of 3 and a current version of 5 select milestones 4 and 5, but
        // not 3 or 6.
        if (versionFrom < milestoneVersion && milestoneVersion <= toVersion) {
            // fromAction defers the job until subscription, so building the pipeline runs nothing.
            return Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    job.execute();
                }
            });
        }
        return null;
    }

    int getMilestoneVersion() {
        return milestoneVersion;
    }
}
