/*
 * Remembers where each ticket attachment was saved, keyed by its id, along with a checksum of the
 * file, and persists this map as JSON in the "attachments" shared preferences. The map is read
 * once at construction and then changed in memory. Every change writes the whole map back.
 */
package com.meldalor.utils

import android.content.Context
import android.content.SharedPreferences
import com.meldalor.core.util.FileUtils
import com.meldalor.core.util.JsonSerializer
import com.meldalor.sdk.customer_support.model.Ticket
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.io.File

class AttachmentsManager(private val context: Context, val directory: File) {

    companion object {
        private const val PREFS: String = "attachments"
        private const val PREF_FILE_DATA: String = "file_data"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val fileData: MutableMap<Long, FileData> = JsonSerializer.deserialize(object : TypeToken<Map<Long, FileData>>() {}.type, prefs.getString(PREF_FILE_DATA, null), HashMap())

    fun get(attachment: Ticket.File): File? {
        // A missing or modified file drops its entry and persists the removal, so it is never
        // returned again until it is saved anew.
        val data = fileData[attachment.id]
        if (data == null) {
            return null
        } else {
            val file = File(data.absolutePath)
            if (file.exists() && checksum(file) == data.checksum) {
                return file
            } else {
                fileData.remove(attachment.id)
                savePrefs()
                return null
            }
        }
    }

    /**
     * Saving under an existing id replaces the old path and checksum.
     */
    fun save(id: Long, file: File) {
        fileData.put(id, FileData(file.absolutePath, checksum(file)))
        savePrefs()
    }

    private fun savePrefs() {
        prefs.edit().putString(PREF_FILE_DATA, JsonSerializer.serialize(fileData)).apply()
    }

    /**
     * If the checksum cannot be computed, the file name stands in for it, so that file is later
     * matched by its name alone.
     */
    private fun checksum(file: File): String = try {
        FileUtils.calculateChecksum(file)
    } catch (error: Exception) {
        Timber.e(error)
        file.name
    }

    private data class FileData(val absolutePath: String, val checksum: String)
}
