/*
 * Builds a list of one-off cleanup and migration steps, each tagged with an integer id. Most steps
 * clear or prune SharedPreferences files or destroy Paper books. One step moves stored theme and
 * session data into the session controller. createMilestones captures the context, session
 * controller and Gson in closures, and asMilestone wraps each block so that its run is logged and
 * any exception is caught. Nothing runs until a caller invokes the returned MigrationMilestone
 * objects. The list is written in descending id order.
 */
package com.meldalor.appmigrator.impl.domain

import android.content.Context
import com.solrerix.core.common.ext.fromJsonOrDefault
import com.meldalor.appmigrator.api.domain.MigrationMilestone
import com.meldalor.core.session.api.domain.ISessionController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.paperdb.Paper
import timber.log.Timber

object Milestones {
    /**
     * Calling this only builds the list; no storage is touched until a milestone's action is
     * invoked.
     */
    fun createMilestones(context: Context, sessionController: ISessionController, gson: Gson): List<MigrationMilestone> {
        return listOf<MigrationMilestone>(
            asMilestone(63700) {
                // destroy drops the whole book, not individual keys.
                Paper.book("settingsHint").destroy()
            },
            asMilestone(63600) {
                // clear empties every key in the file, and apply commits the change
                // asynchronously.
                context.getSharedPreferences("LineSpecialTablesRepository", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()
            },

            asMilestone(62400) {
                context.getSharedPreferences("loyalty", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()
            },

            // Замена темы и перенос старых данных сессии в контроллер сессии
            asMilestone(62200) {
                val themePrefs = context.getSharedPreferences("ThemeManager", Context.MODE_PRIVATE)
                val currentThemeId = themePrefs.getString("theme_id", null)
                // The safe call makes a missing theme id count as no match, so only the exact
                // "bettery_dark" value is rewritten to "bt_default".
                if (currentThemeId?.equals("bettery_dark") == true) {
                    themePrefs.edit()
                        .putString("theme_id", "bt_default")
                        .apply()
                }

                val prefs = context.getSharedPreferences("FonSDK_Prefs", Context.MODE_PRIVATE)
                // -1 is the default and the sentinel, so a stored -1 is treated the same as an
                // absent key.
                val lastSignInTimestamp = prefs.getLong("LastSignInTimestamp_Pref", -1).takeIf { it != -1L }
                if (lastSignInTimestamp != null) {
                    prefs.edit()
                        .remove("LastSignInTimestamp_Pref")
                        .apply()
                    // These two edits run only when a timestamp existed; for example, a stored
                    // 12345 is removed here and written as last_sign_in_time_millis.
                    context.getSharedPreferences("SessionPrefs", Context.MODE_PRIVATE)
                        .edit()
                        .remove("has_ever_been_signed_in")
                        .apply()
                    context.getSharedPreferences("session_info_storage", Context.MODE_PRIVATE)
                        .edit()
                        .putLong("last_sign_in_time_millis", lastSignInTimestamp)
                        .apply()
                }

                // When there is no stored string, the empty HashMap default is used, so both
                // lookups below yield null.
                val auth = gson.fromJsonOrDefault(
                    prefs.getString("Auth_Pref", null),
                    object : TypeToken<HashMap<String, Any?>>() {}.type,
                    HashMap<String, Any?>()
                )
                // Gson reads untyped JSON numbers as Double, so a clientId of 42 arrives as 42.0
                // and becomes 42L; any other type gives null.
                val userId = (auth.get("clientId") as? Double)?.toLong()
                val userHash = auth.get("fsid") as? String
                // Basic session info is handed over only when both the id and the hash were found.
                if (userId != null && userHash != null) {
                    sessionController.consumer.acceptBasicSessionInfo(userId, userHash)
                }
                val clientId = prefs.getLong("ClientId_Pref", -1).takeIf { it != -1L }
                val password = prefs.getString("Password_Pref", null)
                if (clientId != null && password != null) {
                    // The password is passed as a char array built from the stored string.
                    sessionController.consumer.saveCredentials(clientId, password.toCharArray())
                }

                // These keys are removed whether or not their values were consumed above. If an
                // earlier line throws, this removal is skipped.
                prefs.edit()
                    .remove("Auth_Pref")
                    .remove("ClientId_Pref")
                    .remove("Password_Pref")
                    .apply()
            },

            asMilestone(61870) {
                context.getSharedPreferences("ContentRepository", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()
            },

            asMilestone(61860) {
                // Only this key is removed; the rest of the shared file stays.
                context.getSharedPreferences("FonSDK_Prefs", Context.MODE_PRIVATE)
                    .edit()
                    .remove("DepositFacilites_Pref")
                    .apply()
            },

            asMilestone(60887) {
                context.getSharedPreferences("Disciplines_Prefs", Context.MODE_PRIVATE)
                    .edit()
                    .remove("Items_Pref")
                    .remove("Timestamp_Pref")
                    .apply()
            },

            asMilestone(60879) {
                context.getSharedPreferences("FonSDK_Prefs", Context.MODE_PRIVATE)
                    .edit()
                    .remove("LastBetTimestamp_Pref")
                    .apply()
            },

            asMilestone(60876) {
                context.getSharedPreferences("FonSDK_Prefs", Context.MODE_PRIVATE)
                    .edit()
                    .remove("BalanceVersions_Pref")
                    .remove("FreeBets_Pref")
                    .apply()
            },

            asMilestone(60856) {
                context.getSharedPreferences("FonSDK_Prefs", Context.MODE_PRIVATE)
                    .edit()
                    .remove("OperationsDict_Pref")
                    .remove("OperationsDictTimestamp_Pref")
                    .remove("OperationsBetTypes_Pref")
                    .remove("OperationsBetTypesTimestamp_Pref")
                    .apply()
            },

            asMilestone(515) {
                Paper.book("history_marker").destroy()
            },

            asMilestone(512) {
                Paper.book("favorite").destroy()
            },

            asMilestone(510) {
                Paper.book("filter").destroy()
            },

            asMilestone(500) {
                context.getSharedPreferences("MeldalorAuthSharedPreferences", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()
            },
        )
    }

    /**
     * The id is stored on the milestone as given; this function does not order or de-duplicate
     * ids.
     */
    private fun asMilestone(milestoneId: Int, block: () -> Unit): MigrationMilestone {
        return MigrationMilestone(milestoneId) {
            Timber.d("Milestone migration: $milestoneId")
            // A failing block is logged as a warning and the completion message is still logged,
            // so the exception never reaches whoever runs the milestone.
            try {
                block()
            } catch (e: Exception) {
                // Only Exception is caught; Errors still propagate.
                Timber.w(e)
            }
            Timber.d("Milestone migration complete")
        }
    }
}
