/*
 * Keeps the id of the free bet chosen for use as one string in a private SharedPreferences file.
 * The value persists across launches, and read returns null when no id is stored.
 */
package com.meldalor.betting.commons.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

class BonusFreeBetForUseDataSource @Inject constructor(context: Context) :
    IBonusFreeBetForUseDataSource {

    companion object {
        private const val PREFS_NAME = "bonus_free_bet_for_use"
        private const val SELECTED_BONUS_FREE_BET_ID = "free_bet_id"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun read(): String? {
        return prefs.getString(SELECTED_BONUS_FREE_BET_ID, null)
    }

    /**
     * Passing null to putString removes the key, so a later read returns null.
     */
    override fun write(id: String?) {
        prefs.edit {
            putString(SELECTED_BONUS_FREE_BET_ID, id)
                .apply()
        }
    }
}
