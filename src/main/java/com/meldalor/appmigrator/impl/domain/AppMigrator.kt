/*
 * Runs the version milestones that lie between the build number stored in private preferences and
 * the current semantic build number, then stores the current one. The public migrate builds the
 * milestone list and delegates. The private overload reads the stored version and returns at once
 * when it matches. Otherwise it concatenates the due jobs in ascending version order and writes
 * the new version only after all of them succeed.
 */
package com.meldalor.appmigrator.impl.domain

import android.content.Context

import com.meldalor.appmigrator.api.IAppMigrator
import com.meldalor.appmigrator.api.domain.MigrationMilestone
import com.meldalor.appmigrator.api.domain.MigrationReport
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.session.api.domain.ISessionController
import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class AppMigrator @Inject constructor(
    private val context: Context,
    private val sessionController: ISessionController,
    private val appMetaInfo: IAppMetaInfo,
    private val gson: Gson
) : IAppMigrator {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun migrate(): Single<MigrationReport> {
        return migrate(
            Milestones.createMilestones(context, sessionController, gson),
            runAllUpToCurrentVersionIfNoVersionFound = true
        )
    }

    private fun migrate(
        milestones: List<MigrationMilestone>,
        runAllUpToCurrentVersionIfNoVersionFound: Boolean
    ): Single<MigrationReport> {
        // No stored version: MIN_VALUE runs every milestone up to the current one, MAX_VALUE runs none
        val defaultNotExistingVersion =
            if (runAllUpToCurrentVersionIfNoVersionFound) Int.MIN_VALUE else Int.MAX_VALUE
        // Read when migrate is called, while the jobs run only once the Single is subscribed.
        val lastVersion = prefs.getInt(
            PREF_LAST_VERSION, defaultNotExistingVersion
        )
        // Either default counts as a first run, so a stored value equal to Int.MIN_VALUE or
        // Int.MAX_VALUE also reports as one.
        val isFirstRun =
            lastVersion == Int.MIN_VALUE || lastVersion == Int.MAX_VALUE
        val isSameVersion =
            lastVersion == appMetaInfo.semanticBuildNumber.current
        if (isSameVersion) {
            return Single.just(MigrationReport(isFirstRun, true))
        }
        val milestonesSorted =
            milestones.sortedBy { it.milestoneVersion }
        // Milestones whose version is not above lastVersion or is above current are dropped; with
        // lastVersion 5 and current 8, milestones 6 to 8 run.
        val completables = milestonesSorted.mapNotNull {
            it.executeIfSatisfied(lastVersion, appMetaInfo.semanticBuildNumber.current)
        }
        // concat runs the jobs one after another and stops at the first error, which fails the
        // Single.
        return Completable.concat(completables)
            .toSingle {
                MigrationReport(isFirstRun, isSameVersion)
            }
            .doOnSuccess {
                // Skipped on error, so the old version stays stored and every due milestone runs
                // again next time, including those that had already completed.
                prefs.edit().putInt(
                    PREF_LAST_VERSION,
                    appMetaInfo.semanticBuildNumber.current
                ).apply()
            }
    }

    companion object {
        private const val PREFS_NAME = "migrator_prefs"
        private const val PREF_LAST_VERSION = "last_version"
    }
}
