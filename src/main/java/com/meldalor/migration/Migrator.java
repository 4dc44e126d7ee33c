/*
 * Runs app version migrations once per version change. Builder takes a Context for the private
 * migrator_prefs SharedPreferences, the app version code from DeviceInfoModule, and an optional
 * logger. Each migrate method reads the last stored version and returns a same-version report at
 * once if it equals the current one. Otherwise it chains the jobs of matching milestones or paths
 * into one Completable with concat and writes the current version back. The Async variants
 * subscribe on the computation scheduler and only log failures.
 */
package com.meldalor.migration;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldalor.core.FonLogger;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.core.util.GeneralUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public class Migrator {

    private static final String TAG_UPDATER = "Migrator";
    /**
     * This is the stored-version default for path migrations; MigrationPath treats it as "no
     * previous version" when runIfNoPreviousVersionFound is set.
     */
    private static final int VERSION_NOT_FOUND_VALUE = -1;

    private static final String PREFS_NAME = "migrator_prefs";
    private static final String PREF_LAST_VERSION = "last_version";

    public static class Builder {

        private Context context;
        private DeviceInfoModule deviceInfoModule;
        private FonLogger logger;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder deviceInfo(DeviceInfoModule deviceInfoModule) {
            this.deviceInfoModule = deviceInfoModule;
            return this;
        }

        public Builder logger(FonLogger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * Only context and deviceInfo are required; a null logger is allowed and makes log and
         * logException do nothing.
         */
        public Migrator build() {
            GeneralUtils.requireNonNull(context, nullParamErrorMessage(Context.class, "context"));
            GeneralUtils.requireNonNull(deviceInfoModule, nullParamErrorMessage(DeviceInfoModule.class, "deviceInfo"));
            GeneralUtils.requireNonNull(deviceInfoModule.appVersionCode(),
                    DeviceInfoModule.class.getCanonicalName() + " is expected to implement non-nullable appVersionCode()");

            return new Migrator(
                    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE),
                    deviceInfoModule.appVersionCode(),
                    logger);
        }

        private String nullParamErrorMessage(Class clazz, String fieldName) {
            return "Non-null " + clazz.getCanonicalName() + " must be provided with "
                    + Builder.class.getCanonicalName() + "::" + fieldName + "()";
        }
    }

    private final SharedPreferences prefs;
    private final int currentVersion;
    private final FonLogger logger;

    private Migrator(SharedPreferences prefs, int currentVersion, FonLogger logger) {
        this.prefs = prefs;
        this.currentVersion = currentVersion;
        this.logger = logger;
    }

    public Single<MigrationReport> migrateWithMilestones(final boolean fromStart, List<MigrationMilestone> migrationMilestones) {
        // The default for a missing value sets the behaviour on a first run. With fromStart,
        // Integer.MIN_VALUE is below every milestone, so all milestones up to the current version
        // run. Without it, Integer.MAX_VALUE is above every milestone, so none run and the current
        // version is simply saved.
        int lastVersion = prefs.getInt(PREF_LAST_VERSION, fromStart ? Integer.MIN_VALUE : Integer.MAX_VALUE);
        // A stored value that happens to equal either sentinel is also treated as a first run.
        boolean isFirstRun = (lastVersion == Integer.MIN_VALUE) || (lastVersion == Integer.MAX_VALUE);
        // Returning here leaves prefs untouched and subscribes nothing.
        if (lastVersion == currentVersion) {
            return Single.just(new MigrationReport(isFirstRun, true));
        }

        List<MigrationMilestone> milestones = new ArrayList<>(migrationMilestones);
        // Sorting a copy keeps the caller's list unchanged and makes jobs run in ascending
        // milestone order, e.g. 2, 3, 5, whatever order they were passed in.
        Collections.sort(milestones, new Comparator<MigrationMilestone>() {
            @Override
            public int compare(MigrationMilestone m1, MigrationMilestone m2) {
                return m1.getMilestoneVersion() - m2.getMilestoneVersion();
            }
        });

        List<Completable> pipeline = new ArrayList<>();
        for (MigrationMilestone milestone : milestones) {
            Completable segmentCompletable = milestone.executeIfSatisfied(lastVersion, currentVersion);
            if (segmentCompletable != null) {
                pipeline.add(segmentCompletable);
            }
        }
        log("Milestones found: " + pipeline.size());

        final boolean firstRun = isFirstRun;
        // concat runs jobs one after another and stops at the first error. The current version is
        // saved only on success, so failed steps are retried on the next launch.
        return Completable.concat(pipeline)
                .toSingle(new Callable<MigrationReport>() {
                    @Override
                    public MigrationReport call() throws Exception {
                        return new MigrationReport(firstRun, false);
                    }
                })
                .doOnSuccess(new Consumer<MigrationReport>() {
                    @Override
                    public void accept(MigrationReport report) throws Exception {
                        prefs.edit().putInt(PREF_LAST_VERSION, currentVersion).apply();
                    }
                });
    }

    public Single<MigrationReport> migrateWithPaths(List<MigrationPath> paths) {
        // Unlike milestones, a missing value becomes -1. MigrationPath matches it only through its
        // runIfNoPreviousVersionFound flag or a source range that reaches below zero.
        int lastVersion = prefs.getInt(PREF_LAST_VERSION, VERSION_NOT_FOUND_VALUE);
        boolean isFirstRun = lastVersion == VERSION_NOT_FOUND_VALUE;
        if (lastVersion == currentVersion) {
            return Single.just(new MigrationReport(isFirstRun, true));
        }

        List<Completable> pipeline = new ArrayList<>();
        // Paths are not sorted and may overlap; every match runs, in the order of the given list.
        for (MigrationPath migrationPath : paths) {
            Completable pathCompletable = migrationPath.executeIfSatisfied(lastVersion, currentVersion, VERSION_NOT_FOUND_VALUE);
            if (pathCompletable != null) {
                pipeline.add(pathCompletable);
            }
        }
        log("Paths found: " + pipeline.size());

        final boolean firstRun = isFirstRun;
        return Completable.concat(pipeline)
                .toSingle(new Callable<MigrationReport>() {
                    @Override
                    public MigrationReport call() throws Exception {
                        return new MigrationReport(firstRun, false);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        prefs.edit().putInt(PREF_LAST_VERSION, currentVersion).apply();
                    }
                });
    }

    public void migrateWithPathsAsync(List<MigrationPath> paths) {
        // The Disposable from subscribe is dropped, so the run cannot be cancelled. doOnError logs
        // the error first, and the empty BiConsumer then accepts it, so RxJava does not pass it to
        // its global error handler.
        migrateWithPaths(paths)
                .subscribeOn(Schedulers.computation())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable exception) throws Exception {
                        logException(exception);
                    }
                })
                .subscribe(new BiConsumer<MigrationReport, Throwable>() {
                    @Override
                    public void accept(MigrationReport report, Throwable throwable) throws Exception {
                    }
                });
    }

    public void migrateWithMilestonesAsync(boolean fromStart, List<MigrationMilestone> migrationMilestones) {
        // This works the same as migrateWithPathsAsync. Since milestones save the version only on
        // success, an error logged here leaves the old version stored for a retry.
        migrateWithMilestones(fromStart, migrationMilestones)
                .subscribeOn(Schedulers.computation())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logException(throwable);
                    }
                })
                .subscribe(new BiConsumer<MigrationReport, Throwable>() {
                    @Override
                    public void accept(MigrationReport report, Throwable error) throws Exception {
                    }
                });
    }

    /**
     * Messages go out under the Migrator tag, and only when a logger was given.
     */
    void log(String message) {
        if (logger != null) {
            logger.log(TAG_UPDATER, message);
        }
    }

    void logException(Throwable throwable) {
        if (logger != null) {
            logger.logException(TAG_UPDATER, throwable);
        }
    }
}
