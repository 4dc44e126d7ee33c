/*
 * Stores a single JSON string of process bundles under one fixed key, in a private
 * SharedPreferences file named by the caller.
 */
package com.meldalor.process.commons

import android.content.Context
import android.content.SharedPreferences
import com.meldalor.process.commons.domain.handle.IProcessBundleKeeper

class ProcessBundleKeeper(
    context: Context,
    name: String
) : IProcessBundleKeeper {

    companion object {
        private const val BUNDLES_KEY = "_Bundles"
    }

    private val sharedPreferences = context.applicationContext
        .getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * each call replaces the previous text.
     */
    override fun writeBundlesJson(bundles: String) {
        sharedPreferences
            .edit()
            .putString(BUNDLES_KEY, bundles)
            .apply()
    }

    /**
     * Returns null until something has been written.
     */
    override fun readBundlesJson(): String? =
        sharedPreferences.getString(BUNDLES_KEY, null)
}
