/*
 * Stores a map from process keys to process ids as one JSON string in private shared preferences.
 * Every read parses the whole stored map, and every save reads the full map, changes one entry and
 * writes the whole map back.
 */
package com.meldalor.process.commons.domain.handle.internal

import android.content.Context
import android.content.SharedPreferences
import com.solrerix.core.common.ext.fromJsonOrDefault
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class ProcessIdStorage(
    private val context: Context,
) {

    private val gson = Gson()

    /**
     * Fetched from the context on each access rather than cached.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences("FonSDK_Prefs", Context.MODE_PRIVATE)

    fun getProcessId(processKey: String?): String? {
        val processIds = retrieveProcessIds()
        return processIds[processKey]
    }

    fun saveProcessId(processKey: String, processId: String?) {
        val processIds = retrieveProcessIds()
        // A null id deletes the key rather than storing a null value.
        if (processId == null) {
            processIds.remove(processKey)
        } else {
            processIds[processKey] = processId
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(PROCESS_IDS_PREF, gson.toJson(processIds)).apply()
    }

    private fun retrieveProcessIds(): HashMap<String, String> {
        val string = prefs.getString(PROCESS_IDS_PREF, null)
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        // A new empty map is passed as the default for fromJsonOrDefault.
        return gson.fromJsonOrDefault(string, type, HashMap<String, String>())
    }

    companion object {
        private const val PROCESS_IDS_PREF = "ProcessIds_Pref"
    }
}
