/*
 * Runs one-time data migrations keyed by milestone versions and returns the migrator's report as a
 * Single. Each milestone is built by asMilestone, which wraps a block in a logged MigrationJob;
 * migrate hands the whole list to Migrator, which decides which ones run. Three blocks delete old
 * Paper books and only log failures. Milestone 500 copies stored credentials and bet change
 * settings from a private SharedPreferences file into provider.local(), then wipes that file.
 */
package com.meldalor.utils

import android.content.Context
import android.content.SharedPreferences
import com.meldalor.core.util.JsonSerializer
import com.meldalor.migration.MigrationJob
import com.meldalor.migration.MigrationMilestone
import com.meldalor.migration.MigrationReport
import com.meldalor.migration.Migrator
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.sdk.bet.BetChangeSettings
import io.paperdb.Paper
import io.reactivex.Single
import timber.log.Timber

/**
 * Needs context only to open the old preferences file, provider as the target store, and migrator
 * to run the milestones.
 */
class AppMigrator(
        private val context: Context,
        private val provider: FonProvider,
        private val migrator: Migrator,
) {

    /**
     * Milestones are listed newest first (515, 512, 510, 500); which of them run, and in what
     * order, is up to migrator.migrateWithMilestones.
     */
    fun migrate(): Single<MigrationReport> =
            migrator.migrateWithMilestones(true,
                    listOf(
                            asMilestone(515) {
                                // A failure to destroy the book is logged and swallowed, so this
                                // milestone still finishes normally.
                                try {
                                    Paper.book("history_marker").destroy()
                                } catch (t: Exception) {
                                    Timber.e(t)
                                }
                            },
                            asMilestone( 512) {
                                // Same pattern as milestone 515: errors are logged, never
                                // rethrown.
                                try {
                                    Paper.book("favorite").destroy()
                                } catch (t: Exception) {
                                    Timber.e(t)
                                }
                            },
                            asMilestone( 510) {
                                // Same pattern: a failed destroy does not fail the migration.
                                try {
                                    Paper.book("filter").destroy()
                                } catch (t: Exception) {
                                    Timber.e(t)
                                }
                            },
                            asMilestone( 500) {
                                // Opened outside the try so the finally block can always clear it.
                                val sharedPreferences: SharedPreferences = context.getSharedPreferences("MeldalorAuthSharedPreferences", Context.MODE_PRIVATE)
                                try {
                                    // 0L is the "absent" value; a stored code of 0 counts as
                                    // missing too.
                                    val clientCode = sharedPreferences.getLong("MeldalorClientCode", 0L)
                                    val password = sharedPreferences.getString("MeldalorPassword", null)
                                    val fsid = sharedPreferences.getString("MeldalorFsid", null)
                                    // Auth is saved only when both values exist. With clientCode 0
                                    // or a missing password nothing is saved, but the file is
                                    // still cleared below.
                                    if (clientCode != 0L && password != null) {
                                        provider
                                                .local()
                                                .saveAuth(
                                                        clientCode,
                                                        password,
                                                        object : SessionInfo {
                                                            override fun getAttributes(): SessionInfo.Attributes? = null

                                                            override fun getBonusSaldo(): Double = 0.0

                                                            override fun getClientId(): Long = clientCode

                                                            // May be null when no fsid was stored; it is passed
                                                            // on unchanged.
                                                            override fun getFsid(): String? = fsid

                                                            override fun getIdentLevel(): String? = null

                                                            override fun getLang(): String? = null

                                                            override fun getLastLoginIP(): String? = null

                                                            override fun getLastLoginTimeMillis(): Long? = null

                                                            override fun getLimitGroup(): Int = 0

                                                            override fun getRegistrationTime(): Long? = null

                                                            override fun getRestrictions(): List<AuthInfo.UserRestriction> = emptyList()

                                                            override fun getSaldo(): Double = 0.0

                                                            override fun getScopeMarket(): Int? = null

                                                            override fun getVerificationStatus(): List<String> = emptyList()

                                                            override fun getCurrencyInfo(): SessionInfo.CurrencyInfo? = null

                                                            override fun getClientInfo(): SessionInfo.ClientInfo? = null

                                                            override fun isSessionDestroyed(): Boolean = false

                                                            override fun isSessionCreated(): Boolean = false

                                                            override fun isSessionInfo(): Boolean = false

                                                            override fun hasHadNoDeposits(): Boolean = false

                                                            override fun hasRestrictions(): Boolean = false

                                                            override fun isBonusActive(): Boolean = false

                                                            override fun mustChangePassword(): Boolean = false

                                                            override fun requiresPassportDataCompletion(): Boolean = false

                                                            override fun requiresRulesConfirmation(): Boolean = false

                                                            override fun rulesVersion(): String? = null
                                                        },
                                                )
                                    }

                                    // Read independently of the auth data, so the settings migrate
                                    // even when the credentials were skipped.
                                    val betChangesSettings = sharedPreferences.getString("BetChangesSettings", null)
                                    // If deserialize throws, the exception leaves the job after
                                    // the finally block has run.
                                    if (betChangesSettings != null) {
                                        provider
                                                .local()
                                                .saveBetChangeSettings(
                                                        JsonSerializer.deserialize(BetChangeSettings::class.java, betChangesSettings, null),
                                                )
                                    }
                                } finally {
                                    // Runs on success and on failure, so the old values are gone
                                    // even if saving them threw. apply() writes the cleared file
                                    // asynchronously.
                                    sharedPreferences.edit().clear().apply()
                                }
                            },
                    ),
            )

    /**
     * Wraps block in a MigrationJob tagged with the milestone version and logs before and after it
     * runs.
     */
    private fun asMilestone(milestone: Int, block: () -> Unit) =
            MigrationMilestone.Builder().milestoneVersion(milestone).job(MigrationJob {
                Timber.d("Milestone migration: $milestone")
                block()
                // Logged only when block returns normally. An exception skips this line and
                // propagates to whatever runs the job.
                Timber.d("Milestone migration complete")
            }).build()
}
